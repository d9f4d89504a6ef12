/*
 * Shows the incoming-call screen: it loops a ringtone, shows a banner and offers accept and
 * refuse. Accepting finishes this screen, releases the ringtone and opens Accept_Call. Refusing
 * releases the ringtone and finishes, and back also destroys the IronSource banner. Accept, refuse
 * and back all leave call_song null so onDestroy skips it, while a screen destroyed any other way
 * releases the player there.
 */
package com.sellebex.funnycallblippifun.prank.ActvitiesWaiting;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.sellebex.funnycallblippifun.prank.ActivitiesAccepts.Accept_Call;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.MainActivity;
import com.sellebex.funnycallblippifun.prank.R;
import com.sellebex.funnycallblippifun.prank.adsPack.IronBanner;
import com.sellebex.funnycallblippifun.prank.adsPack.adsLister;

public class Waiting_Call extends AppCompatActivity {
    ImageView hero, refuse_call, accept_call;
    TextView heroName, HeroNum;
    /**
     * Current ringtone player. playRing replaces it on each repeat, and accept, refuse or back set
     * it to null once released.
     */
    MediaPlayer call_song;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_call);

        hero = findViewById(R.id.img_hero_1);
        heroName = findViewById(R.id.name_hero_1);
        HeroNum = findViewById(R.id.num_hero_1);
        accept_call = findViewById(R.id.accept_call);
        refuse_call = findViewById(R.id.video_refus);

        hero.setBackgroundResource(R.drawable.logo);

        playRing();
        adsLister.display_banner_admob(this);

        accept_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ringtone is released before Accept_Call starts, so the ring does not sound
                // over that screen's voice.
                kill_all();
                startActivity(new Intent(getApplicationContext(), Accept_Call.class));
                overridePendingTransition(R.anim.anima1, R.anim.anima2);

            }
        });


        refuse_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (call_song != null) {
                    call_song.stop();
                    call_song.release();
                    call_song = null;
                }

                finish();
                overridePendingTransition(R.anim.anima1, R.anim.anima2);
            }
        });

    }

    /**
     * Finishes the screen and releases the ringtone. call_song is null afterwards, so a later
     * call skips the release.
     */
    private void kill_all() {
        finish();
        if (call_song != null) {
            call_song.stop();
            call_song.release();
            call_song = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; kill_all does the finishing.
        killer_banner();
        kill_all();
    }

    private void killer_banner() {
        if (MainActivity.mActive_ads.contains(bUtils.adIron))
            if (MainActivity.xBanner.equals(bUtils.adIron)) {
                IronSource.destroyBanner(IronBanner.iron_banner);
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Destroys a leftover IronSource banner before asking for this screen's own.
        killer_banner();
        adsLister.display_banner_iron(this);
    }

    /**
     * Destroyed without accept, refuse or back (turned, or closed by the system), the screen still
     * rings: the ringtone is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (call_song != null)
            call_song.release();
    }

    /**
     * Builds a new ringtone player for each play. The completion listener releases the finished
     * player and calls playRing again, so the ring repeats while it keeps completing.
     */
    public void playRing() {
        call_song = MediaPlayer.create(getBaseContext(), R.raw.ring);
        call_song.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The finished player is released, and the new one that playRing creates replaces
                // call_song.
                mediaPlayer.release();
                playRing();
            }
        });

        try {
            // A failed prepare is only printed, and start still runs on the player that create
            // returned.
            call_song.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        call_song.start();
    }
}

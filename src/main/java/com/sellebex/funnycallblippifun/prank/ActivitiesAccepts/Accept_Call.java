/*
 * Shows the answered-call screen. On creation it starts a repeating voice clip, a running call
 * timer and a banner, then wires the buttons. Ending the call, opening the chat or muting stops
 * the voice. Ending the call or going back also passes to_calling2 to mUtil.activity_code and asks
 * adsLister for an interstitial. The static button lets call_killer close the latest instance, and
 * onDestroy releases any player still left.
 */
package com.sellebex.funnycallblippifun.prank.ActivitiesAccepts;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.IronSource;
import com.sellebex.funnycallblippifun.prank.Activities.Chat_Room;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.Conts.mUtil;
import com.sellebex.funnycallblippifun.prank.MainActivity;
import com.sellebex.funnycallblippifun.prank.R;
import com.sellebex.funnycallblippifun.prank.adsPack.IronBanner;
import com.sellebex.funnycallblippifun.prank.adsPack.adsLister;

import java.util.List;

public class Accept_Call extends AppCompatActivity {


    ImageView img_hero, add_call, mute, send_app, vibr, finish_call;
    TextView nam_hero2, num_hero2;
    Chronometer second_cal;


    MediaPlayer hero_song;

    /**
     * Holds the button made by the latest onCreate. It is never placed in the layout and exists
     * only so call_killer can fire its finish listener. It is null until an Accept_Call has been
     * created, so call_killer must not run before that.
     */
    static FloatingActionButton floatingActionButton;

    /**
     * Clicking the stored button finishes the Accept_Call that created it. Each new instance
     * replaces the button, so only the latest screen is reached.
     */
    public static void call_killer() {
        floatingActionButton.performClick();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_call);
        // The voice starts before the views are looked up, since playVoice touches only hero_song.
        playVoice();
        adsLister.display_banner_admob(this);
        floatingActionButton = new FloatingActionButton(this);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        add_call = findViewById(R.id.add_call);
        send_app = findViewById(R.id.send_app);
        vibr = findViewById(R.id.add_vib);
        mute = findViewById(R.id.muet);
        img_hero = findViewById(R.id.img_hero_2);
        nam_hero2 = findViewById(R.id.name_hero_2);
        num_hero2 = findViewById(R.id.num_hero_2);
        second_cal = findViewById(R.id.second_cal);

        // Starts the timer shown as the call length. It is stopped by the end-call and add-call
        // buttons.
        second_cal.start();
        img_hero.setBackgroundResource(R.drawable.logo);
        finish_call = findViewById(R.id.finish_call);
        finish_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUtil.activity_code(Accept_Call.this, mUtil.to__calling2);
                // Released and nulled here. Later uses of hero_song need a new player from
                // playVoice; a second tap before the screen closes finds it null and skips it.
                if (hero_song != null) {
                    hero_song.stop();
                    hero_song.release();
                    hero_song = null;
                }
                second_cal.stop();
                overridePendingTransition(R.anim.anima1, R.anim.anima2);
                adsLister.display_interstitial(Accept_Call.this);
            }
        });


        add_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop keeps the player object, so onDestroy still releases it. A stopped player
                // never completes, so the completion listener no longer restarts the clip.
                if (hero_song != null)
                    hero_song.stop();
                startActivity(new Intent(getApplicationContext(), Chat_Room.class));
                second_cal.stop();

            }
        });

        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Muting stops the clip for the rest of this screen, because only onCreate and the
                // completion listener call playVoice.
                if (hero_song != null)
                    hero_song.stop();
            }
        });

        send_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " ** Install from this link : https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                // startActivity throws when no activity accepts the share intent, so availability
                // is checked first and a toast covers the empty case.
                if (isAvailable(sendIntent))
                    startActivity(sendIntent);
                else
                    Toast.makeText(Accept_Call.this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Destroys the IronSource banner only when adIron is in MainActivity.mActive_ads and is also
     * the chosen xBanner; otherwise nothing happens.
     */
    private void killer_banner() {
        if (MainActivity.mActive_ads.contains(bUtils.adIron))
            if (MainActivity.xBanner.equals(bUtils.adIron)) {
                IronSource.destroyBanner(IronBanner.iron_banner);
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any banner left in IronBanner.iron_banner is destroyed before this screen asks
        // display_banner_iron for its own.
        killer_banner();
        adsLister.display_banner_iron(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the screen here. It drops the
        // banner, releases the voice and hands over the same way as the end-call button.
        killer_banner();
        if (hero_song != null) {
            hero_song.stop();
            hero_song.release();
            hero_song = null;
        }
        mUtil.activity_code(this, mUtil.to__calling2);
        adsLister.display_interstitial(this);
    }

    /**
     * Closed through call_killer or by the system, the screen still holds its voice: it is
     * released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hero_song != null)
            hero_song.release();
    }


    /**
     * Builds a new player for each play. The completion listener releases the finished player and
     * calls playVoice again, so the clip repeats while it keeps completing.
     */
    public void playVoice() {
        hero_song = MediaPlayer.create(getBaseContext(), R.raw.hero_voice);
        try {
            hero_song.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        hero_song.start();
        // The listener gets the finished player as its argument and releases that one, not the
        // newer hero_song that playVoice then builds.
        hero_song.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                playVoice();

            }
        });
    }

    /**
     * Returns true when at least one activity matches with MATCH_DEFAULT_ONLY; an empty list gives
     * false.
     */
    public boolean isAvailable(Intent intent) {
        final PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
}

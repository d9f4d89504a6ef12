/*
 * Shows the incoming video-call screen: it loops a ringtone, shows a banner and offers accept and
 * refuse. Accepting opens Accept_Video and then runs this class's onBackPressed, which destroys
 * the IronSource banner, finishes and releases the ringtone. Refusing only releases the ringtone
 * and finishes. onDestroy releases any player that none of these paths has released.
 */
package com.sellebex.funnycallblippifun.prank.ActvitiesWaiting;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.sellebex.funnycallblippifun.prank.ActivitiesAccepts.Accept_Video;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.MainActivity;
import com.sellebex.funnycallblippifun.prank.R;
import com.sellebex.funnycallblippifun.prank.adsPack.IronBanner;
import com.sellebex.funnycallblippifun.prank.adsPack.adsLister;

public class Waiting_video extends AppCompatActivity {
    ImageView Refus_Video, Accept_video;
    /**
     * Current ring player, replaced on each repeat and null after accept, refuse or back.
     */
    MediaPlayer call_song;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video__call);

        // The ring starts before the views are found, since playRing uses only call_song.
        playRing();
        adsLister.display_banner_admob(this);

        Accept_video = findViewById(R.id.video_accpt);
        Refus_Video = findViewById(R.id.video_refus);
        Accept_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Accept_Video.class));
                // This calls the override below, so accepting closes this screen and stops the
                // ring right after Accept_Video is launched.
                onBackPressed();
                overridePendingTransition(R.anim.anima1, R.anim.anima2);
            }
        });
        Refus_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap, or back, before the screen closes finds call_song null.
                if (call_song != null) {
                    call_song.stop();
                    call_song.release();
                    call_song = null;
                }
                finish();
            }
        });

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
        killer_banner();
        adsLister.display_banner_iron(this);
    }

    @Override
    public void onBackPressed() {
        killer_banner();
        // super.onBackPressed is not called; this finish closes the screen.
        finish();
        if (call_song != null) {
            call_song.stop();
            call_song.release();
            call_song = null;
        }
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
     * Builds a new player for each play. Completion releases the finished player and calls
     * playRing again, so the ring repeats.
     */
    public void playRing() {
        // Unlike Waiting_Call, this plays R.raw.ring_video. The completion listener releases the
        // finished player and builds the next one, which replaces call_song.
        call_song = MediaPlayer.create(getBaseContext(), R.raw.ring_video);
        call_song.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                playRing();
            }
        });
        try {
            // A failed prepare is only printed, and start still runs on the created player.
            call_song.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        call_song.start();
    }
}

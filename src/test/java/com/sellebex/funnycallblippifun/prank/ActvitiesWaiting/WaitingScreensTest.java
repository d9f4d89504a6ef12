/*
 * Checks the ringing screens of the call and the video call under Robolectric. Each rings a
 * one-second sound that is released and replaced each time it ends; accepting releases the ring,
 * finishes the screen and opens the matching accepted screen at once, while refusing or going back
 * releases it and finishes. The call test also checks that back removes the IronSource banner, and
 * the video test that a recreated screen leaves only one ring playing.
 */
package com.sellebex.funnycallblippifun.prank.ActvitiesWaiting;

import static com.sellebex.funnycallblippifun.prank.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.sellebex.funnycallblippifun.prank.ActivitiesAccepts.Accept_Call;
import com.sellebex.funnycallblippifun.prank.ActivitiesAccepts.Accept_Video;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.R;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Jobs 15 and 17: the ringing screens of the call and the video call. */
@RunWith(RobolectricTestRunner.class)
public class WaitingScreensTest {

    @Test
    public void callRingsUntilAcceptedRefusedOrLeft() {
        // IronSource is stored as the only active network and the banner choice, so the call
        // screen shows an IronSource banner.
        main(bUtils.string_active__ads, bUtils.adIron, bUtils.string_x_banner, bUtils.adIron);
        // The ring is registered as a 1000 ms clip so it can play.
        media(R.raw.ring);
        Waiting_Call call = Robolectric.buildActivity(Waiting_Call.class).setup().get();
        // The hero view gets a background image.
        assertNotNull(call.hero.getBackground());
        MediaPlayer ring = ringsAgainWhenDone(() -> call.call_song);

        call.findViewById(R.id.accept_call).performClick();
        assertEquals(State.END, shadowOf(ring).getState());
        assertTrue(call.isFinishing());
        // Accept opens the accepted call without delay.
        opened(0, Accept_Call.class);

        Waiting_Call refused = Robolectric.buildActivity(Waiting_Call.class).setup().get();
        ring = refused.call_song;
        refused.findViewById(R.id.video_refus).performClick();
        // Refuse is clicked twice; the second click still leaves the ring released and the screen
        // finishing.
        refused.findViewById(R.id.video_refus).performClick();
        assertEquals(State.END, shadowOf(ring).getState());
        assertTrue(refused.isFinishing());

        // back stops the ring and takes the IronSource banner off the screen
        Waiting_Call left = Robolectric.buildActivity(Waiting_Call.class).setup().get();
        FrameLayout banner = left.findViewById(R.id.AdFramebanner);
        // One banner view is in the frame before back.
        assertEquals(1, banner.getChildCount());
        ring = left.call_song;
        left.onBackPressed();
        assertEquals(State.END, shadowOf(ring).getState());
        assertTrue(left.isFinishing());
        // The frame is empty after back, so the banner is removed with the screen.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void videoCallRingsUntilAcceptedOrRefused() {
        main();
        media(R.raw.ring_video);
        Waiting_video video = Robolectric.buildActivity(Waiting_video.class).setup().get();
        MediaPlayer ring = ringsAgainWhenDone(() -> video.call_song);

        video.findViewById(R.id.video_accpt).performClick();
        // Accept on the video ring opens the accepted video screen at once.
        opened(0, Accept_Video.class);
        assertEquals(State.END, shadowOf(ring).getState());
        assertTrue(video.isFinishing());

        Waiting_video refused = Robolectric.buildActivity(Waiting_video.class).setup().get();
        ring = refused.call_song;
        refused.findViewById(R.id.video_refus).performClick();
        // Back after refuse leaves the same released ring and finishing screen.
        refused.onBackPressed();
        assertEquals(State.END, shadowOf(ring).getState());
        assertTrue(refused.isFinishing());

        // turned, the screen rings once: the old ring goes with the old screen
        ActivityController<Waiting_video> turned = Robolectric.buildActivity(Waiting_video.class).setup();
        ring = turned.get().call_song;
        // recreate destroys the first activity and builds a new one, which must release the first
        // ring and start its own.
        turned.recreate();
        assertEquals(State.END, shadowOf(ring).getState());
        assertTrue(turned.get().call_song.isPlaying());
    }

    /** The one-second ring plays; when it ends it is let go and plays again. Gives the playing ring. */
    private static MediaPlayer ringsAgainWhenDone(Supplier<MediaPlayer> current) {
        MediaPlayer ring = current.get();
        assertTrue(ring.isPlaying());
        // 1500 ms passes the 1000 ms clip length, so the ring ends once and a new player takes its
        // place.
        idle(1500);
        assertNotSame(ring, current.get());
        assertEquals(State.END, shadowOf(ring).getState());
        assertTrue(current.get().isPlaying());
        return current.get();
    }
}

/*
 * Drives the accepted call and the video call screens under Robolectric. The call test plays the
 * hero voice as a one-second clip, lets looper time pass to watch the timer and the voice's
 * replay, then presses mute, share, add call and end, and closes screens by back and through
 * call_killer. The video test registers a front camera, checks the clip and the camera preview,
 * then repeats without a camera. Screens finish only after 300 ms of looper time once ended.
 */
package com.sellebex.funnycallblippifun.prank.ActivitiesAccepts;

import static com.sellebex.funnycallblippifun.prank.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.View;

import com.sellebex.funnycallblippifun.prank.Activities.Chat_Room;
import com.sellebex.funnycallblippifun.prank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Jobs 16 and 18: the accepted call and the video call. */
@RunWith(RobolectricTestRunner.class)
public class AcceptScreensTest {

    @Test
    public void acceptedCallTalksAndTimesUntilEnded() {
        // No pairs are stored, so the main screen starts on whatever config is already there.
        main();
        // Registers the voice as a 1000 ms clip so the shadow player can prepare and play it.
        media(R.raw.hero_voice);
        Accept_Call call = Robolectric.buildActivity(Accept_Call.class).setup().get();
        MediaPlayer voice = call.hero_song;
        assertTrue(voice.isPlaying());
        // the host shows the window, so the timer ticks; the one-second voice plays again when done
        call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        idle(3500);
        // 3.5 s of ticks shows as whole seconds, "00:03".
        assertEquals("00:03", call.second_cal.getText().toString());
        // The voice finished once within that time, so a new player replaced it and the old one
        // was released.
        assertNotSame(voice, call.hero_song);
        assertEquals(State.END, shadowOf(voice).getState());
        assertTrue(call.hero_song.isPlaying());

        voice = call.hero_song;
        // Mute stops the current player without releasing it.
        call.findViewById(R.id.muet).performClick();
        assertEquals(State.STOPPED, shadowOf(voice).getState());

        // With no app for ACTION_SEND the screen shows a toast; once a handler exists, the share
        // text ends in the app's store link.
        call.findViewById(R.id.send_app).performClick();
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());
        handled(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        call.findViewById(R.id.send_app).performClick();
        assertTrue(shadowOf(app()).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + call.getPackageName()));

        call.findViewById(R.id.add_call).performClick();
        // Add call opens the chat screen at once.
        opened(0, Chat_Room.class);
        idle(2000);
        // Two more seconds leave the timer at "00:03", so it does not advance after add call.
        assertEquals("00:03", call.second_cal.getText().toString());

        // ending runs the ad flow, which closes the screen
        call.findViewById(R.id.finish_call).performClick();
        // A second click on end does no harm: the voice stays released and the screen is still not
        // finishing until 300 ms pass.
        call.findViewById(R.id.finish_call).performClick();
        assertEquals(State.END, shadowOf(voice).getState());
        assertFalse(call.isFinishing());
        idle(300);
        assertTrue(call.isFinishing());

        Accept_Call left = Robolectric.buildActivity(Accept_Call.class).setup().get();
        voice = left.hero_song;
        // Back releases the voice the same way and the screen finishes after 300 ms.
        left.onBackPressed();
        assertEquals(State.END, shadowOf(voice).getState());
        idle(300);
        assertTrue(left.isFinishing());

        // closed through call_killer, the screen lets its voice go when destroyed
        ActivityController<Accept_Call> killed = Robolectric.buildActivity(Accept_Call.class).setup();
        voice = killed.get().hero_song;
        // call_killer is static and finishes the open call screen; its voice is released only when
        // the activity is destroyed.
        Accept_Call.call_killer();
        assertTrue(killed.get().isFinishing());
        killed.pause().stop().destroy();
        assertEquals(State.END, shadowOf(voice).getState());
    }

    @Test
    public void videoCallPlaysTheClipWithTheFrontCameraUntilEnded() {
        main();
        // Registers camera 0 as front-facing so the screen can open it.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Accept_Video video = Robolectric.buildActivity(Accept_Video.class).setup().get();
        ShadowVideoView clip = shadowOf(video.VideoPlay);
        // The clip comes from a raw resource URI of this package and starts as soon as the screen
        // is set up.
        assertEquals("android.resource://" + video.getPackageName() + "/2131689473", clip.getVideoURIString());
        assertEquals(ShadowVideoView.START, clip.getCurrentVideoState());
        MediaPlayer player = new MediaPlayer();
        // Calling the prepared listener on a fresh player checks that it makes the clip loop.
        clip.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        // A surface change with a 96 by 128 size starts the camera preview.
        video.surfaceChanged(video.mPreview.getHolder(), 0, 96, 128);
        assertTrue(shadowOf(video.mCamera).isPreviewing());

        video.findViewById(R.id.finish_video).performClick();
        video.onBackPressed();
        // End and back leave the clip paused, and the screen finishes after 300 ms.
        assertEquals(ShadowVideoView.PAUSE, clip.getCurrentVideoState());
        idle(300);
        assertTrue(video.isFinishing());

        // without a front camera the clip still plays; back ends the call
        ShadowCamera.clearCameraInfo();
        Accept_Video alone = Robolectric.buildActivity(Accept_Video.class).setup().get();
        // With no front camera no camera is opened, yet a surface change neither fails nor stops
        // the clip.
        assertNull(alone.mCamera);
        clip = shadowOf(alone.VideoPlay);
        alone.surfaceChanged(alone.mPreview.getHolder(), 0, 96, 128);
        assertEquals(ShadowVideoView.START, clip.getCurrentVideoState());
        alone.onBackPressed();
        idle(300);
        assertTrue(alone.isFinishing());
    }
}

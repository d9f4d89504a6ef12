/*
 * Shows the answered video-call screen: a looping clip plays in the VideoView while the front
 * camera, when one opens, previews in a SurfaceView. onCreate picks the layout by SDK level, opens
 * the camera and starts the clip. The SurfaceHolder callbacks then attach and start the preview
 * once the surface exists. Ending the call or going back pauses the clip, passes to_video2 to
 * mUtil.activity_code and asks for an interstitial, while onPause and onDestroy stop and release
 * the camera.
 */
package com.sellebex.funnycallblippifun.prank.ActivitiesAccepts;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ironsource.mediationsdk.IronSource;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.Conts.mUtil;
import com.sellebex.funnycallblippifun.prank.MainActivity;
import com.sellebex.funnycallblippifun.prank.R;
import com.sellebex.funnycallblippifun.prank.adsPack.IronBanner;
import com.sellebex.funnycallblippifun.prank.adsPack.adsLister;

public class Accept_Video extends Activity implements SurfaceHolder.Callback {

    /**
     * Front camera opened by VideoCam, or null when none opened. The surface callbacks expect it
     * to be set before the surface exists.
     */
    Camera mCamera;
    SurfaceView mPreview;
    ImageView FinishCall, ImageCheckVideo;
    VideoView VideoPlay;
    /**
     * Number of cameras counted by the last VideoCam scan.
     */
    int cameraCount;

    /**
     * Set by the latest onCreate and null before that. Clicking it through video_killer finishes
     * the latest Accept_Video.
     */
    static FloatingActionButton floatingActionButton;

    public static void video_killer() {

        floatingActionButton.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below Android O the video_chat layout is used, from O on video_chat2. Both must hold the
        // finish_video, imgCheckvideo, video_play and surfaceCam ids looked up later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setContentView(R.layout.video_chat);
        else
            setContentView(R.layout.video_chat2);


        floatingActionButton = new FloatingActionButton(this);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        FinishCall = findViewById(R.id.finish_video);
        ImageCheckVideo = findViewById(R.id.imgCheckvideo);
        VideoPlay = findViewById(R.id.video_play);
        // The camera is opened here, before the surface is created, so surfaceCreated and
        // surfaceChanged find mCamera already set.
        initializeCameraShow();
        VideoStart();


        FinishCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUtil.activity_code(Accept_Video.this, mUtil.to__video2);
                // A second tap, or back, before the screen closes finds VideoPlay null.
                if (VideoPlay != null)
                    VideoPlay.pause();

                VideoPlay = null;
                overridePendingTransition(R.anim.anima1, R.anim.anima2);
                adsLister.display_interstitial(Accept_Video.this);

            }
        });

    }

    public void initializeCameraShow() {
        mPreview = findViewById(R.id.surfaceCam);
        // Registering this activity as the callback lets the surface's creation and changes drive
        // the camera preview.
        mPreview.getHolder().addCallback(this);
        mPreview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        VideoCam();

    }


    /**
     * Opens the first front-facing camera that opens. A RuntimeException from open is swallowed, so
     * mCamera stays null when no front camera could be opened.
     */
    public void VideoCam() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        cameraCount = Camera.getNumberOfCameras();
        // Scans cameras in index order and checks only front-facing ones. For example, with camera
        // 0 facing back and camera 1 facing front, only index 1 is tried, and break stops at the
        // first one that opens.
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    this.mCamera = Camera.open(camIdx);
                    break;
                } catch (RuntimeException e) {

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the screen here.
        mUtil.activity_code(this, mUtil.to__video2);
        killer_banner();
        if (VideoPlay != null)
            VideoPlay.pause();
        VideoPlay = null;
        adsLister.display_interstitial(this);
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

    public void VideoStart() {
        // Builds an android.resource URI from the package name and the raw id, so the clip is read
        // from the app's own resources.
        VideoPlay.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.hero_video));
        VideoPlay.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set in onPrepared because that is where the VideoView first hands out
                // its MediaPlayer.
                mp.setLooping(true);
            }
        });
        VideoPlay.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Any failure, including a null mCamera when no front camera opened, is dropped and leaves
        // no preview.
        try {
            Camera.Parameters parameter = mCamera.getParameters();
            // Takes the first entry of the supported preview sizes, whatever its dimensions, and
            // turns the preview by 90 degrees.
            parameter.setPreviewSize(parameter.getSupportedPreviewSizes().get(0).width,
                    parameter.getSupportedPreviewSizes().get(0).height);
            mCamera.setParameters(parameter);
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Binds the new surface to the camera, and surfaceChanged then starts the preview.
            // With no camera the exception is printed and skipped.
            mCamera.setPreviewDisplay(mPreview.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not released here; onDestroy does that.
        Log.i("PREVIEW", "surfaceDestroyed");
    }

    @Override
    public void onPause() {
        super.onPause();
        // no front camera could be opened
        if (mCamera != null)
            mCamera.stopPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause only stops the preview, so the camera is released here once the screen is gone.
        if (mCamera != null)
            mCamera.release();
    }
}

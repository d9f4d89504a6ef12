/*
 * Home screen: on creation it copies ad settings from shared preferences into static fields, binds
 * six layout buttons and shows an AdMob banner. The call, chat and video buttons each pass a
 * target constant to mUtil.activity_code. Then, on releases before Android M or when camera
 * permission is already held, they play a transition and call adsLister.display_interstitial;
 * otherwise they only request the camera permission. Rate, Share and More open Play Store pages or
 * a share sheet. The IronSource banner is destroyed before exit and on each resume, and resume
 * then shows it again.
 */
package com.sellebex.funnycallblippifun.prank;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ironsource.mediationsdk.IronSource;
import com.sellebex.funnycallblippifun.prank.Conts.Edit_Here;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.Conts.mUtil;
import com.sellebex.funnycallblippifun.prank.adsPack.IronBanner;
import com.sellebex.funnycallblippifun.prank.adsPack.adsLister;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned by id__list, which must run before any listener is attached, or the
     * setOnClickListener calls hit null.
     */
    RelativeLayout StartChat, StartCall, StartVideoCaller, Rate, Share, More;

    /**
     * The only request code that onRequestPermissionsResult answers with a toast.
     */
    private final static int REQUEST____STATE = 1;
    /**
     * Passed by the three chek_camera_* methods; onRequestPermissionsResult has no case for it, so
     * only super sees those results.
     */
    private static final int REQUEST_CAMERA = 112;
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private static final int TIME_DELAY = 2000;
    /**
     * Static and initially 0, so the first back press always fails the check (0 + 2000 is far
     * below the current time) and only shows the toast.
     */
    private static long back_pressed;

    /**
     * Public static so other classes can read the ad settings without a context; the fields are
     * refreshed on every onCreate.
     */
    public static String mActive_ads;
    public static String xBanner;
    public static int video__after;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        SharedPreferences sp = getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);
        mActive_ads = sp.getString(bUtils.string_active__ads, "default");
        xBanner = sp.getString(bUtils.string_x_banner, "default");
        // The splash screen stores this value as a string. "4" is used when the key is absent and
        // parses to 4; a stored non-numeric value makes parseInt throw NumberFormatException here.
        video__after = Integer.parseInt(sp.getString(bUtils.string_videoafter,"4"));

        // Views must be bound before the listeners below are attached.
        id__list();
        adsLister.display_banner_admob(MainActivity.this);

        StartCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the permission check, so the target is passed even when the click
                // ends in a permission request.
                mUtil.activity_code(MainActivity.this,mUtil.to__calling);
                // Below API 23 permissions are granted at install, so no runtime camera check is
                // done.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    overridePendingTransition(R.anim.anima1, R.anim.anima2);
                    adsLister.display_interstitial(MainActivity.this);
                } else {
                    chek_camera_calling();
                }
            }
        });


        StartChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the call button, with the chat target constant.
                mUtil.activity_code(MainActivity.this,mUtil.to__chat);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    overridePendingTransition(R.anim.anima1, R.anim.anima2);
                    adsLister.display_interstitial(MainActivity.this);
                } else {
                    chek_camera_chat();
                }
            }
        });

        StartVideoCaller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the call button, with the video target constant.
                mUtil.activity_code(MainActivity.this,mUtil.to__video);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    overridePendingTransition(R.anim.anima1, R.anim.anima2);
                    adsLister.display_interstitial(MainActivity.this);
                } else {
                    chek_camera_video();
                }
            }
        });


        Rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the market: scheme first; if no app handles it, startActivity throws
                // ActivityNotFoundException and the web URL for the same package is opened
                // instead.
                try {
                    Intent appstore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(appstore);
                } catch (ActivityNotFoundException e2) {
                    Intent weblink = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(weblink);
                }
            }
        });


        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the app name followed by a Play Store link built from this
                // package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " ** Install from this link : https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                // Checks for a handler first, so a device with no share target gets a toast
                // instead of ActivityNotFoundException.
                if (isAvailable(sendIntent)) {
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(MainActivity.this, Edit_Here.NotAvailableMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });


        More.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The developer page URL is built from Edit_Here.DevlopperName.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + Edit_Here.DevlopperName));
                if (isAvailable(intent)) {
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), Edit_Here.NotAvailableMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    private void id__list() {
        StartChat = findViewById(R.id.start_chat);
        StartCall = findViewById(R.id.start_call);
        StartVideoCaller = findViewById(R.id.start_Video);

        Rate = findViewById(R.id.rate);
        Share = findViewById(R.id.share);
        More = findViewById(R.id.more);
    }


    /**
     * Returns true when at least one activity matches with MATCH_DEFAULT_ONLY, which limits
     * results to activities that accept the default category that startActivity adds.
     */
    public boolean isAvailable(Intent intent) {
        final PackageManager mgr = getPackageManager();
        List<ResolveInfo> list = mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request delivers empty arrays; the length check treats that the same as a
        // denial.
        switch (requestCode) {
            case REQUEST____STATE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permissions Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "App Needs The phone Permissions to work properly", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


    /**
     * If CAMERA is missing, the request dialog opens asynchronously and no interstitial is shown,
     * so the user has to tap again after granting. The chat and video variants below have
     * identical bodies, so a change here should be made in all three.
     */
    public void chek_camera_calling() {
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);
        boolean mCameraPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);
        if (!mCameraPermission) {
            String[] PERMISSIONS = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS, REQUEST_CAMERA);
            Toast.makeText(this, "Permission Needed.", Toast.LENGTH_SHORT).show();
        } else {
            overridePendingTransition(R.anim.anima1, R.anim.anima2);
            adsLister.display_interstitial(this);
        }
    }



    public void chek_camera_chat() {
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);
        boolean mCameraPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);
        if (!mCameraPermission) {
            String[] PERMISSIONS = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS, REQUEST_CAMERA);
            Toast.makeText(this, "Permission Needed.", Toast.LENGTH_SHORT).show();
        } else {
            overridePendingTransition(R.anim.anima1, R.anim.anima2);
            adsLister.display_interstitial(this);
        }
    }



    public void chek_camera_video() {
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA);
        boolean mCameraPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);
        if (!mCameraPermission) {
            String[] PERMISSIONS = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS, REQUEST_CAMERA);
            Toast.makeText(this, "Permission Needed.", Toast.LENGTH_SHORT).show();
        } else {
            overridePendingTransition(R.anim.anima1, R.anim.anima2);
            adsLister.display_interstitial(this);
        }
    }



    // Exits only when back is pressed twice within TIME_DELAY
    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms followed by one at 11500 ms gives 12000 > 11500 and exits;
        // a follow-up at 12500 ms only shows the toast.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            // The banner is released before finish and System.exit end the process.
            killer_banner();
            finish();
            System.exit(0);
        } else {
            Toast.makeText(getBaseContext(), "Press Again to Exit!",
                    Toast.LENGTH_SHORT).show();
        }
        // Updated on both branches, so after the toast the next window is measured from this
        // press.
        back_pressed = System.currentTimeMillis();
    }


    /**
     * Destroys only when the active-ads string contains the IronSource name and the banner choice
     * equals it exactly. For example, an active-ads value listing both networks still passes the
     * contains check.
     */
    private void killer_banner() {
        if (mActive_ads.contains(bUtils.adIron)) {
            if (xBanner.equals(bUtils.adIron)) {
                IronSource.destroyBanner(IronBanner.iron_banner);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start as well as on every return: any selected IronSource banner is
        // destroyed before display_banner_iron is called again.
        killer_banner();
        adsLister.display_banner_iron(this);
    }

}

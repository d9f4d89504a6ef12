/*
 * Builds an AdMob adaptive banner and puts it in a FrameLayout that the caller supplies.
 * framelayout reads the banner unit id from preferences, creates a fresh AdView and loads it only
 * when the device is online. It then attaches a logging listener and adds the view; getAdSize
 * supplies a size based on the screen width.
 */
package com.sellebex.funnycallblippifun.prank.adsPack;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.sellebex.funnycallblippifun.prank.Conts.bMethodes;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;

public class AdmobBanner {

    private final Activity activity;
    private AdView adView;
    AdRequest adRequest;

    public AdmobBanner(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called as AdmobBanner.admobAd(activity).framelayout(layout). Each call makes a new instance
     * that holds the activity.
     */
    public static AdmobBanner admobAd(Activity activity) {

        return new AdmobBanner(activity);

    }

    // Main Method
    public  void framelayout(FrameLayout bannerLayout) {
        SharedPreferences pref = activity.getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);
        String admob_Banner_Id = pref.getString(bUtils.string_admob_banner, "default");

        // A new AdView is created on each call and added without removing earlier children, so
        // calling this twice on one layout leaves two banner views.
        adView = new AdView(activity);
        adView.setAdUnitId(admob_Banner_Id);

        // When offline, no request is built and no size is set, but the empty view is still added
        // below, and nothing here retries the load.
        if ( bMethodes.Network_Checker( activity)) {


            adRequest = new AdRequest.Builder().build();

            // The Mobile Ads SDK needs the size set before loadAd, and it can be set only once per
            // AdView.
            AdSize adSize = getAdSize(activity);
            adView.setAdSize(adSize);

            adView.loadAd(adRequest);

        }
        admob_listener();
        bannerLayout.addView(adView);
    }

    //Admob listener
    private void admob_listener (){
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // A click destroys this AdView; the view stays in the layout but shows no further
                // ads.
                adView.destroy();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bMethodes.mlogger("Admob banner loaded");

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                bMethodes.mlogger("Admob banner failed "
                        + "\n" + adError.getMessage());

            }
        });
    }
    private AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // screen width (pixel)
        float widthPixels = outMetrics.widthPixels;

        // screen density
        float density = outMetrics.density;

        // Converts pixels to dp. For example, a screen 1080 px wide at density 2.75 gives about
        // 392.7, which the int cast below truncates to 392.
        float adWidth = widthPixels / density;


        // Get adaptive banner size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adWidth);
    }
}

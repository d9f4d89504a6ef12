/*
 * Creates an ironSource banner of the standard BANNER size and makes it the only child of a
 * FrameLayout the caller supplies. It then loads the banner for the placement stored in
 * preferences. The listener attached before the load only logs each banner event.
 */
package com.sellebex.funnycallblippifun.prank.adsPack;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.sellebex.funnycallblippifun.prank.Conts.bMethodes;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;

public class IronBanner {

    private final Activity activity;
    /**
     * This field is static, so it holds the banner from the latest ironlayout call, whichever
     * activity made it. ironAd_listener reads it.
     */
    public static IronSourceBannerLayout iron_banner;

    public IronBanner(Activity activity) {
        this.activity = activity;
    }

    public static IronBanner ironAd(Activity activity){

        return new IronBanner(activity);

    }

    // main method
    public void ironlayout(FrameLayout bannerLayout) {

        SharedPreferences pref = activity.getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);
        // A missing key falls back to the fixed placement name given here.
        String iron_Banner_Id = pref.getString(bUtils.string_iron_banner_id, "xxx000" );


        iron_banner = IronSource.createBanner( activity, ISBannerSize.BANNER);

        // Clearing the layout first keeps one banner per layout, even when this runs again for the
        // same frame.
        bannerLayout.removeAllViews();
        bannerLayout.addView(iron_banner);

        // The listener is attached before loadBanner so the load result reaches it. No network
        // check is made before loading.
        ironAd_listener();
        IronSource.loadBanner( iron_banner, iron_Banner_Id);


    }

    private void ironAd_listener(){
        iron_banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {

                bMethodes.mlogger("IronSource banner loaded");
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                bMethodes.mlogger("IronSource banner failed " + ironSourceError.getErrorMessage());

            }

            @Override
            public void onBannerAdClicked() {

                bMethodes.mlogger("IronSource banner click");

            }

            @Override
            public void onBannerAdScreenPresented() {
                bMethodes.mlogger("IronSource banner Screen Presented");

            }

            @Override
            public void onBannerAdScreenDismissed() {

                bMethodes.mlogger("IronSource banner screen Dismissed");

            }

            @Override
            public void onBannerAdLeftApplication() {

                bMethodes.mlogger("IronSource banner left");

            }
        });

    }

}

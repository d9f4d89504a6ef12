/*
 * Chooses which ad to show before moving to the next screen, and places banners.
 * display_interstitial picks the network from two preference values and counts ironSource taps to
 * choose between a rewarded video and an interstitial. When no network applies, it falls back to
 * mUtil.gotoNextActivity. The banner helpers add an AdMob or ironSource banner to the
 * AdFramebanner frame only when both the active list and the banner choice name that network.
 * listener_reward sends a rewarded video's close or show failure back to navigation.
 */
package com.sellebex.funnycallblippifun.prank.adsPack;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.sellebex.funnycallblippifun.prank.Conts.Edit_Here;
import com.sellebex.funnycallblippifun.prank.Conts.bMethodes;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.Conts.mUtil;
import com.sellebex.funnycallblippifun.prank.MainActivity;
import com.sellebex.funnycallblippifun.prank.R;

public class adsLister {

    /**
     * Counts taps on the ironSource path only, for the life of the process. It starts at 0 and
     * only goes up.
     */
    private static int mediat_clickcount;

    //Supposed to display Reward video after certain click for e.g 3 and show also interstitial others otherwise
    public static void display_interstitial(Activity activity) {


        SharedPreferences pref = activity.getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);

        String activeAd = pref.getString(bUtils.string_active__ads, "default");
        String iron_reward_id = pref.getString(bUtils.string_iron_reward_id, "0000");
        String x_inter = pref.getString(bUtils.string_x_inter,  "default");

        // x_inter must equal a network name exactly, while activeAd only has to contain it. A
        // mismatch on either check goes straight to the next screen with no ad.
        if ( x_inter.equals(bUtils.adIron)) {

            if (activeAd.contains(bUtils.adIron)) {

                mediat_clickcount ++;
                // This is an equality test, not a modulo. With video__after at 3, taps 1 and 2
                // show interstitials, tap 3 shows the rewarded video, and taps 4 onward show
                // interstitials again.
                if (    ( mediat_clickcount ) == MainActivity.video__after ){

                    // The listener is set before showing so that closing this video, or a failure
                    // to show it, navigates from this activity.
                    listener_reward(activity);
                    show__reward_ad(activity,iron_reward_id);

                }else{

                    IronInterstitals.show_IronAds(activity);
                }

            }else {
                mUtil.gotoNextActivity(activity);
            }
        } else if (x_inter.equals(bUtils.adAdmob)){
            if (activeAd.contains(bUtils.adAdmob)){
                AdmobInterstitals.show_AdmobAds(activity);

            }else {
                mUtil.gotoNextActivity(activity);
            }

        }else {
            mUtil.gotoNextActivity(activity);
        }


    }

    private static void show__reward_ad(Activity activity,String str_placementName){

        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait...");
        dialog.setCancelable(false);

        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {dialog.dismiss();
                    // The video is shown after the same loading_ad_dialog delay that the
                    // interstitials use.
                    IronSource.showRewardedVideo(str_placementName);
                }, Edit_Here.loading_ad_dialog);

    }


    public static void display_banner_admob(Activity activity) {

        SharedPreferences pref = activity.getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);

        String activeAd = pref.getString(bUtils.string_active__ads, "default");
        String x_banner = pref.getString(bUtils.string_x_banner,  "default");

        if (activeAd.contains(bUtils.adAdmob)){
            if ( x_banner.equals(bUtils.adAdmob)) {

                // The current layout must contain a FrameLayout with id AdFramebanner; the banner
                // is added inside it.
                AdmobBanner.admobAd(activity).framelayout(activity.findViewById(R.id.AdFramebanner));

            }
        }

    }

    public static void display_banner_iron(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);

        String activeAd = pref.getString(bUtils.string_active__ads, "default");
        String x_banner = pref.getString(bUtils.string_x_banner,  "default");

        // Same two checks as the AdMob banner, using the ironSource name. Each helper handles only
        // its own network, so a caller that wants either banner calls both helpers.
        if (activeAd.contains(bUtils.adIron)){
            if ( x_banner.equals(bUtils.adIron)) {

                IronBanner.ironAd(activity).ironlayout(activity.findViewById(R.id.AdFramebanner));

            }
        }
    }



    //Listener
    public static void listener_reward(Activity activity){

        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                bMethodes.mlogger("Reward Opened");

            }

            @Override
            public void onRewardedVideoAdClosed() {

                bMethodes.mlogger("Reward Closed");
                // Navigation happens only on close or show failure; the rewarded event only logs.
                mUtil.gotoNextActivity(activity);

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {

                bMethodes.mlogger("Reward Changed --> "+b);

            }

            @Override
            public void onRewardedVideoAdStarted() {
                bMethodes.mlogger("Reward Started");

            }

            @Override
            public void onRewardedVideoAdEnded() {
                bMethodes.mlogger("Reward Ended");

            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                bMethodes.mlogger("Reward Rewarded --> "+placement);


            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

                bMethodes.mlogger("Reward Show Failed --> "+ironSourceError.getErrorMessage());


                mUtil.gotoNextActivity(activity);

            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                bMethodes.mlogger("Reward Clicked --> "+placement);

            }
        });
    }
}

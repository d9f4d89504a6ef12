/*
 * Loads and shows one AdMob interstitial at a time through the static fullAd slot, which every
 * activity in the process shares. load_AdmobAds starts a load when online, and listener_AdmobAds
 * fills fullAd on success or clears it on failure. show_AdmobAds waits behind a progress dialog,
 * then either shows the ready ad with callback_AdmobAds attached, or starts a new load and moves
 * on at once. When a shown ad is dismissed or fails to show, a new load starts and
 * mUtil.gotoNextActivity runs, so navigation follows the ad.
 */
package com.sellebex.funnycallblippifun.prank.adsPack;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sellebex.funnycallblippifun.prank.Conts.Edit_Here;
import com.sellebex.funnycallblippifun.prank.Conts.bMethodes;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.Conts.mUtil;

public class AdmobInterstitals {

    static AdRequest adRequest;
    /**
     * fullAd is null until a load succeeds, null again after a failed load, and null from the
     * moment an ad starts showing. A non-null value means an ad that has not been shown yet.
     */
    private static InterstitialAd fullAd;

    // Main methods

    public static void load_AdmobAds(Activity activity){

        // When offline this does nothing, fullAd keeps its last value, and nothing schedules a
        // retry.
        if ( bMethodes.Network_Checker(activity)){

            adRequest = new AdRequest.Builder().build();
            listener_AdmobAds(activity, adRequest);

        }

    }

    public static void show_AdmobAds(Activity activity){

        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading Please Wait...");
        dialog.setCancelable(false);

        // The dialog is not cancelable, so the screen stays blocked for loading_ad_dialog
        // milliseconds before the ready check runs.
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    dialog.dismiss();
                    if (fullAd!=null){
                        callback_AdmobAds(activity);
                        fullAd.show(activity);
                    }else {
                        // No ad is ready, so a load starts for the next call and the user is not
                        // kept waiting for it.
                        load_AdmobAds( activity);
                        // Navigation does not wait for that load; the result lands in fullAd later
                        // through listener_AdmobAds.
                        mUtil.gotoNextActivity(activity);

                        bMethodes.mlogger("Admob Interstitial loading...");

                    }

                }, Edit_Here.loading_ad_dialog);

    }

    static void listener_AdmobAds(Activity activity, AdRequest request){
        SharedPreferences pref = activity.getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);
        // A missing unit id falls back to "default", which is passed to load unchanged.
        String admob_Inter_Id = pref.getString(bUtils.string_admob_inter, "default");

        InterstitialAd.load(activity, admob_Inter_Id, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad_admob_interstitial is loaded.
                        fullAd = interstitialAd;

                        bMethodes.mlogger("Admob Interstitial Loaded");

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        fullAd = null;
                        bMethodes.mlogger("Admob Interstitial Failed "
                                + "\n" + loadAdError.getMessage());
                    }
                });
    }


    /**
     * Requires fullAd to be non-null. Only show_AdmobAds calls this, so the callbacks go on from
     * the activity that shows the ad.
     */
    static void callback_AdmobAds(Activity activity){
        fullAd.setFullScreenContentCallback( new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {


                load_AdmobAds( activity);
                mUtil.gotoNextActivity(activity);

                bMethodes.mlogger("Admob Interstitial closed");

            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {


                // The ad can't be shown again, so it is dropped and a new one loads. Navigation
                // still happens so the user is not left on the current screen.
                fullAd = null;
                load_AdmobAds( activity);
                mUtil.gotoNextActivity(activity);
                bMethodes.mlogger("Admob Interstitial failed to show"
                        + "\n" + adError.getMessage());

            }

            @Override
            public void onAdShowedFullScreenContent() {


                // An InterstitialAd can be used only once, so the slot empties as soon as showing
                // starts. The next load waits until the ad is dismissed.
                fullAd = null;

                bMethodes.mlogger("Admob Interstitial FullScreen Content");
            }
        });

    }

}

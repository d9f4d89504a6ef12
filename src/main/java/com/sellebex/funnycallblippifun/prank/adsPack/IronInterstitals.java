/*
 * Drives ironSource interstitials through the SDK's global state rather than a stored ad object;
 * IronSource.isInterstitialReady decides between loading and showing. show_IronAds holds a
 * progress dialog, then either shows the ready ad for the stored placement or starts a load and
 * navigates at once. inter__listener links the SDK's events back to one activity. A close reloads
 * and navigates, a show failure only navigates, and the other events only log.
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
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.sellebex.funnycallblippifun.prank.Conts.Edit_Here;
import com.sellebex.funnycallblippifun.prank.Conts.bMethodes;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.Conts.mUtil;

public class IronInterstitals {

    // Main methods

    public static void load_IronAds(Activity activity){

        // When offline nothing happens here, not even the listener swap below.
        if ( bMethodes.Network_Checker(activity)){

            // Skips loadInterstitial when an ad is already ready, so repeated calls don't start a
            // second request.
            if(IronSource.isInterstitialReady()){

                bMethodes.mlogger("IronSource inter already loaded");

            } else {
                IronSource.loadInterstitial();

            }
            // The listener is set after the load call and on every call, replacing any listener
            // from an earlier activity with one bound to this activity.
            inter__listener(activity);
        }

    }


    public static void show_IronAds(Activity activity){

        SharedPreferences pref = activity.getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);
        // This is the placement name for showInterstitial, with its own fallback when the key is
        // missing.
        String iron_interstitial_id = pref.getString(bUtils.string_iron_interstitial_id, "ca000000");

        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading ad...");
        dialog.setCancelable(false);

        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    dialog.cancel();

                    if(IronSource.isInterstitialReady()){
                        // The listener goes on from the activity that shows the ad.
                        inter__listener(activity);
                        IronSource.showInterstitial(iron_interstitial_id);

                    } else {

                        // No ad is ready, so a load starts for next time and the user moves on
                        // instead of waiting.
                        load_IronAds( activity);
                        mUtil.gotoNextActivity(activity);

                        bMethodes.mlogger("IronSource Interstitial loading...");
                    }
                }, Edit_Here.loading_ad_dialog);

    }

    static void inter__listener(Activity activity){
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override

            public void onInterstitialAdReady() {

                bMethodes.mlogger("IronSource Interstitial ready");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                bMethodes.mlogger("IronSource Interstitial error " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {


                bMethodes.mlogger("IronSource Interstitial open");
            }

            @Override
            public void onInterstitialAdClosed() {

                bMethodes.mlogger("IronSource Interstitial closed");

                // Reloads first so an ad can be ready for the next show. It passes the same
                // activity, so the listener is replaced with an equivalent one.
                load_IronAds( activity);
                mUtil.gotoNextActivity(activity);
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                bMethodes.mlogger("IronSource Interstitial show fail" + ironSourceError.getErrorMessage());

                // Only navigates; no load starts on this path.
                mUtil.gotoNextActivity(activity);
            }

            @Override
            public void onInterstitialAdClicked() {

                bMethodes.mlogger("IronSource Interstitial clicked");

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

                bMethodes.mlogger("IronSource Interstitial Show Succeeded");
            }
        });
    }


}

/*
 * Stand-in for Google's AdMob SDK (an ad service, not rebuilt here): a plain stand-in that lets
 * the app's ad code run.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}

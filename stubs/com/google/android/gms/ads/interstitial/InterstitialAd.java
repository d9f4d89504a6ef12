/*
 * Stand-in for Google's AdMob SDK (an ad service, not rebuilt here): a plain stand-in that lets
 * the app's ad code run. Loading hands a loaded ad to onAdLoaded; showing it calls
 * onAdShowedFullScreenContent, then onAdDismissedFullScreenContent. An ad expires an hour after
 * it loads: showing it then calls onAdFailedToShowFullScreenContent. All on the main looper.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private static final long EXPIRES_AFTER_MILLIS = 60 * 60 * 1000;
    private final long loadedAt = SystemClock.uptimeMillis();
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        boolean expired = SystemClock.uptimeMillis() - loadedAt > EXPIRES_AFTER_MILLIS;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (expired) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has expired."));
            } else {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}

/*
 * Stand-in for Google's AdMob SDK (an ad service, not rebuilt here): a plain stand-in that lets
 * the app's ad code run.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}

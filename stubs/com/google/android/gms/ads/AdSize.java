/*
 * Stand-in for Google's AdMob SDK (an ad service, not rebuilt here): a plain stand-in that lets
 * the app's ad code run. An anchored adaptive size is the width asked for and a banner's height, in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}

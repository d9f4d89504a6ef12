/*
 * Stand-in for Meta's Audience Network SDK (an ad service, not rebuilt here): a plain stand-in
 * that lets the app's start run. It holds no ads and fetches nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
        // no ad network here: nothing to set up
    }
}

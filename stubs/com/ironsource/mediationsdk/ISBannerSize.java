/*
 * Stand-in for the IronSource mediation SDK (an ad service, not rebuilt here): a plain stand-in
 * that lets the app's ad code run.
 */
package com.ironsource.mediationsdk;

public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();
}

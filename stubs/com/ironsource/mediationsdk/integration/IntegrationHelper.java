/*
 * Stand-in for the IronSource mediation SDK (an ad service, not rebuilt here): a plain stand-in
 * that lets the app's ad code run. There is no integration to check here.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
    }
}

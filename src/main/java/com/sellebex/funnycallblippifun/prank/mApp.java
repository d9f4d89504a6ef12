/*
 * Before any activity is created, initializes the Facebook Audience Network SDK and then starts
 * OneSignal. Foreground notifications are shown as system notifications, and the device is
 * unsubscribed when notifications are disabled.
 */
package com.sellebex.funnycallblippifun.prank;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

public class mApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(getApplicationContext());
        OneSignalApp();
    }


    private void OneSignalApp() {
        OneSignal.startInit(getApplicationContext())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

}

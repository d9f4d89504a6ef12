/*
 * Exercises the main screen under Robolectric with config values stored in shared preferences
 * before each screen starts. The tests cover the camera permission gate for the call, video and
 * chat buttons, the interstitial flow on AdMob and IronSource including the rewarded video on the
 * numbered click, offline, expired and cross-screen ads, the rate, share and more links with their
 * fallbacks, and where the banner goes. Log lines under the app's tag show which ad steps ran, so
 * logs are cleared before each step checked.
 */
package com.sellebex.funnycallblippifun.prank;

import static com.sellebex.funnycallblippifun.prank.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.sellebex.funnycallblippifun.prank.Activities.Chat_Room;
import com.sellebex.funnycallblippifun.prank.ActvitiesWaiting.Waiting_Call;
import com.sellebex.funnycallblippifun.prank.ActvitiesWaiting.Waiting_video;
import com.sellebex.funnycallblippifun.prank.Conts.Edit_Here;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.adsPack.AdmobInterstitals;
import com.sellebex.funnycallblippifun.prank.adsPack.IronInterstitals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 6 to 14: the main screen's buttons, the ad flow and the banners. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void callVideoAndChatAskForTheCameraThenOpenTheirScreens() {
        // The interstitial network is set to "none", so no ad stands between a click and its
        // screen.
        MainActivity main = main(bUtils.string_x_inter, "none");
        click(main, R.id.start_call);
        assertEquals("Permission Needed.", ShadowToast.getTextOfLatestToast());
        // Without the camera permission a toast is shown and the camera permission is requested.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // only the permission is asked: no ad, no screen
        idle(3000);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
        // After 3 s the only started activity is the permission request, so no screen opened.
        assertNull(shadowOf(app()).getNextStartedActivity());

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.start_call);
        // Once the permission is granted, each of the three buttons opens its screen within 300
        // ms.
        opened(300, Waiting_Call.class);
        click(main, R.id.start_Video);
        opened(300, Waiting_video.class);
        click(main, R.id.start_chat);
        opened(300, Chat_Room.class);

        main.onBackPressed();
        // The first back shows a toast instead of leaving.
        assertEquals("Press Again to Exit!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adFlowShowsTheChosenNetworksAdThenOpensTheNextScreen() {
        // the only test that clicks through IronSource: adsLister counts those clicks for the whole process
        MainActivity main = main(bUtils.string_active__ads, "admob,ironsource", bUtils.string_x_inter, bUtils.adIron,
                bUtils.string_videoafter, "2", bUtils.string_iron_reward_id, "reward-placement");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        IronInterstitals.load_IronAds(main);
        // Idling delivers the load, and the log is cleared so only the click's steps are checked.
        idle(0);
        ShadowLog.clear();
        click(main, R.id.start_call);
        opened(2000, Waiting_Call.class);
        assertTrue(logged("IronSource Interstitial Show Succeeded"));
        // The first click shows and closes the IronSource interstitial, then opens the call
        // screen.
        assertTrue(logged("IronSource Interstitial closed"));

        // the click numbered Reward_Video_after gets the rewarded video instead
        ShadowLog.clear();
        click(main, R.id.start_Video);
        opened(2000, Waiting_video.class);
        assertTrue(logged("Reward Rewarded --> reward-placement"));
        // The second click shows the rewarded video and no interstitial.
        assertFalse(logged("IronSource Interstitial open"));

        // Switching the chosen network to AdMob and loading its interstitial makes the chat click
        // show AdMob.
        store(bUtils.string_x_inter, bUtils.adAdmob);
        AdmobInterstitals.load_AdmobAds(main);
        idle(0);
        ShadowLog.clear();
        click(main, R.id.start_chat);
        opened(2000, Chat_Room.class);
        assertTrue(logged("Admob Interstitial closed"));

        // offline no new ad loads, so the next click has none: it goes on at once and loads one
        network(false);
        click(main, R.id.start_chat);
        // Offline, the previous ad is used up and none loads, so the click opens the chat without
        // an ad.
        opened(2000, Chat_Room.class);
        network(true);
        ShadowLog.clear();
        click(main, R.id.start_chat);
        opened(2000, Chat_Room.class);
        assertTrue(logged("Admob Interstitial loading..."));
        assertFalse(logged("Admob Interstitial closed"));
        // Back online the next click also shows no ad and starts a new load, which completes.
        assertTrue(logged("Admob Interstitial Loaded"));

        // an ad that fails to show (an hour old, expired) is dropped and a new one loads for the next click
        idle(3_600_000);
        ShadowLog.clear();
        click(main, R.id.start_chat);
        opened(2000, Chat_Room.class);
        assertTrue(logged("Admob Interstitial failed to show"));
        click(main, R.id.start_chat);
        opened(2000, Chat_Room.class);
        // The failed ad is dropped and a new one loaded, so the following click shows and closes
        // it.
        assertTrue(logged("Admob Interstitial closed"));

        // an ad loaded on another screen (the splash) goes on from the screen that shows it
        MainActivity loader = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdmobInterstitals.load_AdmobAds(loader);
        idle(0);
        click(main, R.id.start_chat);
        opened(2000, Chat_Room.class);
        // The ad was loaded by another main screen, yet the toast after it belongs to the screen
        // that clicked.
        assertSame(main, ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext"));
        store(bUtils.string_x_inter, bUtils.adIron);
        IronInterstitals.load_IronAds(loader);
        idle(0);
        click(main, R.id.start_chat);
        opened(2000, Chat_Room.class);
        // The same holds for an IronSource interstitial loaded on the other screen.
        assertTrue(logged("IronSource Interstitial closed"));
        assertSame(main, ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext"));

        // a network that is not active shows nothing
        store(bUtils.string_active__ads, bUtils.adIron, bUtils.string_x_inter, bUtils.adAdmob);
        click(main, R.id.start_chat);
        // AdMob is chosen but only IronSource is active, so the chat opens within 300 ms with no
        // ad.
        opened(300, Chat_Room.class);
    }

    @Test
    public void rateShareAndMoreOpenTheStoreOrSayNoAppIsThere() {
        MainActivity main = main();
        String store = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        click(main, R.id.rate);
        // Without activity checks, rate first starts the store app's market URI.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(app()).getNextStartedActivity().getDataString());
        // With activity checks on, an intent no app handles is not started, so rate falls back to
        // the web page once that is handled.
        shadowOf(app()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=" + main.getPackageName();
        handled(view(web));
        click(main, R.id.rate);
        assertEquals(web, shadowOf(app()).getNextStartedActivity().getDataString());

        click(main, R.id.share);
        // With no ACTION_SEND handler share shows the not-available message.
        assertEquals(Edit_Here.NotAvailableMessage, ShadowToast.getTextOfLatestToast());
        handled(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        click(main, R.id.share);
        Intent share = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app name, a fixed phrase and the store link.
        assertEquals(main.getString(R.string.app_name) + " ** Install from this link : " + store, share.getStringExtra(Intent.EXTRA_TEXT));

        // The toast is reset so the check for more reads a toast shown by that click.
        ShadowToast.reset();
        click(main, R.id.more);
        assertEquals(Edit_Here.NotAvailableMessage, ShadowToast.getTextOfLatestToast());
        String developer = "https://play.google.com/store/apps/developer?id=" + Edit_Here.DevlopperName;
        handled(view(developer));
        click(main, R.id.more);
        // Once the developer page is handled, more opens it.
        assertEquals(developer, shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannersGoIntoTheScreenAsTheConfigChooses() {
        MainActivity main = main(bUtils.string_active__ads, "admob,ironsource", bUtils.string_x_banner, bUtils.adAdmob);
        FrameLayout frame = main.findViewById(R.id.AdFramebanner);
        // With AdMob as the banner choice onCreate puts an AdView in the frame.
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof AdView);

        // the IronSource banner comes in onResume, the last one destroyed first
        store(bUtils.string_x_banner, bUtils.adIron);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        frame = controller.get().findViewById(R.id.AdFramebanner);
        View first = frame.getChildAt(0);
        assertTrue(first instanceof IronSourceBannerLayout);
        controller.pause().resume();
        // After pause and resume the first IronSource banner is detached and a different one fills
        // the frame.
        assertNull(first.getParent());
        assertEquals(1, frame.getChildCount());
        assertNotSame(first, frame.getChildAt(0));

        store(bUtils.string_active__ads, bUtils.adAdmob);
        frame = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.AdFramebanner);
        // IronSource chosen but not active leaves the frame empty.
        assertEquals(0, frame.getChildCount());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}

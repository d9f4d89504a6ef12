/*
 * Runs the whole start under Robolectric: the stub server answers the config fetch, the launcher's
 * splash stores the config in shared preferences and starts AdMob, and the main screen opens
 * within 8 seconds while the splash finishes. The fetch answers on another thread, so the test
 * waits on the log rather than only idling the looper.
 */
package com.sellebex.funnycallblippifun.prank;

import static com.sellebex.funnycallblippifun.prank.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sellebex.funnycallblippifun.prank.Conts.bUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1, 2 and 5: the app starts from its launcher, stores the remote config and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherFetchesTheConfigStartsTheAdsAndOpensTheMainScreen() throws Exception {
        // The stub config file is served with status 200 from 127.0.0.1.
        serve(200, config().toString());
        network(true);
        assertTrue(app() instanceof mApp);
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The launcher entry of the package is the splash screen.
        assertEquals(splashActivity.class.getName(), launch.getComponent().getClassName());

        splashActivity splash = Robolectric.buildActivity(splashActivity.class, launch).setup().get();
        idle(1000);
        // The fetch runs off the main thread, so the test polls the log until the completion line
        // appears.
        waitFor(() -> logged("Json Completed"));
        // The stored values are the ones in the stub config file.
        assertEquals("dont_change_this", prefs().getString(bUtils.string_json, null));
        assertEquals("admob,ironsource", prefs().getString(bUtils.string_active__ads, null));
        assertEquals("ironsource-rewarded", prefs().getString(bUtils.string_iron_reward_id, null));
        assertEquals("3", prefs().getString(bUtils.string_videoafter, null));

        // AdMob is started and preloads the interstitial that Ad__X__Interstitial names
        idle(100);
        assertTrue(logged("admob sdk Completed"));
        assertTrue(logged("Admob Interstitial Loaded"));

        // The main screen is started within 8000 ms of looper time and the splash is closed.
        opened(8000, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}

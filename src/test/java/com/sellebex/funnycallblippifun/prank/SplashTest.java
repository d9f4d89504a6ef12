/*
 * Checks the splash gate under Robolectric: a config whose json field differs from the expected
 * constant stops with an error toast, and a suspended app shows the update dialog with its Update
 * and Close buttons. A second test serves bad answers and shows that each logs its error, keeps
 * the stored config and still runs the gate on it, and that offline no fetch is made.
 * splashAfterFetch from the helpers serves an answer, starts the splash and waits for the fetch's
 * log line.
 */
package com.sellebex.funnycallblippifun.prank;

import static com.sellebex.funnycallblippifun.prank.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sellebex.funnycallblippifun.prank.Conts.bMethodes;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 3 and 4: the config gate, the update dialog and the fetch's error paths. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void gateStopsOnAChangedConfigAndShowsTheUpdateDialogForASuspendedApp() throws Exception {
        splashActivity splash = splashAfterFetch(200, config(bUtils.Constant_json, "changed").toString());
        // A changed json field stops the start with "Error /:" and hides the progress bar.
        assertEquals("Error /:", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, splash.findViewById(R.id.prog).getVisibility());

        // A suspendApp of "yes" opens the update dialog instead.
        splash = splashAfterFetch(200, config(bUtils.Constant_suspendApp, "yes").toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version is out", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Please install the new version of the app.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, splash.findViewById(R.id.prog).getVisibility());

        // Update opens the store app, else the store page
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Update first starts the market URI for the package the config names.
        assertEquals("market://details?id=com.example.newapp", shadowOf(app()).getNextStartedActivity().getDataString());
        shadowOf(app()).checkActivities(true);
        handled(view("https://play.google.com/store/apps/details?id=com.example.newapp"));
        // With activity checks on and only the web page handled, Update opens the store page.
        click(updateDialog(splash), DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newapp", shadowOf(app()).getNextStartedActivity().getDataString());

        network(false);
        click(updateDialog(splash), DialogInterface.BUTTON_POSITIVE);
        // Offline, Update shows "No Internet" and starts nothing.
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());

        // Close vibrates and closes
        dialog = updateDialog(splash);
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        // Close dismisses the dialog and vibrates for 40 ms.
        assertEquals(40, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void badAnswersKeepTheStoredConfigAndOfflineFetchesNothing() throws Exception {
        // A good fetch stores "earlier" as the new app title, the value the bad answers must not
        // replace.
        splashAfterFetch(200, config(bUtils.Constant_json, "changed", bUtils.Constant_newAppTitle, "earlier").toString());

        // Each row is a status, a body and the log text the fetch must write.
        String[][] answers = {
                {"200", "not json", "Json ANError"},
                {"200", config(bUtils.Constant_pkg, null, bUtils.Constant_newAppTitle, "later").toString(), "Json JSONException"},
                {"500", config(bUtils.Constant_newAppTitle, "later").toString(), "Json ANError HTTP status 500"}};
        for (String[] answer : answers) {
            ShadowToast.reset();
            splashAfterFetch(Integer.parseInt(answer[0]), answer[1]);
            assertTrue(answer[2], logged(answer[2]));
            // The stored title stays "earlier" after each failed fetch.
            assertEquals("earlier", prefs().getString(bUtils.string_newAppTitle, null));
            // the gate runs on what was stored
            assertEquals("Error /:", ShadowToast.getTextOfLatestToast());
        }

        network(false);
        int fetched = requests.get();
        Robolectric.buildActivity(splashActivity.class).setup();
        idle(2000);
        assertEquals("No Internet /:", ShadowToast.getTextOfLatestToast());
        // Offline the splash shows "No Internet /:" and the request count does not grow.
        assertEquals(fetched, requests.get());
    }

    private static AlertDialog updateDialog(splashActivity splash) {
        // Builds a fresh update dialog on the splash, since a clicked one has closed.
        bMethodes.UpdateDialog(splash);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        // Idling before and after the click lets the dialog finish showing and its posted handlers
        // run.
        idle(0);
        dialog.getButton(button).performClick();
        idle(0);
    }
}

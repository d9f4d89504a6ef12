/*
 * Static helpers used across the app: a short click vibration, a connectivity test that the ad
 * classes check before loading, an error-level logger, and a store update dialog. UpdateDialog
 * ties them together. It reads the target package, title and message from the xdSharedPref
 * preferences file. Each of its buttons vibrates, and Update opens the store page only when
 * Network_Checker reports a connection.
 */
package com.sellebex.funnycallblippifun.prank.Conts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sellebex.funnycallblippifun.prank.R;

public class bMethodes {

    /**
     * Vibrator
     * The vibration function that work on click
     */
    public static void vibrat_launcher(Context context) {
        // Does nothing when the device has no vibrator. The API 26 branch and the older branch
        // both give a 40 ms pulse at default strength.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                v.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(40);
            }
        }

    }

    /**
     * Check if there are any network is connected
     * true is connected
     * false is not
     **/
    public static boolean Network_Checker(Context context) {
        boolean Wifi = false;
        boolean Mobile = false;

        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network counts only when its type name is WIFI or MOBILE, ignoring case, and it is
        // connected. Any other type, such as ethernet, leaves the result false, and an empty array
        // returns false.
        NetworkInfo[] infoAvaliable = conn.getAllNetworkInfo();
        for (NetworkInfo info : infoAvaliable) {

            if (info.getTypeName().equalsIgnoreCase("WIFI")) {
                if (info.isConnected()) {
                    Wifi = true;
                }
            }
            if (info.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (info.isConnected()) {
                    Mobile = true;
                }
            }
        }

        return Wifi || Mobile;
    }

    public static void mlogger (String text){

        Log.e("xdxd_"," "+text);

    }

    public static void UpdateDialog(Activity activity){

        // Each missing key falls back to the literal "default", so an empty store gives a dialog
        // titled "default" that points at package "default".
        SharedPreferences pref = activity.getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);

        String strPkg = pref.getString(bUtils.string_newAppPackage, "default");
        String strTitle = pref.getString(bUtils.string_newAppTitle, "default");
        String strMsg = pref.getString(bUtils.string_newAppMessage, "default");

        AlertDialog.Builder builder = new AlertDialog.Builder( activity, R.style.mDialog);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(strTitle);
        // The dialog is not cancelable, so back presses and outside taps do nothing; only the
        // Update or Close button closes it.
        builder.setCancelable(false);
        builder.setMessage(strMsg);
        builder.setPositiveButton("Update", (dialog, which) -> {

            bMethodes.vibrat_launcher(activity);
            if (Network_Checker( activity)) {
                try {
                    // The market scheme needs a store app to handle it. Without one, the
                    // ActivityNotFoundException leads to the store web URL instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + strPkg)));
                } catch (ActivityNotFoundException anfe) {

                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + strPkg)));
                }
            } else {
                Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            }
        });

        builder.setNeutralButton("Close", (dialog, which) -> bMethodes.vibrat_launcher( activity));




        AlertDialog alertD = builder.create();
        alertD.show();

    }
}

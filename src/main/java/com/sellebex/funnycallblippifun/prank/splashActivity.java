/*
 * Launch screen. When a network connection is available, it waits one second and then downloads a
 * remote JSON configuration, copying each field into shared preferences. Whether the download
 * succeeds or fails, load__sdk then reads those preferences: a marker value decides whether the
 * configuration is usable, a suspend flag shows an update dialog, and a package-name mismatch
 * exits the process. On the normal path, go__sdk initializes the IronSource and/or AdMob SDKs
 * named in the active-ads setting and preloads the chosen interstitial. After eight seconds it
 * opens MainActivity, which reads the same preferences.
 */
package com.sellebex.funnycallblippifun.prank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.sellebex.funnycallblippifun.prank.Conts.Edit_Here;
import com.sellebex.funnycallblippifun.prank.Conts.bMethodes;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.Conts.itemsless;
import com.sellebex.funnycallblippifun.prank.adsPack.AdmobInterstitals;
import com.sellebex.funnycallblippifun.prank.adsPack.IronInterstitals;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class splashActivity extends AppCompatActivity {
    ProgressBar progressBar;

    /**
     * Receives retrieve()'s return value, which is always null, so after the delayed call this
     * field holds null; the fetched settings live only in shared preferences.
     */
    static ArrayList<itemsless> arrayList = new ArrayList<>();

    /**
     * Back ends the whole process immediately, even while the fetch or the delayed navigation is
     * still pending.
     */
    @Override
    public void onBackPressed() {
        finish();
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash__activity);
        progressBar = findViewById(R.id.prog);
        progressBar.setIndeterminate(true);
        // Without a network the screen only shows a toast; no fetch starts and the indeterminate
        // spinner keeps running with no navigation.
        if (bMethodes.Network_Checker(getApplicationContext())) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Posted one second later on the main looper; retrieve only enqueues the request, and
            // the result arrives through the listener callbacks.
            handler.postDelayed(() -> arrayList = new mr_JsonFile(splashActivity.this).retrieve(), 1000);
        } else {
            Toast.makeText(this, "No Internet /:", Toast.LENGTH_LONG).show();
        }
    }


    // Fetches the remote config and stores its values in the shared preferences
    class mr_JsonFile {
        Activity activity;

        mr_JsonFile(Activity activity) {
            this.activity = activity;
        }

        /**
         * Every outcome (success, malformed JSON, network error) ends in load__sdk, so startup
         * always continues, using whatever values the preferences already hold.
         */
        ArrayList<itemsless> retrieve() {

            AndroidNetworking.get(Edit_Here.file_Link)
                    .setPriority(Priority.HIGH)
                    .setTag("tagspl")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            String active__ads, admob_inter, admob_banner, app_code,
                                    iron_interstitial, iron_banner, iron_reward,
                                    x_inter, x_banner, json, suspendApp,
                                    newAppPackage, newAppTitle, newAppMessage, videoafter, pkg;

                            try {
                                // The response is re-parsed from its string form, and the array
                                // must sit under the key bUtils.var_controllArray. If that key is
                                // absent, getJSONArray throws and control goes to the catch block.
                                JSONArray jsonArray = new JSONObject(String.valueOf(response))
                                        .getJSONArray(bUtils.var_controllArray);
                                // Every element writes the same keys, so with several elements the
                                // last complete one wins. An empty array writes nothing, and
                                // values from earlier runs remain.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject parts = jsonArray.getJSONObject(i);
                                    // getString throws JSONException when a key is missing.
                                    // Because the editor is only created after all sixteen reads,
                                    // an element with a missing field saves none of its values.
                                    active__ads = parts.getString(bUtils.Constant_active__ads);
                                    admob_inter = parts.getString(bUtils.Constant_admob_inter);
                                    admob_banner = parts.getString(bUtils.Constant_admob_banner);
                                    app_code = parts.getString(bUtils.Constant_iron_app);
                                    iron_interstitial = parts.getString(bUtils.Constant_iron_interstitial);
                                    iron_banner = parts.getString(bUtils.Constant_iron_banner);
                                    iron_reward = parts.getString(bUtils.Constant_iron_reward);
                                    x_inter = parts.getString(bUtils.Constant_x_inter);
                                    x_banner = parts.getString(bUtils.Constant_x_banner);
                                    json = parts.getString(bUtils.Constant_json);
                                    suspendApp = parts.getString(bUtils.Constant_suspendApp);
                                    newAppPackage = parts.getString(bUtils.Constant_newAppPackage);
                                    newAppTitle = parts.getString(bUtils.Constant_newAppTitle);
                                    newAppMessage = parts.getString(bUtils.Constant_newAppMessage);
                                    videoafter = parts.getString(bUtils.Constant_videoafter);
                                    pkg = parts.getString(bUtils.Constant_pkg);

                                    // Each element gets its own editor. apply updates the
                                    // in-memory preferences at once and writes to disk in the
                                    // background, so load__sdk sees the new values immediately.
                                    SharedPreferences.Editor editor = getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE).edit();

                                    editor.putString(bUtils.string_admob_inter, admob_inter);
                                    editor.putString(bUtils.string_admob_banner, admob_banner);
                                    editor.putString(bUtils.string_active__ads, active__ads);
                                    editor.putString(bUtils.string_iron_app_id, app_code);
                                    editor.putString(bUtils.string_iron_interstitial_id, iron_interstitial);
                                    editor.putString(bUtils.string_iron_banner_id, iron_banner);
                                    editor.putString(bUtils.string_iron_reward_id, iron_reward);
                                    editor.putString(bUtils.string_x_inter, x_inter);
                                    editor.putString(bUtils.string_x_banner, x_banner);
                                    editor.putString(bUtils.string_json, json);
                                    editor.putString(bUtils.string_suspendApp, suspendApp);
                                    editor.putString(bUtils.string_newAppPackage, newAppPackage);
                                    editor.putString(bUtils.string_newAppTitle, newAppTitle);
                                    editor.putString(bUtils.string_newAppMessage, newAppMessage);
                                    editor.putString(bUtils.string_videoafter, videoafter);
                                    editor.putString(bUtils.string_pkg, pkg);
                                    editor.apply();
                                }
                                bMethodes.mlogger("Json Completed");
                                load__sdk();


                            } catch (JSONException e) {
                                bMethodes.mlogger("Json JSONException " + e.getMessage());
                                // Elements saved before the failing one keep their values, so
                                // load__sdk may run on a mix of new and old settings.
                                load__sdk();
                            }

                        }

                        @Override
                        public void onError(ANError error) {
                            // Network or HTTP failures are only logged; load__sdk decides from the
                            // previously stored values.
                            bMethodes.mlogger("Json ANError " + error.getMessage());
                            load__sdk();
                        }
                    });
            return null;
        }
    }


    /**
     * Any marker other than "dont_change_this", including the default used when nothing was ever
     * saved, hides the spinner, shows an error toast and stops there.
     */
    private void load__sdk() {
        SharedPreferences sp = getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);
        String mJson = sp.getString(bUtils.string_json, "00000");
        String mSuspend = sp.getString(bUtils.string_suspendApp, "no");
        // Defaults to this app's own package, so a configuration without a pkg value passes the
        // package check below.
        String package_name = sp.getString(bUtils.string_pkg, getPackageName());
        if (mJson.equals("dont_change_this")) {
            // The suspend check comes first: with "yes" the update dialog is shown and the package
            // check and navigation never run.
            if (mSuspend.equals("yes")) {
                bMethodes.UpdateDialog(this);
                progressBar.setVisibility(View.GONE);
            } else if (package_name.equals(getPackageName())) {
                go__sdk();
            } else {
                // A stored package name different from this app's own ends the process.
                finish();
                System.exit(0);
            }

        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Error /:", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * The active-ads value is tested by substring, so one value that names both networks
     * initializes both SDKs. The interstitial choice in x_inter must match a network name exactly.
     */
    private void go__sdk() {
        SharedPreferences sp = getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);
        String active__ads = sp.getString(bUtils.string_active__ads, "default");
        String x__inter = sp.getString(bUtils.string_x_inter, "default");

        if (active__ads.contains(bUtils.adIron)) {
            init_iron_sdk();
        }

        if (active__ads.contains(bUtils.adAdmob)) {
            // Initialization completes asynchronously, and the AdMob interstitial is only
            // preloaded from inside this callback.
            MobileAds.initialize(getApplicationContext(), initializationStatus -> {
                bMethodes.mlogger("admob sdk Completed");
                if (x__inter.equals(bUtils.adAdmob)) {
                    AdmobInterstitals.load_AdmobAds(splashActivity.this);
                }
            });
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // The fixed 8000 ms delay is not tied to either SDK's callbacks, so MainActivity opens
        // even if loading is still in progress. finish removes the splash screen from the back
        // stack.
        handler.postDelayed(() -> {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }, 8000);

    }


    private void init_iron_sdk() {

        SharedPreferences sp = getSharedPreferences(bUtils.xdSharedPref, Context.MODE_PRIVATE);
        // Falls back to "xxxxx" when no app key was stored.
        String app_key = sp.getString(bUtils.string_iron_app_id, "xxxxx");
        String x__inter = sp.getString(bUtils.string_x_inter, "default");

        // The integration check and user-id setup run only when the Edit_Here debug flag is
        // exactly "yes".
        if (Edit_Here.DEBUG__IRONSOURCE.equals("yes")) {
            IntegrationHelper.validateIntegration(this);
            IronSource.setUserId(IronSource.getAdvertiserId(getApplicationContext()));
        }
        // Registers interstitial, banner and rewarded-video units in a single init call, which the
        // banner and interstitial code elsewhere depends on.
        IronSource.init(this, app_key, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.REWARDED_VIDEO);

        Handler handler = new Handler(Looper.getMainLooper());
        // The interstitial load starts 3000 ms after init and only when x_inter equals the
        // IronSource name exactly; it runs inside go__sdk's 8000 ms wait.
        handler.postDelayed(() -> {
            if (x__inter.equals(bUtils.adIron)) {
                IronInterstitals.load_IronAds(splashActivity.this);
            }
        }, 3000);
    }

}

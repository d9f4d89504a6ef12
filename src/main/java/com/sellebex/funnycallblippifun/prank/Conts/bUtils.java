/*
 * Holds the preference file name, the keys read from it, and the two network names that the ad
 * code matches against. Keys starting with string_ are looked up in the xdSharedPref file by the
 * ad and update helpers. Each Constant_ entry pairs with one of them by name.
 */
package com.sellebex.funnycallblippifun.prank.Conts;

public class bUtils {

    /**
     * This is the file name passed to getSharedPreferences in private mode wherever these keys are
     * read.
     */
    public static String xdSharedPref = "GfxSharedGuide";


    public static String Constant_x_inter = "Ad__X__Interstitial";
    public static String Constant_x_banner = "Ad__X__Banner";

    /**
     * adsLister compares this value with equals, so it picks an interstitial network only when it
     * is exactly adAdmob or adIron. Any other value skips the ad and goes straight to the next
     * screen.
     */
    public static String string_x_inter = "str_x_inter";
    public static String string_x_banner = "str_x_banner";

    //Network Active
    public static String Constant_active__ads = "Active_Ad_network";

    /**
     * This value is checked with contains rather than equals, so one stored value can enable both
     * networks: "admob ironsource" passes the check for each.
     */
    public static String string_active__ads = "strActive_Ad_network";

    //ironSource ads SharedPref
    public static String Constant_iron_app = "IronSource_App_Key";
    public static String Constant_iron_banner = "IronSource_banner_Placement";
    public static String Constant_iron_interstitial = "IronSource_interstitial_Placement";
    public static String Constant_iron_reward = "IronSource_rewarded_Placement";

    public static String string_iron_app_id = "strIronSource_App_Key";
    /**
     * Each ironSource reader supplies its own fallback string here rather than "default".
     */
    public static String string_iron_banner_id = "strIronSource_banner";
    public static String string_iron_interstitial_id = "strIronSource_interstitial";
    public static String string_iron_reward_id = "strIronSource_reward";

    //Admob ads SharedPref
    public static String Constant_admob_banner = "Admob_banner";
    public static String Constant_admob_inter = "Admob_interstitial";

    public static String string_admob_banner = "strAdmob_banner";
    public static String string_admob_inter = "strAdmob_interstitial";


    //Others 1 >>>
    public static String Constant_json = "Json_Checker";
    public static String Constant_pkg = "Package_name";

    public static String string_json = "str_json";
    public static String string_pkg = "str_Package_name";


    //Others 2 ...
    public static String Constant_suspendApp = "App_suspended";

    public static String string_suspendApp = "strApp_suspended";

    //others 3 ...
    public static String Constant_newAppPackage = "NewApp_package";
    public static String Constant_newAppTitle = "NewApp_title";
    public static String Constant_newAppMessage = "NewApp_message";

    public static String string_newAppPackage = "strNewApp_package";
    public static String string_newAppTitle = "strNewApp_title";
    public static String string_newAppMessage = "strNewApp_message";




    public static String Constant_videoafter = "Reward_Video_after";

    public static String string_videoafter = "str_Reward_Video_after";

    // Json object
    public static String var_controllArray = "Json_Data";

    //Admob and ironSource names
    public static String adAdmob = "admob";
    public static String adIron = "ironsource";
}

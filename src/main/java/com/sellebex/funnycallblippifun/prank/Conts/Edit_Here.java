package com.sellebex.funnycallblippifun.prank.Conts;

/**
 Editable variables of the app**/
public class Edit_Here {


    /**
     ADVERTISEMENT
     ironSource debug switch*/

    public static String DEBUG__IRONSOURCE = "no";

    //***************************************************************************************************//
    /**
     the loading dialogs for every ad networks*/
    // Read by every interstitial and reward show path as a delay in milliseconds, so 1500 keeps
    // the progress dialog up for 1.5 seconds.
   public static int loading_ad_dialog = 1500;

    //***************************************************************************************************//

    public static String DevlopperName = "Example Developer";

    public static String NotAvailableMessage = "There is no app available";


    /** default link to the json file**/
    public static String file_Link = "https://data.example/fakecall.json?dl=1";


}

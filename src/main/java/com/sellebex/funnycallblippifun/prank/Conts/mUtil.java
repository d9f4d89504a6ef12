/*
 * Navigation in two steps. A screen first records a destination code with activity_code. After an
 * ad closes or is skipped, gotoNextActivity reads that code back and either opens the matching
 * screen or calls the matching static method. Both steps share one private preferences file and
 * key, so the code recorded last wins.
 */
package com.sellebex.funnycallblippifun.prank.Conts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sellebex.funnycallblippifun.prank.Activities.Chat_Room;
import com.sellebex.funnycallblippifun.prank.ActivitiesAccepts.Accept_Call;
import com.sellebex.funnycallblippifun.prank.ActivitiesAccepts.Accept_Video;
import com.sellebex.funnycallblippifun.prank.ActvitiesWaiting.Waiting_Call;
import com.sellebex.funnycallblippifun.prank.ActvitiesWaiting.Waiting_video;

public class mUtil {


    /** codes of the activities to launch next, according to the one chosen*/

    public static String to__calling = "to__callingx";
    public static String to__calling2 ="to__calling2x";

    public static String to__chat = "to__chatx";
    public static String to__video = "to__videox";
    public static String to__video2 = "to__video2x";



    /**stores the code of the activity to launch next*/
    public static void activity_code (Activity context, String code){

        //we put on previous activity
        SharedPreferences pref = context.getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // later gotoNextActivity in the same process already sees the new code.
        editor.putString("x_valuex_value",code);
        editor.apply();

    }

    public  static void gotoNextActivity(Activity activity){

        //we put on activity we want to go
        SharedPreferences pref = activity.getSharedPreferences("shared_pref_file_name", Context.MODE_PRIVATE);
        // If activity_code was never called, this reads "default". That matches no branch, so only
        // the toast appears and nothing opens.
        String code = pref.getString("x_valuex_value", "default");
        Toast.makeText(activity,"Loading...",Toast.LENGTH_SHORT).show();


        // The lambda runs on the main looper 300 ms after the toast, whatever thread called this
        // method.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    if (code.equals(to__calling)) {

                        activity.startActivity(new Intent(activity, Waiting_Call.class));

                    } else if (code.equals(to__calling2)) {

                        // This branch and the to__video2 branch start no activity; each calls a
                        // static method on an accept screen class instead.
                        Accept_Call.call_killer();

                    } else if(code.equals(to__chat)){

                        Intent intent = new Intent(activity, Chat_Room.class);
                        activity.startActivity(intent);

                    }else if (code.equals(to__video)){

                        activity.startActivity(new Intent(activity, Waiting_video.class));

                    }else if (code.equals(to__video2)) {

                        Accept_Video.video_killer();

                    }
                }, 300L);

    }



}

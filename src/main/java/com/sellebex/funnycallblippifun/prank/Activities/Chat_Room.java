/*
 * Runs a fake chat screen: each non-blank message is added to the list at once, and 1.5 seconds
 * later the hero's next reply from the hero_replies array is added, cycling back to the first
 * after the last. The adapter, the reply array and the reply index are fields shared by onCreate
 * and the send listener. onCreate places one banner through adsLister, and each onResume calls
 * killer_banner before asking adsLister for the IronSource banner.
 */
package com.sellebex.funnycallblippifun.prank.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;
import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.MainActivity;
import com.sellebex.funnycallblippifun.prank.R;
import com.sellebex.funnycallblippifun.prank.adsPack.IronBanner;
import com.sellebex.funnycallblippifun.prank.adsPack.adsLister;

import java.util.ArrayList;

/**
 * Fake chat with the hero. Every message sent is answered after a short delay with the next of
 * the hero's replies, in turn.
 */
public class Chat_Room extends AppCompatActivity {
    ListView chat_list;
    EditText chat_text;
    Button chat_send;
    ArrayAdapter<String> messages;
    String[] hero_replies;
    /**
     * Index into hero_replies of the next answer; it starts at 0 and wraps, so with three replies
     * it runs 0, 1, 2, 0.
     */
    int next_reply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_room);
        adsLister.display_banner_admob(this);

        chat_list = findViewById(R.id.chat_list);
        chat_text = findViewById(R.id.chat_text);
        chat_send = findViewById(R.id.chat_send);

        hero_replies = getResources().getStringArray(R.array.hero_replies);
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        chat_list.setAdapter(messages);

        chat_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means a message of only spaces counts as empty below.
                String text = chat_text.getText().toString().trim();
                // An empty message is not sent.
                if (text.isEmpty()) {
                    return;
                }
                messages.add(getString(R.string.me) + ": " + text);
                chat_text.setText("");

                // The reply text is fixed now, not inside the delayed task, and the index moves on
                // at once, so two quick sends still get two different replies in order.
                String reply = getString(R.string.hero_name) + ": " + hero_replies[next_reply];
                // With three replies and next_reply at 2, the index becomes (2 + 1) % 3 = 0.
                next_reply = (next_reply + 1) % hero_replies.length;
                // The reply is posted to the main looper 1500 ms later; a second message sent
                // within that time lands before the first reply.
                new Handler(Looper.getMainLooper()).postDelayed(() -> messages.add(reply), 1500);
            }
        });
    }

    /**
     * Destroys the banner held in IronBanner.iron_banner, but only when IronSource is both an
     * active network and the chosen banner network.
     */
    private void killer_banner() {
        if (MainActivity.mActive_ads.contains(bUtils.adIron))
            if (MainActivity.xBanner.equals(bUtils.adIron)) {
                IronSource.destroyBanner(IronBanner.iron_banner);
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The old IronSource banner is destroyed before a new one is displayed.
        killer_banner();
        adsLister.display_banner_iron(this);
    }
}

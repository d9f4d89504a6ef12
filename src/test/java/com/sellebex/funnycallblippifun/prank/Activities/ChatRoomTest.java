/*
 * Checks the chat screen under Robolectric: a message shows at once and empties the field, each
 * one gets the next hero reply after 1500 ms of looper time, and a blank message adds nothing.
 * send types into the field and clicks the button; lines reads the adapter's items back as
 * strings.
 */
package com.sellebex.funnycallblippifun.prank.Activities;

import static com.sellebex.funnycallblippifun.prank.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import com.sellebex.funnycallblippifun.prank.Conts.bUtils;
import com.sellebex.funnycallblippifun.prank.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 19: the fake chat with the hero. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

    @Test
    public void heroAnswersEachMessageInTurnAndEmptyOnesAreNotSent() {
        // AdMob is stored as the only active network and the banner choice, so killer_banner's
        // IronSource branch is skipped.
        main(bUtils.string_active__ads, bUtils.adAdmob, bUtils.string_x_banner, bUtils.adAdmob);
        Chat_Room chat = Robolectric.buildActivity(Chat_Room.class).setup().get();
        assertTrue(chat.chat_list.getHeight() > 0);
        String[] replies = chat.getResources().getStringArray(R.array.hero_replies);

        send(chat, "Hi");
        assertEquals(Arrays.asList("You: Hi"), lines(chat));
        assertEquals("", chat.chat_text.getText().toString());
        // Idling 1500 ms runs the reply to "Hi" before the next send, so the lines alternate.
        idle(1500);
        send(chat, "Who is this?");
        idle(1500);
        assertEquals(Arrays.asList("You: Hi", "Hero: " + replies[0], "You: Who is this?", "Hero: " + replies[1]), lines(chat));

        // Two spaces trim to empty, so neither a line nor a reply is added and the count stays at
        // 4.
        send(chat, "  ");
        idle(1500);
        assertEquals(4, lines(chat).size());
    }

    private static void send(Chat_Room chat, String text) {
        chat.chat_text.setText(text);
        chat.findViewById(R.id.chat_send).performClick();
    }

    private static List<String> lines(Chat_Room chat) {
        ListAdapter list = chat.chat_list.getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each item is one of the "name: text" strings the activity added.
            lines.add((String) list.getItem(i));
        }
        return lines;
    }
}

/*
 * Robolectric tests of saved messages. Text is saved from the voice typing keyboard, the list is
 * opened from the keyboard's toolbar menu, and the first row opens the details screen. One test
 * checks the details screen's edit, share and delete actions and the empty list shown after
 * delete. The other follows the back key from details to list to Dashboard, then repeats the
 * details path with ad fill on.
 */
package com.jalrarel.tamilwhatsappstickers.voice;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalrarel.tamilwhatsappstickers.R;
import com.jalrarel.tamilwhatsappstickers.VTK_Saveddetails;
import com.jalrarel.tamilwhatsappstickers.VTK_Savedmessage;
import com.jalrarel.tamilwhatsappstickers.Voicetypingkeyboard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.jalrarel.tamilwhatsappstickers.voice.VoiceTypingTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceSavedMessagesTest {
    Voicetypingkeyboard kb;

    @Before
    public void setUp() {
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
        kb = keyboard();
    }

    VTK_Savedmessage savedList() {
        ((Toolbar) kb.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.saved_messages, 0);
        return open(kb, VTK_Savedmessage.class);
    }

    /**
     * Builds row 0 from the adapter and clicks it, so the details shown are always those of the
     * first listed message.
     */
    VTK_Saveddetails details(String text) {
        kb.editText.setText(text);
        click(kb, R.id.save);
        VTK_Savedmessage list = savedList();
        ListView lv = list.listView;
        View row = lv.getAdapter().getView(0, null, lv);
        lv.performItemClick(row, 0, 0);
        return open(list, VTK_Saveddetails.class);
    }

    /**
     * Calls onKeyDown directly without idling, so callers idle or read the started intent
     * themselves.
     */
    static boolean back(Activity a) {
        return a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void savedMessageOpensAndIsEditedSharedDeleted() {
        VTK_Saveddetails d = details("kaalai vanakkam");
        assertEquals("Message saved", ShadowToast.getTextOfLatestToast());
        assertEquals("kaalai vanakkam", d.textView.getText().toString());

        click(d, R.id.edit);
        assertEquals("kaalai vanakkam", open(d, Voicetypingkeyboard.class).editText.getText().toString());

        click(d, R.id.share);
        Intent send = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("kaalai vanakkam", send.getStringExtra(Intent.EXTRA_TEXT));

        click(d, R.id.delete);
        // Peeks rather than takes, so the same intent is still queued for open to build the list
        // from.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(d).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        VTK_Savedmessage after = open(d, VTK_Savedmessage.class);
        // After the only message is deleted, the empty-state view shows and the list is hidden.
        assertEquals(View.VISIBLE, after.nonetsavedmessages.getVisibility());
        assertEquals(View.GONE, after.listView.getVisibility());
    }

    @Test
    public void backPathsWithAndWithoutAnAd() {
        VTK_Saveddetails d = details("iravu");
        back(d);
        assertEquals(".VTK_Savedmessage", next(d));

        VTK_Savedmessage list = savedList();
        back(list);
        assertEquals(".Dashboard", next(list));
        assertTrue(list.isFinishing());

        MobileAds.setFillForTest(true);
        // Empty text is not saved, so row 0 is still the earlier message, as the next line checks.
        d = details("");
        assertEquals("iravu", d.textView.getText().toString());
        // Sharing with emptied text must show a toast and start nothing.
        d.textView.setText("");
        click(d, R.id.share);
        assertEquals("Please type anything", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
        idle();
        assertNotNull(d.mInterstitialAd);
        // With an ad loaded, back clears the ad and still leads to the saved list once the looper
        // idles.
        back(d);
        idle();
        assertNull(d.mInterstitialAd);
        assertEquals(".VTK_Savedmessage", next(d));
    }
}

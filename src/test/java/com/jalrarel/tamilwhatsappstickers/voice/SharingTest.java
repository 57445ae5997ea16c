/*
 * Robolectric tests of the Sharing screen, opened from the voice typing keyboard's share button
 * with the typed text. One test sends the same text through each share button and then the copy
 * button. The other checks the empty-text toast and the ad counter kept in the adsetting
 * preferences, stepping that counter over several visits.
 */
package com.jalrarel.tamilwhatsappstickers.voice;

import android.content.ClipboardManager;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalrarel.tamilwhatsappstickers.R;
import com.jalrarel.tamilwhatsappstickers.Sharing;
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
public class SharingTest {
    Voicetypingkeyboard kb;

    @Before
    public void setUp() {
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
        kb = keyboard();
    }

    /**
     * Sets the keyboard text and builds a new Sharing activity from the intent that the keyboard's
     * share button starts, so each call gives a fresh Sharing.
     */
    Sharing sharing(String text) {
        kb.editText.setText(text);
        click(kb, R.id.share);
        return open(kb, Sharing.class);
    }

    /**
     * Unwraps the chooser intent started by the button and checks that it is a send of the text
     * sollu, so this helper fits only the first test.
     */
    Intent sent(Sharing s, int button) {
        click(s, button);
        Intent send = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("sollu", send.getStringExtra(Intent.EXTRA_TEXT));
        return send;
    }

    @Test
    public void sharesToEachAppAndCopies() {
        Sharing s = sharing("sollu");
        assertEquals("com.whatsapp", sent(s, R.id.whatsapp).getPackage());
        assertEquals("com.facebook.orca", sent(s, R.id.facebook).getPackage());
        // The generic share button leaves the package unset, so any app may take the intent.
        assertNull(sent(s, R.id.share).getPackage());
        click(s, R.id.copy);
        assertEquals("sollu", s.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        assertTrue(s.isFinishing());
    }

    @Test
    public void emptyTextAndAdCounter() {
        Sharing s = sharing("");
        click(s, R.id.share);
        assertEquals("Please type anything", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(s).getNextStartedActivity());
        // The empty-text visit still records one in the counter.
        assertEquals("one", s.getSharedPreferences("adsetting", 0).getString("adon", null));

        MobileAds.setFillForTest(true); // only the visit that finds "one" shows the ad, which drops it
        // Tracing from one: the next visit stores two and has no ad left, the visit after that
        // stores zero, then the next stores one, and both of those have an ad loaded.
        for (String step : new String[]{"two", "zero", "one"}) {
            s = sharing("x");
            assertEquals(step, s.getSharedPreferences("adsetting", 0).getString("adon", null));
            assertEquals(step.equals("two"), s.interstitialAd == null);
        }
        assertNotNull(s.interstitialAd);
    }
}

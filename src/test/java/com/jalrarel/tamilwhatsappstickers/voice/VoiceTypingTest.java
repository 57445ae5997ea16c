/*
 * Robolectric tests of the voice typing keyboard, plus the static helpers that the other voice
 * tests import. keyboard opens the keyboard from Dashboard's button, open builds whatever activity
 * another activity started, and click and idle press views and drain the main looper. Speech
 * results are fed back through the shadow activity as if the recognizer had answered. The tests
 * cover appending recognized words, the copy, share, voice-over, clear and save actions, the
 * two-press back exit with and without an ad, and the banner and speech engine across pause and
 * resume.
 */
package com.jalrarel.tamilwhatsappstickers.voice;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.R;
import com.jalrarel.tamilwhatsappstickers.Sharing;
import com.jalrarel.tamilwhatsappstickers.Voicetypingkeyboard;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTextToSpeech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceTypingTest {
    Voicetypingkeyboard kb;
    /**
     * Shadow of the keyboard made in setUp, used to read the intents that keyboard starts.
     */
    ShadowActivity sk;

    @Before
    public void setUp() {
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
        kb = keyboard();
        sk = shadowOf(kb);
    }

    /** Dashboard's voice typing button opens the keyboard as the app does. */
    static Voicetypingkeyboard keyboard() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        d.findViewById(R.id.voicetotext).performClick();
        return open(d, Voicetypingkeyboard.class);
    }

    /** Builds the activity that {@code from} started, checking it is a {@code c}. */
    static <T extends Activity> T open(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, i).setup().get();
        // Idles after setup so that work posted while the activity was being created has run
        // before the activity is returned.
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Presses speak, checks the recognizer request, then feeds back the given result with two
     * candidates, words first.
     */
    void speak(int result, String words) {
        click(kb, R.id.speak);
        ShadowActivity.IntentForResult r = sk.getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, r.intent.getAction());
        assertEquals(100, r.requestCode);
        // Drops the recognizer intent from the plain started queue so that later checks see only
        // the next action's intent.
        sk.clearNextStartedActivities();
        sk.receiveResult(r.intent, result, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words, "other"))));
    }

    String text() {
        return kb.editText.getText().toString();
    }

    boolean back() {
        boolean r = kb.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        return r;
    }

    /**
     * Short class name of the next started activity, such as .Dashboard, or null when nothing was
     * started.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void speechBecomesTextAndEachActionUsesIt() {
        speak(Activity.RESULT_OK, "vanakkam");
        speak(Activity.RESULT_OK, "nanba");
        // Only the first candidate is used, and each result is appended after a space. vanakkam
        // gives " vanakkam", then nanba gives " vanakkam nanba", and other never appears.
        assertEquals(" vanakkam nanba", text());

        click(kb, R.id.copy);
        ClipboardManager cm = kb.getSystemService(ClipboardManager.class);
        assertEquals(text(), cm.getPrimaryClip().getItemAt(0).getText().toString());

        click(kb, R.id.share);
        Intent share = sk.getNextStartedActivity();
        assertEquals(Sharing.class.getName(), share.getComponent().getClassName());
        assertEquals(text(), share.getStringExtra("datas"));

        click(kb, R.id.whatsapp);
        Intent wa = sk.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("com.whatsapp", wa.getPackage());
        assertEquals(text(), wa.getStringExtra(Intent.EXTRA_TEXT));

        ShadowTextToSpeech tts = shadowOf(kb.textToSpeech);
        click(kb, R.id.voiceover);
        assertEquals(text(), tts.getLastSpokenText());

        click(kb, R.id.clear);
        assertEquals("", text());

        // The first back only returns true and starts nothing. The second back opens Dashboard.
        assertTrue(back());
        assertNull(sk.getNextStartedActivity());
        back();
        assertEquals(".Dashboard", next(kb));
    }

    @Test
    public void emptyTextCancelledSpeechSlowBackAndAdExit() {
        // A cancelled result leaves the text empty even though the returned data carries a word.
        speak(Activity.RESULT_CANCELED, "lost");
        assertEquals("", text());
        click(kb, R.id.save);
        assertEquals("Write something to save", ShadowToast.getTextOfLatestToast());
        click(kb, R.id.voiceover);
        assertEquals("No message for voice over", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(kb.textToSpeech).getLastSpokenText());
        // Saving empty text must put nothing in the messages table.
        assertFalse(kb.messageDatabaseHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM messages", null).moveToFirst());

        back();
        // Waiting 3.1 s between presses must make the second press count as a first press again,
        // so nothing is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        back();
        assertNull(sk.getNextStartedActivity());

        MobileAds.setFillForTest(true);
        kb = keyboard();
        // With fill on, a fresh keyboard has an interstitial loaded. After two presses the ad is
        // gone, Dashboard is started and the keyboard is finishing.
        assertNotNull(kb.mInterstitialAd);
        back();
        back();
        assertNull(kb.mInterstitialAd);
        assertEquals(".Dashboard", next(kb));
        assertTrue(kb.isFinishing());
    }

    @Test
    public void pauseAndResumeKeepOneBannerAndReleaseTheOldSpeechEngine() {
        org.robolectric.android.controller.ActivityController<Voicetypingkeyboard> c = Robolectric.buildActivity(Voicetypingkeyboard.class).setup();
        android.speech.tts.TextToSpeech first = c.get().textToSpeech;
        // Across pause and resume, the banner must not be added twice and the engine made at
        // creation must be shut down.
        c.pause().resume();
        assertEquals(1, c.get().adContainer.getChildCount());
        assertTrue(shadowOf(first).isShutdown());
    }
}

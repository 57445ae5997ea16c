/*
 * Tests the Manglish keyboard screen, its saved-message list and detail screens, and the
 * conversion script in its web page. The helper next takes the most recent activity started from
 * one screen, checks its class and builds it, so tests walk from screen to screen the way the app
 * chains them. The helper rows counts matching messages straight from the database to check saves
 * and deletes. The conversion test runs the page's own script in Rhino with the Java bridge bound,
 * so the script's save call reaches the app's database.
 */
package com.jalrarel.tamilwhatsappstickers.manglish;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import app.sticker.ManglishDatabaseHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalrarel.tamilwhatsappstickers.*;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ManglishKeyboardTest {
    @Before
    public void reset() {
        // Each test starts with no ad fill and no remote config values.
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // If no activity was started this is null, and the next line fails with a
        // NullPointerException.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // setup runs create, start, post-create and resume and makes the activity visible; the
        // main looper is then drained.
        T a = Robolectric.buildActivity(type, i).setup().get();
        idle();
        return a;
    }

    static Manglishkeyboard openKeyboard() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        idle();
        d.findViewById(R.id.malayalamkeyboard).performClick();
        // Opening the keyboard also finishes the dashboard.
        assertTrue(d.isFinishing());
        return next(d, Manglishkeyboard.class);
    }

    static long rows(String text) {
        // try-with-resources closes the helper and its database after counting.
        try (ManglishDatabaseHelper h = new ManglishDatabaseHelper(RuntimeEnvironment.getApplication())) {
            // Counts rows of the manglish table whose message equals the text exactly, so
            // duplicates are counted separately.
            return DatabaseUtils.queryNumEntries(h.getReadableDatabase(), "manglish", "message = ?", new String[]{text});
        }
    }

    static ListView list(Activity a) {
        ListView l = a.findViewById(R.id.list);
        // Measuring and laying out at 480x800 makes the ListView create its row views; before
        // that, getChildAt returns null.
        l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 480, 800);
        return l;
    }

    @Test
    public void savedMessageIsListedSharedAndDeleted() throws Exception {
        Manglishkeyboard kb = openKeyboard();
        // The web view loads the bundled asset page.
        assertEquals("file:///android_asset/manglishs.html", shadowOf(kb.webView).getLastLoadedUrl());
        String page = new String(kb.getAssets().open("manglishs.html").readAllBytes(), "UTF-8");
        // Checks that the page calls the bridge under the same name it is registered with on the
        // web view.
        assertTrue(page.contains("MyFunction.onButtonClick("));
        Manglishkeyboard.SaveMessageBridge bridge = (Manglishkeyboard.SaveMessageBridge) shadowOf(kb.webView).getJavascriptInterface("MyFunction");
        bridge.onButtonClick("namaskaram");
        bridge.onButtonClick("sukhamano");
        // Saving the same text twice stores two rows, not one.
        bridge.onButtonClick("namaskaram");
        assertEquals("Message saved", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows("namaskaram"));

        shadowOf(kb).clickMenuItem(R.id.saved_messages);
        ManglishSavedmessage saved = next(kb, ManglishSavedmessage.class);
        ListView l = list(saved);
        // Three rows in insertion order, so index 1 is the second message saved.
        assertEquals(3, l.getCount());
        assertEquals("sukhamano", ((TextView) l.getChildAt(1)).getText().toString());
        l.performItemClick(l.getChildAt(0), 0, 0);

        ManglishSaveddetails details = next(saved, ManglishSaveddetails.class);
        assertEquals("namaskaram", ((TextView) details.findViewById(R.id.savedmessages)).getText().toString());
        // The edit control stays hidden on the details screen.
        assertEquals(View.GONE, details.findViewById(R.id.edit).getVisibility());
        details.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("namaskaram", send.getStringExtra(Intent.EXTRA_TEXT));

        // Deleting removes every row with that message, both duplicates included, and leaves the
        // other message alone.
        details.findViewById(R.id.delete).performClick();
        assertEquals(0, rows("namaskaram"));
        assertEquals(1, rows("sukhamano"));
        // The return to the list is started with CLEAR_TOP, so an existing list screen is brought
        // forward rather than a new one stacked on it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(details).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        l = list(next(details, ManglishSavedmessage.class));
        assertEquals(1, l.getCount());
        // The adapter's items are the message strings themselves.
        assertEquals("sukhamano", l.getItemAtPosition(0));
    }

    @Test
    public void pageTurnsManglishIntoMalayalamAndSavesIt() throws Exception {
        Manglishkeyboard kb = openKeyboard();
        String page = new String(kb.getAssets().open("manglishs.html").readAllBytes(), "UTF-8");
        // Captures the onclick code of the first button, which is run later as the save action.
        java.util.regex.Matcher save = java.util.regex.Pattern.compile("<button onclick=\"([^\"]*)\"").matcher(page);
        assertTrue(save.find());
        Context cx = Context.enter();
        try {
            // Interpreted mode makes Rhino run the script without generating Java classes.
            cx.setInterpretedMode(true);
            Scriptable scope = cx.initStandardObjects();
            // Evaluates the text between <script> and its closing tag; 8 is the length of
            // "<script>", so the opening tag itself is skipped.
            cx.evaluateString(scope, page.substring(page.indexOf("<script>") + 8, page.indexOf("</script>")), "manglishs.html", 1, null);
            Function convert = (Function) scope.get("manglishToMalayalam", scope);
            // The cases include an empty string, which must map to empty. They also include text
            // with digits, a comma and an exclamation mark, which must pass through unchanged
            // around the converted words.
            String[][] cases = {{"amma", "അമ്മ"}, {"nanni", "നന്നി"}, {"avan", "അവൻ"}, {"paal", "പാൽ"},
                {"malayaaLam", "മലയാളം"}, {"", ""}, {"ath, 25 kai!", "അത്, 25 കൈ!"}};
            for (String[] c : cases) {
                assertEquals(c[1], Context.toString(convert.call(cx, scope, scope, new Object[]{c[0]})));
            }

            // Binds the real Java bridge as MyFunction, so the page's save call reaches the app
            // database.
            ScriptableObject.putProperty(scope, "MyFunction", Context.javaToJS(shadowOf(kb.webView).getJavascriptInterface("MyFunction"), scope));
            // A minimal document stub: only the element with id text has a value, nanni, and every
            // other id gives null.
            cx.evaluateString(scope, "var document = {getElementById: function(id) { return {value: id == 'text' ? 'nanni' : null}; }};", "doc", 1, null);
            cx.evaluateString(scope, save.group(1), "save", 1, null);
        } finally {
            Context.exit();
        }
        // The saved row holds the converted Malayalam, and the raw Manglish input was never
        // stored.
        assertEquals(1, rows("നന്നി"));
        assertEquals(0, rows("nanni"));
    }

    /**
     * Clicks every ImageButton directly under the toolbar, which is where the navigation up button
     * sits, then drains the looper.
     */
    static void up(Activity a) {
        android.view.ViewGroup t = a.findViewById(R.id.toolbar);
        for (int i = 0; i < t.getChildCount(); i++) {
            if (t.getChildAt(i) instanceof android.widget.ImageButton) t.getChildAt(i).performClick();
        }
        idle();
    }

    @Test
    public void emptyListAndBackPaths() {
        // Built on its own with no saved rows, so the list is empty.
        ManglishSavedmessage saved = Robolectric.buildActivity(ManglishSavedmessage.class).setup().get();
        assertEquals("Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.emptylayout).getVisibility());
        assertEquals(View.GONE, saved.findViewById(R.id.list).getVisibility());
        // The back key on the list screen goes to the keyboard screen.
        saved.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(next(saved, Manglishkeyboard.class));
        up(saved);
        assertTrue(saved.isFinishing());
        assertNotNull(next(saved, Manglishkeyboard.class));

        Intent i = new Intent(saved, ManglishSaveddetails.class).putExtra("message", "x");
        ManglishSaveddetails details = Robolectric.buildActivity(ManglishSaveddetails.class, i).setup().get();
        idle();
        // A null event checks that the details screen's back handling reads only the key code.
        details.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertNotNull(next(details, ManglishSavedmessage.class));
        up(details);
        assertTrue(details.isFinishing());

        // With ad fill on and new8showAds set to true, the details screen loads an interstitial.
        MobileAds.setFillForTest(true);
        FirebaseRemoteConfig.setValueForTest("new8showAds", "true");
        details = Robolectric.buildActivity(ManglishSaveddetails.class, i).setup().get();
        idle();
        assertNotNull(details.interstitialAd);
        details.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        idle();
        // Back shows the ad and clears the field, and navigation to the list still follows.
        assertNull(details.interstitialAd);
        assertNotNull(next(details, ManglishSavedmessage.class));

        Manglishkeyboard kb = Robolectric.buildActivity(Manglishkeyboard.class).setup().get();
        idle();
        kb.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        // Back from the keyboard returns to the dashboard and finishes the keyboard.
        assertNotNull(next(kb, Dashboard.class));
        assertTrue(kb.isFinishing());
    }

    @Test
    public void internetHint() {
        Manglishkeyboard kb = Robolectric.buildActivity(Manglishkeyboard.class).setup().get();
        TextView hint = kb.findViewById(R.id.nointernet);
        assertEquals("Type in manglish and get in malayalam", hint.getText().toString());
        // After 5 seconds of clock time, the connected-state hint has been hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, hint.getVisibility());

        for (android.net.NetworkInfo n : kb.getSystemService(android.net.ConnectivityManager.class).getAllNetworkInfo()) {
            // Marks every network disconnected, so the next keyboard instance sees no connection.
            shadowOf(n).setConnectionStatus(android.net.NetworkInfo.State.DISCONNECTED);
        }
        kb = Robolectric.buildActivity(Manglishkeyboard.class).setup().get();
        hint = kb.findViewById(R.id.nointernet);
        assertEquals("Connect to internet to translate", hint.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Without a connection, the hint stays visible after the same 5 seconds and a toast asks
        // for internet.
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("Internet required to translate", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests of the Dashboard launch screen: each feature button must start its activity,
 * and each app button must open a store page. open launches Dashboard from the package's launch
 * intent and runs the main looper until it is idle. click performs a click and returns the next
 * started Intent, and ExitAboutTest reuses both helpers. Before each test, reset turns ad fill on
 * and clears remote config values.
 */
package com.jalrarel.tamilwhatsappstickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalrarel.tamilwhatsappstickers.base.StatusSaver;
import com.jalrarel.tamilwhatsappstickers.videodownloader.MyMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Before
    public void reset() {
        MobileAds.setFillForTest(true);
        FirebaseRemoteConfig.clearForTest();
    }

    static Dashboard open() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume; idling the looper then runs queued main-thread
        // work, so listeners have finished before assertions.
        Dashboard dash = Robolectric.buildActivity(Dashboard.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dash;
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertStorePage(Intent i, String pkg) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Only the id query parameter is compared, so any store URL form that carries that id
        // passes.
        assertEquals(pkg, i.getData().getQueryParameter("id"));
    }

    @Test
    public void eachButtonOpensItsFeatureOrStorePage() throws Exception {
        // Each row pairs a button id with either the Activity class it should start or the package
        // name whose store page it should open.
        Object[][] rows = {
                {R.id.malayalamstickers, EntryActivity.class},
                {R.id.malayalamkeyboard, Manglishkeyboard.class},
                {R.id.whatsappstatus, StatusSaver.class},
                {R.id.voicetotext, Voicetypingkeyboard.class},
                {R.id.malayalamkeyboardapp, "com.exampledev.malayalamkeyboard"},
                {R.id.malayalamnews, "com.ronstech.malayalamnewspaper"},
                {R.id.mp3player, "jalrarel.mp3player"},
                {R.id.malayalamfmradio, "com.sampleapps.malayalamfmradio"}};
        for (Object[] row : rows) {
            // A fresh Dashboard for each row, because a feature button finishes the Dashboard it
            // was clicked on.
            Dashboard dash = open();
            Intent next = click(dash, (Integer) row[0]);
            if (row[1] instanceof String) {
                assertStorePage(next, (String) row[1]);
                continue;
            }
            // Resolves the started component to its class so it can be compared with the row and
            // then launched.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            assertEquals(row[1], type);
            assertTrue(dash.isFinishing());
            // Launching the target with the captured intent checks that the started screen can be
            // set up without crashing.
            assertNotNull(Robolectric.buildActivity(type, next).setup().get());
        }
    }

    @Test
    public void remoteValueGatesBannerAndDownloader() {
        // With the remote flag true, the banner holds one child and the downloader button is
        // visible and opens MyMainActivity; with it false, the banner stays empty and the button
        // is gone.
        FirebaseRemoteConfig.setValueForTest("new8showAds", "true");
        Dashboard dash = open();
        AdView banner = (AdView) ((ViewGroup) dash.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.fbvideodownloader).getVisibility());
        assertEquals(MyMainActivity.class.getName(), click(dash, R.id.fbvideodownloader).getComponent().getClassName());

        FirebaseRemoteConfig.setValueForTest("new8showAds", "false");
        dash = open();
        banner = (AdView) ((ViewGroup) dash.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, dash.findViewById(R.id.fbvideodownloader).getVisibility());
    }
}

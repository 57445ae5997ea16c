/*
 * Checks application start-up and the app-open ad cycle. Before each test, ad fill is turned off
 * and remote config and logged analytics events are cleared, so nothing carries over between
 * tests. The test launches the launcher activity and checks what the dashboard shows and logs. It
 * then drives the activity through background and foreground transitions to watch the ad manager's
 * state.
 */
package com.jalrarel.tamilwhatsappstickers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void reset() {
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
        FirebaseAnalytics.loggedEvents.clear();
    }

    @Test
    public void appStartsShowsDashboardAndTriesAppOpenAd() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The image library must have been initialised with the application as its context during
        // start-up.
        assertSame(app, Fresco.sDraweeControllerBuilderSupplier.mContext);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Dashboard.class.getName(), launch.getComponent().getClassName());
        ActivityController<Dashboard> c = Robolectric.buildActivity(Dashboard.class, launch).setup();
        idle();
        Dashboard dash = c.get();
        // The application records the resumed activity as its current one.
        assertSame(dash, app.currentActivity);
        assertEquals("Malayalam Stickers", dash.getActionBar().getTitle());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.malayalamstickers).getVisibility());
        assertTrue(FirebaseAnalytics.loggedEvents.contains("MalayalamSticker_Home"));
        MyApplication.AppOpenAdManager ads = app.appOpenAdManager;
        // With no fill, the first load ends with no ad and the loading flag reset.
        assertNull(ads.appOpenAd);
        assertFalse(ads.isLoadingAd);

        // Back to the foreground: the load is retried after the no-fill and now fills.
        MobileAds.setFillForTest(true);
        // Pausing, stopping, restarting and resuming the same activity simulates the app leaving
        // and returning to the foreground.
        c.pause().stop().restart().resume();
        idle();
        AppOpenAd first = ads.appOpenAd;
        assertNotNull(first);

        // Next foreground entry shows it; once dismissed a fresh one is loaded.
        c.pause().stop().restart().resume();
        idle();
        assertFalse(ads.isShowingAd);
        assertNotNull(ads.appOpenAd);
        // A different instance proves that a new load happened after the shown ad was dismissed,
        // rather than the same ad being kept.
        assertNotSame(first, ads.appOpenAd);
    }

    /**
     * Runs every task queued on the main looper, including ad callbacks posted there.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Robolectric tests of the Exit and AboutUs screens, driven through DashboardTest's open, click
 * and assertStorePage helpers. reset turns ad fill off and clears remote config and the logged
 * analytics events, so event counts start at zero in each test. touchUp sends a down and then an
 * up touch to a view and returns the activity that was started, which exercises the rating-bar
 * touch listeners.
 */
package com.jalrarel.tamilwhatsappstickers;

import static com.jalrarel.tamilwhatsappstickers.DashboardTest.assertStorePage;
import static com.jalrarel.tamilwhatsappstickers.DashboardTest.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitAboutTest {
    @Before
    public void reset() {
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
        FirebaseAnalytics.loggedEvents.clear();
    }

    private static Intent touchUp(Activity a, int id) {
        View v = a.findViewById(id);
        // The down event comes first so the view gets a complete gesture, although the rating
        // listeners act only on the up event.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void backOnDashboardOpensExitWithItsControls() {
        Dashboard dash = DashboardTest.open();
        // A full down-and-up back key press on Dashboard must start Exit.
        dash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent intent = shadowOf(dash).getNextStartedActivity();
        assertEquals(Exit.class.getName(), intent.getComponent().getClassName());
        Exit exit = Robolectric.buildActivity(Exit.class, intent).setup().get();
        // Exactly one MS_Exit event is expected once Exit has been set up.
        assertEquals(1, Collections.frequency(FirebaseAnalytics.loggedEvents, "MS_Exit"));

        String pkg = exit.getPackageName();
        assertStorePage(touchUp(exit, R.id.rateme), pkg);
        assertStorePage(click(exit, R.id.yes), pkg);
        assertStorePage(click(exit, R.id.mnewspapaer), "com.exampledev.malayalamnewspaper");
        assertStorePage(click(exit, R.id.keralasnacks), "com.exampledev.snacksrecipes");
        assertStorePage(click(exit, R.id.malayalamfmradio), "com.sampleapps.malayalamfmradio");
        assertStorePage(click(exit, R.id.keralamatrimonials), "com.exampledev.keralamatrimonials");
        // Store links leave Exit open; only the no button is expected to finish it.
        assertFalse(exit.isFinishing());

        // The no button must send an ACTION_MAIN intent with CATEGORY_HOME and finish Exit.
        Intent home = click(exit, R.id.no);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void aboutUsTitleRatingAndUp() {
        AboutUs about = Robolectric.buildActivity(AboutUs.class, new Intent(RuntimeEnvironment.getApplication(), AboutUs.class)).setup().get();
        Toolbar bar = about.findViewById(R.id.toolbar);
        assertEquals("About me", bar.getTitle());
        assertStorePage(touchUp(about, R.id.rateme), about.getPackageName());
        assertFalse(about.isFinishing());
        // The Up arrow is an ImageButton child of the toolbar; each such child is clicked, and
        // AboutUs must then be finishing.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(about.isFinishing());
    }
}

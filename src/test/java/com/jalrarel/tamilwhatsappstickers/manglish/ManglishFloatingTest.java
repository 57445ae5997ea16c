/*
 * Tests the floating overlay started from the keyboard screen's menu. Setup opens the keyboard
 * activity and taps the floating-keyboard item, which asks for the draw-over-other-apps
 * permission; each test then answers that request. Granting starts the overlay service, whose view
 * is checked in the window manager shadow while the test drags, taps and clicks it. Refusing must
 * start nothing, and a window manager that rejects the view must not make service creation or
 * destruction throw.
 */
package com.jalrarel.tamilwhatsappstickers.manglish;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalrarel.tamilwhatsappstickers.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ManglishFloatingTest {
    Manglishkeyboard kb;

    @Before
    public void setUp() {
        // Ad fill is turned off and remote config cleared, so each test starts from the same ad
        // state.
        MobileAds.setFillForTest(false);
        FirebaseRemoteConfig.clearForTest();
        kb = Robolectric.buildActivity(Manglishkeyboard.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(kb).clickMenuItem(R.id.floating_keyboard);
    }

    /**
     * Checks that the pending request is the overlay settings screen for this package with request
     * code 2084, and returns it so the test can answer it.
     */
    ShadowActivity.IntentForResult request() {
        ShadowActivity.IntentForResult r = shadowOf(kb).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, r.intent.getAction());
        assertEquals("package:" + kb.getPackageName(), r.intent.getDataString());
        assertEquals(2084, r.requestCode);
        return r;
    }

    /**
     * Down time and event time are the same instant; meta state 0 means no modifier keys.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void overlayShowsDragsExpandsCollapsesOpensAndCloses() {
        shadowOf(kb).receiveResult(request().intent, Activity.RESULT_OK, null);
        Intent svc = shadowOf(kb).getNextStartedService();
        assertEquals(ManglishFloating.class.getName(), svc.getComponent().getClassName());
        // After starting the service, the keyboard also sends the user to the home screen.
        assertTrue(shadowOf(kb).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        ServiceController<ManglishFloating> c = Robolectric.buildService(ManglishFloating.class, svc).create().startCommand(0, 1);
        ManglishFloating s = c.get();
        ShadowWindowManagerImpl wm = (ShadowWindowManagerImpl) shadowOf(s.windowManager);
        View f = s.floatingView;
        // The overlay view was added to the window manager while the service started.
        assertTrue(wm.getViews().contains(f));
        View collapsed = f.findViewById(R.id.collapse_view), expanded = f.findViewById(R.id.expanded_container);
        View root = f.findViewById(R.id.root_container);
        assertEquals(View.VISIBLE, collapsed.getVisibility());

        touch(root, MotionEvent.ACTION_DOWN, 5, 5);
        // The finger moves 30 right and 40 down from the down point; the asserts below pin where
        // that leaves the window (x 30, y 140) and that a drag does not expand the view.
        touch(root, MotionEvent.ACTION_MOVE, 35, 45);
        touch(root, MotionEvent.ACTION_UP, 35, 45);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) f.getLayoutParams();
        assertEquals(30, p.x);
        assertEquals(140, p.y);
        assertEquals(View.VISIBLE, collapsed.getVisibility());

        touch(root, MotionEvent.ACTION_DOWN, 5, 5);
        // A move of only 3 by 2 pixels before release counts as a tap, which switches to the
        // expanded view.
        touch(root, MotionEvent.ACTION_UP, 8, 7);
        assertEquals(View.GONE, collapsed.getVisibility());
        assertEquals(View.VISIBLE, expanded.getVisibility());
        f.findViewById(R.id.close_button).performClick();
        assertEquals(View.VISIBLE, collapsed.getVisibility());
        assertEquals(View.GONE, expanded.getVisibility());

        // Opening the full keyboard starts its activity and also stops the service.
        f.findViewById(R.id.open_button).performClick();
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(Manglishkeyboard.class.getName(), open.getComponent().getClassName());
        assertTrue(shadowOf(s).isStoppedBySelf());
        // Destroying the service removes the overlay view from the window manager.
        c.destroy();
        assertFalse(wm.getViews().contains(f));

        // A second service is started from the same intent to check that the collapsed view's own
        // close button also stops it.
        s = Robolectric.buildService(ManglishFloating.class, svc).create().startCommand(0, 1).get();
        s.floatingView.findViewById(R.id.close_btn).performClick();
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void refusedPermissionStartsNothing() {
        shadowOf(kb).receiveResult(request().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(kb).getNextStartedService());
        // A refusal shows this toast and starts no service.
        assertEquals("Draw over other app permission not available. Closing the application", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overlayRefusedByTheWindowManagerStillStopsCleanly() {
        WindowManager real = kb.getApplication().getSystemService(WindowManager.class);
        // The proxy passes every call to the real window manager except addView, which throws a
        // BadTokenException like the platform's refusal of an overlay window.
        WindowManager refusing = (WindowManager) java.lang.reflect.Proxy.newProxyInstance(WindowManager.class.getClassLoader(), new Class<?>[]{WindowManager.class}, (p, m, a) -> {
            if (m.getName().equals("addView")) throw new WindowManager.BadTokenException("permission denied for window type 2038");
            // Unwrapping InvocationTargetException rethrows the real manager's own exception
            // rather than a reflection wrapper.
            try { return m.invoke(real, a); } catch (java.lang.reflect.InvocationTargetException e) { throw e.getCause(); }
        });
        ((ShadowContextImpl) Shadow.extract(kb.getApplication().getBaseContext())).setSystemService(Context.WINDOW_SERVICE, refusing);
        ServiceController<ManglishFloating> c = Robolectric.buildService(ManglishFloating.class).create();
        // Reaching this line shows that create survived the failed addView; destroy must then also
        // return without throwing, although no view was ever added.
        assertSame(refusing, c.get().windowManager);
        c.destroy();
    }
}

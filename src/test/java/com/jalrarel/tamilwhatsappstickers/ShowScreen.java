/*
 * Prints the view tree of one activity to standard output, so a screen can be inspected without a
 * device. The screen comes from the screen system property: empty means the launcher activity, a
 * leading dot is appended to the package name, and anything else is taken as a full class name.
 * The activity goes through setup and the main looper is idled before its decor view is walked
 * depth-first.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Robolectric creates MyApplication from the manifest, then this starts the
 * launcher activity (or the one named by -Dscreen=.Name / a full class name) and prints each visible view.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // For example, -Dscreen=.Dashboard resolves to the package name followed by ".Dashboard".
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            String name = screen.startsWith(".") ? context.getPackageName() + screen : screen;
            intent = new Intent().setClassName(context, name);
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + context.getClass().getName());
        System.out.println("Screen: " + type.getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        // Views without an id (View.NO_ID is -1) print with no id suffix.
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indentation.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

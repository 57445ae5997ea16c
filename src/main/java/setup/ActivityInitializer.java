package setup;

import android.app.Activity;

/**
 * Prepares a screen that opens the sticker screens: the image loader their views use is set up
 * (MyApplication normally has done it already).
 */
public final class ActivityInitializer {
    public static void init(Activity activity) {
        if (a5.b_2.a == null) {
            a5.b_2.a(activity.getApplicationContext());
        }
    }
}

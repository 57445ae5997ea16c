package setup;

import android.app.Activity;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Prepares a screen that opens the sticker screens: the image loader their views use is set up
 * (MyApplication normally has done it already).
 */
public final class ActivityInitializer {
    public static void init(Activity activity) {
        if (Fresco.sDraweeControllerBuilderSupplier == null) {
            Fresco.initialize(activity.getApplicationContext());
        }
    }
}

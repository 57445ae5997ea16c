package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * App helper: logs analytics events and opens screens and Play Store pages.
 */
public final class Analytics {
    public static FirebaseAnalytics firebaseAnalytics;

    /** Logs one event named {@code event}. */
    public static void logEvent(Context context, String event) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, event);
        firebaseAnalytics.logEvent(event, bundle);
    }

    /** Starts the given activity class from {@code activity}. */
    public static void openActivity(Activity activity, Class activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /** Opens the Play Store page of {@code packageName}, the way Exit opens its store links. */
    public static void openPlayStore(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}

/* Stand-in for Google Mobile Ads' MobileAds. No ad server: every load answers "no fill" unless a test
   calls setFillForTest(true); every callback is posted on the main looper after the call returns. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean fill;

    /** Test hook: makes every ad load fill. */
    public static void setFillForTest(boolean fill) {
        MobileAds.fill = fill;
    }

    /** Initializes the SDK; the listener hears when it is done. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Answers a load: {@code filled} if loads fill, else {@code noFill}. */
    public static void answer(Runnable filled, Runnable noFill) {
        post(fill ? filled : noFill);
    }

    /** Shows a full-screen ad: its callback hears it shown, then dismissed. */
    public static void show(FullScreenContentCallback callback) {
        if (callback != null) {
            post(() -> {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            });
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

/* Stand-in for Google Mobile Ads' InterstitialAd: a load answers "no fill" unless MobileAds.setFillForTest(true); show runs the full-screen callback. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    com.google.android.gms.ads.FullScreenContentCallback callback;

    /** Loads an ad; the callback gets it, or a no-fill error, on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, k7.b_2 callback) {
        MobileAds.answer(() -> callback.z(new k7.a_2()), () -> callback.t(new LoadAdError()));
    }

    public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.show(callback);
    }

    public void e(Activity activity) {
        show(activity);
    }
}

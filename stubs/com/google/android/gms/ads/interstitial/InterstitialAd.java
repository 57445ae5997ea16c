/* Stand-in for Google Mobile Ads' InterstitialAd: a load answers "no fill" unless MobileAds.setFillForTest(true); show runs the full-screen callback. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
    FullScreenContentCallback callback;

    /** Loads an ad; the callback gets it, or a no-fill error, on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAds.answer(() -> callback.onAdLoaded(new InterstitialAd()), () -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.show(callback);
    }
}

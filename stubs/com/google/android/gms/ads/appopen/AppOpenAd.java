/* Stand-in for Google Mobile Ads' AppOpenAd: a load answers "no fill" unless MobileAds.setFillForTest(true); show runs the full-screen callback. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
    FullScreenContentCallback callback;

    /** Loads an ad; the callback gets it, or a no-fill error, on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        MobileAds.answer(() -> callback.onAdLoaded(new AppOpenAd()), () -> callback.onAdFailedToLoad(new LoadAdError()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        MobileAds.show(callback);
    }

    /** The app open ad's load callback: hears the loaded ad or the load error. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError adError) {
        }
    }
}

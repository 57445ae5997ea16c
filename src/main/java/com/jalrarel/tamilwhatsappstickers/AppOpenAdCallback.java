package com.jalrarel.tamilwhatsappstickers;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of the app open ad: once the ad is dismissed or fails to show, it is dropped
 * and the next one is loaded.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final MyApplication.AppOpenAdManager manager;
    public final AppInitializer appInitializer;
    public final Activity activity;

    public AppOpenAdCallback(MyApplication.AppOpenAdManager manager, AppInitializer appInitializer, Activity activity) {
        this.manager = manager;
        this.appInitializer = appInitializer;
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        loadNext();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent.");
        loadNext();
    }

    /** Drops the used ad, so the next foreground entry can show again, and loads a fresh one. */
    private void loadNext() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        manager.loadAd(activity);
    }
}

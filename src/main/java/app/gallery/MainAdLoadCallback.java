/*
 * Receives the interstitial load result for a MyMainActivity and stores the ad in the activity's
 * interstitialAd field, or null when loading fails. A loaded ad also gets a MainAdShownListener
 * that reaches back through this callback, so later full-screen events can update the same
 * activity.
 */
package app.gallery;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.jalrarel.tamilwhatsappstickers.videodownloader.MyMainActivity;

public final class MainAdLoadCallback extends InterstitialAdLoadCallback {
    public final MyMainActivity activity;

    public MainAdLoadCallback(MyMainActivity activity) {
        this.activity = activity;
    }

    // called with the loaded ad
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new MainAdShownListener(this));
    }

    // called when the ad could not be loaded
    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        this.activity.interstitialAd = null;
    }
}

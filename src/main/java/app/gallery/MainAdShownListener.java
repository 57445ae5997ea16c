/*
 * Handles full-screen events for an ad loaded by MainAdLoadCallback, reaching the activity through
 * that host rather than holding it directly. Every event writes a debug log under the tag "TAG",
 * and the stored ad is dropped as soon as the ad appears, before any dismissal arrives.
 */
package app.gallery;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class MainAdShownListener extends FullScreenContentCallback {
    public final MainAdLoadCallback host;

    public MainAdShownListener(MainAdLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only this override clears the activity's ad reference; the dismissed and failed-to-show
        // callbacks just log.
        this.host.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("TAG", "The ad failed to show.");
    }
}

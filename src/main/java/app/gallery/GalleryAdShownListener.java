/*
 * Handles full-screen events for an ad loaded by GalleryAdLoadCallback, reaching the gallery
 * through that host rather than holding it directly. Every event writes a debug log under the tag
 * "TAG", and the stored ad is dropped as soon as the ad appears, before any dismissal arrives.
 */
package app.gallery;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class GalleryAdShownListener extends FullScreenContentCallback {
    public final GalleryAdLoadCallback host;

    public GalleryAdShownListener(GalleryAdLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Only this override clears the gallery's ad reference; the dismissed and failed-to-show
        // callbacks just log.
        this.host.gallery.interstitialAd = null;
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

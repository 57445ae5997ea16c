package app.gallery;

import android.util.Log;

/**
 * Holds the load callback so it can reach the gallery's interstitial field.
 */
public final class GalleryAdShownListener extends android.support.v4.media.a_2 {
    public final GalleryAdLoadCallback host;

    public GalleryAdShownListener(GalleryAdLoadCallback host) {
        this.host = host;
    }

    @Override
    public void A() {
        // Only this override clears the gallery's ad reference; q() and y() just log.
        this.host.gallery.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void q() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public void y(a7.a_2 error) {
        Log.d("TAG", "The ad failed to show.");
    }
}

/*
 * Receives the interstitial load result for a MyGallery and stores the ad in the gallery's
 * interstitialAd field, or null when loading fails. A loaded ad also gets a GalleryAdShownListener
 * that reaches back through this callback, so later full-screen events can update the same
 * gallery.
 */
package app.gallery;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.jalrarel.tamilwhatsappstickers.videodownloader.MyGallery;

public final class GalleryAdLoadCallback extends InterstitialAdLoadCallback {
    public final MyGallery gallery;

    public GalleryAdLoadCallback(MyGallery gallery) {
        this.gallery = gallery;
    }

    // called with the loaded ad
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.gallery.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new GalleryAdShownListener(this));
    }

    // called when the ad could not be loaded
    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        this.gallery.interstitialAd = null;
    }
}

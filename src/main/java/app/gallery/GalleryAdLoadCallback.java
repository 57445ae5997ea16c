package app.gallery;

import com.jalrarel.tamilwhatsappstickers.videodownloader.MyGallery;

/**
 * Keeps the gallery's interstitialAd field in step with load results.
 */
public final class GalleryAdLoadCallback extends k7.b_2 {
    public final MyGallery gallery;

    public GalleryAdLoadCallback(MyGallery gallery) {
        this.gallery = gallery;
    }

    // called with the loaded ad
    @Override
    public void z(Object ad) {
        k7.a_2 interstitialAd = (k7.a_2) ad;
        // Stored before the listener is attached; GalleryAdShownListener later nulls this same
        // field.
        this.gallery.interstitialAd = interstitialAd;
        interstitialAd.c(new GalleryAdShownListener(this));
    }

    // called when the ad could not be loaded
    @Override
    public void t(a7.j_2 loadError) {
        // A failed load leaves no stale ad on the gallery.
        this.gallery.interstitialAd = null;
    }
}

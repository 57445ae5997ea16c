package app.gallery;

import com.jalrarel.tamilwhatsappstickers.videodownloader.MyMainActivity;

/**
 * Keeps the activity's interstitialAd field in step with load results.
 */
public final class MainAdLoadCallback extends k7.b_2 {
    public final MyMainActivity activity;

    public MainAdLoadCallback(MyMainActivity activity) {
        this.activity = activity;
    }

    // called with the loaded ad
    @Override
    public void z(Object ad) {
        k7.a_2 interstitialAd = (k7.a_2) ad;
        // Stored before the listener is attached; MainAdShownListener later nulls this same field.
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.c(new MainAdShownListener(this));
    }

    // called when the ad could not be loaded
    @Override
    public void t(a7.j_2 loadError) {
        // A failed load leaves no stale ad on the activity.
        this.activity.interstitialAd = null;
    }
}

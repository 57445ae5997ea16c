package app.gallery;

import android.util.Log;

/**
 * Holds the load callback so it can reach the activity's interstitial field.
 */
public final class MainAdShownListener extends android.support.v4.media.a_2 {
    public final MainAdLoadCallback host;

    public MainAdShownListener(MainAdLoadCallback host) {
        this.host = host;
    }

    @Override
    public void A() {
        // Only this override clears the activity's ad reference; q() and y() just log.
        this.host.activity.interstitialAd = null;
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

/*
 * Handles the Sharing screen's interstitial. Only the shown event changes state, clearing the
 * activity's ad so the same ad is not shown again; dismissal and a failed show are only logged.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SharingAdCallback extends FullScreenContentCallback {
    public final Sharing sharing;

    public SharingAdCallback(Sharing sharing) {
        this.sharing = sharing;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The shown ad is dropped; dismissing it returns to the Sharing screen.
        sharing.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show keeps the ad on the activity.
        Log.d("TAG", "The ad failed to show.");
    }
}

/*
 * Handles the interstitial of the saved-message details screen. The ad held by the activity is
 * cleared once shown, so it cannot be shown twice, and dismissal opens the saved list. A failed
 * show is only logged, leaving the user on the details screen.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SavedDetailsAdCallback extends FullScreenContentCallback {
    public final VTK_Saveddetails activity;

    public SavedDetailsAdCallback(VTK_Saveddetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        activity.mInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Back ends on the saved list, as it does when no ad has loaded.
        activity.startActivity(new Intent(activity.getApplicationContext(), VTK_Savedmessage.class));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }
}

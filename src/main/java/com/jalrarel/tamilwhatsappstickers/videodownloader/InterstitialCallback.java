/*
 * Receives full-screen events for the player's interstitial and logs them. When the ad is shown,
 * it clears the player's ad reference, so the player treats no ad as ready until another load
 * succeeds.
 */
package com.jalrarel.tamilwhatsappstickers.videodownloader;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final MyVideoPlayer player;

    public InterstitialCallback(MyVideoPlayer player) {
        this.player = player;
    }


    /**
     * Dropping the reference here stops MyVideoPlayer from showing the same ad again on completion
     * or back press.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        player.mInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }
}

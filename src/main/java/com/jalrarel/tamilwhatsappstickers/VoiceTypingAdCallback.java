package com.jalrarel.tamilwhatsappstickers;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class VoiceTypingAdCallback extends FullScreenContentCallback {
    public final Voicetypingkeyboard keyboard;

    public VoiceTypingAdCallback(Voicetypingkeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Once shown, the ad is dropped, so the next double back opens Dashboard directly.
        keyboard.mInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Leaves for Dashboard, as the double back does when no ad has loaded.
        keyboard.startActivity(new Intent(keyboard, Dashboard.class));
        keyboard.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }
}

package com.jalrarel.tamilwhatsappstickers;

import android.content.Intent;
import android.util.Log;

public final class VoiceTypingAdCallback extends android.support.v4.media.a_2 {
    public final Voicetypingkeyboard keyboard;

    public VoiceTypingAdCallback(Voicetypingkeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void A() {
        // Once shown, the ad is dropped, so the next double back opens Dashboard directly.
        keyboard.mInterstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void q() {
        Log.d("TAG", "The ad was dismissed.");
        // Leaves for Dashboard, as the double back does when no ad has loaded.
        keyboard.startActivity(new Intent(keyboard, Dashboard.class));
        keyboard.finish();
    }

    @Override
    public final void y(a7.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }
}

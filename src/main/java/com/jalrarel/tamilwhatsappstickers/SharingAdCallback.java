package com.jalrarel.tamilwhatsappstickers;

import android.util.Log;

public final class SharingAdCallback extends android.support.v4.media.a_2 {
    public final Sharing sharing;

    public SharingAdCallback(Sharing sharing) {
        this.sharing = sharing;
    }

    @Override
    public final void A() {
        // The shown ad is dropped; dismissing it returns to the Sharing screen.
        sharing.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void q() {
        Log.d("TAG", "The ad was dismissed.");
    }

    @Override
    public final void y(a7.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
    }
}

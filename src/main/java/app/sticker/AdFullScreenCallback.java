package app.sticker;

import android.util.Log;

/**
 * Full-screen events of the details screen's interstitial.
 */
public final class AdFullScreenCallback extends android.support.v4.media.a_2 {
    public final StickerPackDetailsAdCallback parent;

    public AdFullScreenCallback(StickerPackDetailsAdCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void A() {
        // Shown once: the next show needs a fresh load.
        parent.activity.interstitialAd = null;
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

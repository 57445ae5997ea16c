package app.sticker;

import com.jalrarel.tamilwhatsappstickers.StickerPackDetailsActivity;

/**
 * Receives load results for the interstitial and keeps the loaded ad on the activity, so other
 * listeners can show it.
 */
public final class StickerPackDetailsAdCallback extends k7.b_2 {
    public final StickerPackDetailsActivity activity;

    public StickerPackDetailsAdCallback(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void z(Object ad) {
        k7.a_2 interstitialAd = (k7.a_2) ad;
        activity.interstitialAd = interstitialAd;
        interstitialAd.c(new AdFullScreenCallback(this));
    }

    @Override
    public final void t(a7.j_2 loadAdError) {
        activity.interstitialAd = null;
    }
}

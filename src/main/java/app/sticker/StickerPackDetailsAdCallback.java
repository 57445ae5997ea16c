/*
 * Keeps the details activity's interstitialAd field in step with the latest load result. A loaded
 * ad is stored and given a full-screen callback built from this object. A failed load clears the
 * field, so ActionClickListener's add path skips showing an ad.
 */
package app.sticker;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.jalrarel.tamilwhatsappstickers.StickerPackDetailsActivity;

public final class StickerPackDetailsAdCallback extends InterstitialAdLoadCallback {
    public final StickerPackDetailsActivity activity;

    public StickerPackDetailsAdCallback(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}

/*
 * Reacts to the details screen's interstitial being shown, dismissed or failing to show. Only the
 * shown event changes state, clearing the ad held by the activity reached through the parent
 * callback; the other two events are only logged.
 */
package app.sticker;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of the details screen's interstitial.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final StickerPackDetailsAdCallback parent;

    public AdFullScreenCallback(StickerPackDetailsAdCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Shown once: the next show needs a fresh load.
        parent.activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
    }

    /**
     * A failed show leaves the activity's ad in place.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
    }
}

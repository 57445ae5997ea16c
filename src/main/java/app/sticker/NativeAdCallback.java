package app.sticker;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalrarel.tamilwhatsappstickers.Sharing;

/**
 * Native-ad loaded listener of the Sharing screen (the twin of NativeAdLoadedListener). The
 * sharing layout has no ad slot, so the ad is only kept on the activity.
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Sharing activity;

    public NativeAdCallback(Sharing activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        activity.nativeAd = nativeAd;
    }
}

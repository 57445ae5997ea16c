package app.sticker;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Logs a failed native-ad load of the Sharing screen (the twin of LogAdErrorCallback).
 */
public final class NativeAdLoadListener extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("TAG", "Native ad failed to load: " + adError);
    }
}

package app.sticker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Handles a failed native ad load, reading the error's domain, code and message.
 */
public final class LogAdErrorCallback extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        final String errorMessage = String.format(
                "domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(),
                adError.getMessage());
    }
}

/*
 * Receives the result of an interstitial ad load for the keyboard screen. A loaded ad is stored on
 * that screen and given a callback that opens the dashboard once the ad is dismissed.
 */
package app.sticker;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.jalrarel.tamilwhatsappstickers.Manglishkeyboard;

public final class ManglishKeyboardAdLoader extends InterstitialAdLoadCallback {

    public final Manglishkeyboard keyboard ;

    public ManglishKeyboardAdLoader(Manglishkeyboard keyboard) {
        this.keyboard = keyboard;

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Keeps the ad on the keyboard screen, which shows it on back; load failures are ignored.
        keyboard.interstitialAd = interstitialAd;
        // The callback receives this loader and reaches the keyboard screen through its keyboard
        // field.
        interstitialAd.setFullScreenContentCallback(new DashboardAdCallback(this));

    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }


}

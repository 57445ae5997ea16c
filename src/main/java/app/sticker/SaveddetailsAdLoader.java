/*
 * Receives the interstitial load result for the saved-details screen. A loaded ad is stored on the
 * screen with a callback that opens the saved-message list when the ad is dismissed.
 */
package app.sticker;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.jalrarel.tamilwhatsappstickers.ManglishSaveddetails;

public final class SaveddetailsAdLoader extends InterstitialAdLoadCallback {

    public final ManglishSaveddetails activity;

    public SaveddetailsAdLoader(ManglishSaveddetails activity) {
        this.activity = activity;

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new ManglishAdCallback(this));

    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        // On failure, the screen's ad field is reset to null so no earlier ad remains there.
        activity.interstitialAd = null;
    }


}

package app.status;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.jalrarel.tamilwhatsappstickers.base.StatusSaver;

public final class StatusSaverAdLoader extends InterstitialAdLoadCallback {
    public final StatusSaver saver;

    public StatusSaverAdLoader(StatusSaver saver) {
        this.saver = saver;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Loading failed, so there is no ad to show
        saver.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Keep the loaded ad and attach its content callback
        saver.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new StatusSaverAdCallback(this));
    }
}

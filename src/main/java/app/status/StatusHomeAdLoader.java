package app.status;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.jalrarel.tamilwhatsappstickers.base.StatusHome;

public final class StatusHomeAdLoader extends InterstitialAdLoadCallback {
    public final StatusHome home;

    public StatusHomeAdLoader(StatusHome home) {
        this.home = home;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Loading failed, so there is no ad to show
        home.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Keep the loaded ad and attach its content callback
        home.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new StatusHomeAdCallback(this));
    }
}

package app.status;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.jalrarel.tamilwhatsappstickers.base.StatusDash;

public final class StatusDashAdLoader extends InterstitialAdLoadCallback {
    public final StatusDash dash;

    public StatusDashAdLoader(StatusDash dash) {
        this.dash = dash;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Loading failed, so there is no ad to show
        dash.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Keep the loaded ad and attach its content callback
        dash.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new StatusDashAdCallback(this));
    }
}

/* Stand-in for Google Mobile Ads' InterstitialAdLoadCallback. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback extends k7.b_2 {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void z(Object ad) {
        onAdLoaded((InterstitialAd) ad);
    }

    @Override
    public void t(a7.j_2 adError) {
        onAdFailedToLoad((LoadAdError) adError);
    }
}

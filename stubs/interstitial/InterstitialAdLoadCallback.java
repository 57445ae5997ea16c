/* Stand-in for Google Mobile Ads' InterstitialAdLoadCallback under a second package name. */
package interstitial;

import ads.LoadAdError;

public abstract class InterstitialAdLoadCallback extends k7.b_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void z(Object ad) {
        onAdLoaded(ad);
    }

    @Override
    public void t(a7.j_2 adError) {
        onAdFailedToLoad((LoadAdError) adError);
    }
}

/* Stand-in for Google Mobile Ads' InterstitialAd under a second package name. */
package interstitial;

public class InterstitialAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
}

/* Stand-in for Google Mobile Ads' InterstitialAd: b() loads it. */
package k7;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd extends interstitial.InterstitialAd {
    public static void b(Context context, String adUnitId, AdRequest request, b_2 callback) {
        load(context, adUnitId, request, callback);
    }
}

/* Stand-in for Google Mobile Ads' InterstitialAd (short names): b() loads, c() sets the full-screen callback, e() shows. */
package k7;

public class a_2 extends InterstitialAd {
    public void c(com.google.android.gms.ads.FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }
}

/* Stand-in for Google Mobile Ads' InterstitialAd (short names): b() loads, c() sets the full-screen callback, e() shows. */
package k7;

public class a_2 extends InterstitialAd {
    public void c(android.support.v4.media.a_2 callback) {
        setFullScreenContentCallback(callback);
    }
}

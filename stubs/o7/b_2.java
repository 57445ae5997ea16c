/* Stand-in for Google Mobile Ads' NativeAd (short names): a() destroys it; c_2 hears a loaded ad. */
package o7;

public abstract class b_2 extends nativead.NativeAd {
    public abstract void a();

    /** OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(k8.wv nativeAd);
    }
}

/* Stand-in for Google Mobile Ads' native ad listener wrapper: a is the listener. */
package k8;

import com.google.android.gms.ads.nativead.NativeAd;

public class yv {
    public final NativeAd.OnNativeAdLoadedListener a;

    public yv(NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}

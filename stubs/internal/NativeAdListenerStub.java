/* Stand-in for Google Mobile Ads' native ad listener wrapper under a second name. */
package internal;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdListenerStub {
    public final NativeAd.OnNativeAdLoadedListener callback;

    public NativeAdListenerStub(NativeAd.OnNativeAdLoadedListener callback) {
        this.callback = callback;
    }
}

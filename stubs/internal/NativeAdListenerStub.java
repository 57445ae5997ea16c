/* Stand-in for Google Mobile Ads' native ad listener wrapper under a second name. */
package internal;

import app.sticker.NativeAdCallback;

public class NativeAdListenerStub {
    public final NativeAdCallback callback;

    public NativeAdListenerStub(NativeAdCallback callback) {
        this.callback = callback;
    }
}

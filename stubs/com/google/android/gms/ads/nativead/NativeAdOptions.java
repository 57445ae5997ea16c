/* Stand-in for Google Mobile Ads' NativeAdOptions (defaults only). */
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}

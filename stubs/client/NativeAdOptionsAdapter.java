/* Stand-in for Google Mobile Ads' native ad options parcel adapter. */
package client;

import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeAdOptionsAdapter {
    public NativeAdOptionsAdapter(NativeAdOptions options) {
    }
}

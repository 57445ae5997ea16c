/* Stand-in for Google Mobile Ads' native ad options parcel adapter. */
package client;

public class NativeAdOptionsAdapter {
    public NativeAdOptionsAdapter(ads.NativeAdOptions options) {
    }
}

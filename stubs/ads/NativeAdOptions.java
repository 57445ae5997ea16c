/* Stand-in for Google Mobile Ads' NativeAdOptions (defaults only). */
package ads;

public class NativeAdOptions {
    public NativeAdOptions(Builder builder) {
    }

    public static class Builder {
    }
}

/* Stand-in for Google Mobile Ads' AdRequest, built from its Builder. */
package a7;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}

/* Stand-in for Google Mobile Ads' AdRequest under a second package name. */
package ads;

public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

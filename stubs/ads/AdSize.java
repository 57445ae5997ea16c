/* Stand-in for Google Mobile Ads' AdSize under a second package name. */
package ads;

import android.content.Context;

public class AdSize extends com.google.android.gms.ads.AdSize {
    AdSize(int width, int height) {
        super(width, height);
    }

    /** Anchored adaptive banner of the given width. */
    public static AdSize getAdaptiveBannerSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}

/* Stand-in for Google Mobile Ads' AdSize: a() anchored adaptive banner, d() the standard 320x50 banner. */
package a7;

import android.content.Context;

public class AdSize extends com.google.android.gms.ads.AdSize {
    AdSize(int width, int height) {
        super(width, height);
    }

    public static AdSize a(Context context, int width) {
        return new AdSize(width, 50);
    }

    public static AdSize d() {
        return new AdSize(320, 50);
    }
}

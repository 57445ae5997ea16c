/* Stand-in for Google Mobile Ads' AdSize (width and height in dp); the other size names extend it. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    protected AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banner of the given width. */
    public static AdSize a(Context context, int width) {
        return new AdSize(width, 50);
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return a(context, width);
    }
}

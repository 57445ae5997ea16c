/* Stand-in for Google Mobile Ads' LoadAdError. The stand-in only ever answers "no fill". */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The "no fill" error. */
    public LoadAdError() {
        super(3, "No fill.", "com.google.android.gms.ads");
    }
}

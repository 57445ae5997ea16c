/* Stand-in for Google Mobile Ads' LoadAdError: the one error every name of it can be cast to ("no fill"). */
package com.google.android.gms.ads;

public class LoadAdError extends ads.LoadAdError {
}

/* Stand-in for Google Mobile Ads' OnInitializationCompleteListener: hears when initialization is done. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

/* Stand-in for Google Mobile Ads' FullScreenContentCallback; the short names A()/q() of its base lead here. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback extends android.support.v4.media.a_2 {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void A() {
        onAdShowedFullScreenContent();
    }

    @Override
    public void q() {
        onAdDismissedFullScreenContent();
    }
}

/* Stand-in for Google Mobile Ads' banner AdView: a load shows nothing ("no fill") unless
   MobileAds.setFillForTest(true), then a "Test ad" box of the ad size. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> {
            TextView ad = new TextView(getContext());
            ad.setText("Test ad");
            ad.setGravity(Gravity.CENTER);
            float density = getResources().getDisplayMetrics().density;
            addView(ad, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        }, () -> {
        });
    }

    /** Destroys the banner: the ad it shows is removed. */
    public void destroy() {
        removeAllViews();
    }
}

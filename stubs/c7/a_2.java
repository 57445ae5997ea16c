/* Stand-in for Google Mobile Ads' AppOpenAd: b() loads ("no fill" unless MobileAds.setFillForTest(true)), c() sets the full-screen callback, d() shows. */
package c7;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class a_2 {
    com.google.android.gms.ads.FullScreenContentCallback callback;

    public static void b(Context context, String adUnitId, com.google.android.gms.ads.AdRequest request, a_3 callback) {
        MobileAds.answer(() -> callback.z(new a_2()), () -> callback.t(new LoadAdError()));
    }

    public void c(com.google.android.gms.ads.FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        MobileAds.show(callback);
    }

    /** The app open ad's load callback. */
    public abstract static class a_3 extends k7.b_2 {
    }
}

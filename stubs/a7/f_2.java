/* Stand-in for Google Mobile Ads' AdSize (short names): a() anchored adaptive, b() inline adaptive banner. */
package a7;

import android.content.Context;

public class f_2 extends com.google.android.gms.ads.AdSize {
    f_2(int width, int height) {
        super(width, height);
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width, 50);
    }

    public static f_2 b(Context context, int width) {
        return a(context, width);
    }
}

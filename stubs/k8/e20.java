/* Stand-in for Google Mobile Ads' internal logger: h() logs an error. */
package k8;

import android.util.Log;

public class e20 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

/* Stand-in for androidx ActivityCompat under its short name: e() is requestPermissions. */
package d0;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

public class b_2 {
    public static void e(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

/* Stand-in for Fresco's ImageRequest: the Uri to load. */
package g6;

import android.net.Uri;

public final class a_2 {
    public final Uri uri;

    public a_2(Uri uri) {
        this.uri = uri;
    }
}

/* Stand-in for Fresco's ImageRequestBuilder: a is the Uri, d the rotation options, a() builds the request. */
package g6;

import android.net.Uri;

public final class b_2 {
    public Uri a;
    public y5.e_2 d;

    public g6.a_2 a() {
        return new g6.a_2(a);
    }
}

/* Stand-in for Glide's ApplicationVersionSignature: one version key per package name. */
package d4;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class b_2 {
    public static final ConcurrentMap<String, i3.f_2> a = new ConcurrentHashMap<>();

    private b_2() {
    }
}

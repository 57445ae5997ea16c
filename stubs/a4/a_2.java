/* Stand-in for Glide's BaseRequestOptions: option bits (p), transformation flags, theme, signature, transform. */
package a4;

import android.content.res.Resources;

public class a_2 implements Cloneable {
    /** Bit set in p once a transformation is chosen. */
    private static final int TRANSFORMATION = 2048;

    public int p;
    /** Transformations allowed. */
    public boolean C = true;
    /** Scale only (no crop). */
    public boolean N;

    /** isSet(fields, flag) */
    public static boolean f(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** theme(theme): resources are resolved with the context's own theme here. */
    public a_2 p(Resources.Theme theme) {
        return this;
    }

    /** signature(key): no cache here, so every load is fresh. */
    public a_2 n(d4.a_2 signature) {
        return this;
    }

    /** Marks a transformation as chosen; the target view scales by its own scale type. */
    public a_2 g(r3.k_2 strategy, Object transformation) {
        p |= TRANSFORMATION;
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

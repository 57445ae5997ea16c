/* Stand-in for Fresco's drawee controller-builder supplier: the parts a controller builder is made from. */
package a5;

import android.content.Context;

public final class e_2 {
    public final Context p;
    /** The image pipeline and controller factory, which this stand-in does without. */
    public final Object q = null;
    public final Object r = null;

    public e_2(Context context) {
        p = context;
    }
}

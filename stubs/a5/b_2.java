/* Stand-in for Fresco's entry point: a(Context) initializes it and keeps the controller-builder supplier in a. */
package a5;

import android.content.Context;

public final class b_2 {
    public static e_2 a;

    public static void a(Context context) {
        a = new e_2(context.getApplicationContext());
    }
}

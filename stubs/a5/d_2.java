/* Stand-in for Fresco's drawee controller builder: d is the image request, e autoplays animations, a() builds. */
package a5;

import android.content.Context;

public final class d_2 {
    public final Context context;
    public Object l;
    public g6.a_2 d;
    public boolean e;

    public d_2(Context context, Object controllerFactory, Object imagePipeline, Object listeners, Object extraListeners) {
        this.context = context;
    }

    public f5.a_2 a() {
        return new f5.a_2(d);
    }
}

/* Stand-in for Glide's RequestManager: holds the Glide instance (p) and the context (q) that builders use. */
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    public final Glide p;
    public final Context q;

    public RequestManager(Glide glide, Context context) {
        this.p = glide;
        this.q = context;
    }
}

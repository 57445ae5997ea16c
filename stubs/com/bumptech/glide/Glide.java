/* Stand-in for Glide's entry point: Glide.d(context) gives a RequestManager bound to that context. */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static final Glide INSTANCE = new Glide();

    private Glide() {
    }

    /** Request manager for the given context (with(context)). */
    public static RequestManager d(Context context) {
        return new RequestManager(INSTANCE, context);
    }
}

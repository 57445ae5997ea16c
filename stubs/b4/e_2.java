/* Stand-in for Glide's ImageViewTarget: puts a loaded resource into its ImageView. */
package b4;

import android.widget.ImageView;

public abstract class e_2 {
    public final ImageView view;

    protected e_2(ImageView view) {
        this.view = view;
    }

    /** onResourceReady(resource) */
    public abstract void a(Object resource);
}

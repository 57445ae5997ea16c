/* Stand-in for Glide's DrawableImageViewTarget. */
package b4;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class d_2 extends e_2 {
    public d_2(ImageView view) {
        super(view);
    }

    @Override
    public void a(Object resource) {
        view.setImageDrawable((Drawable) resource);
    }
}

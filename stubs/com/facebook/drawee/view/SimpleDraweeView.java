/* Stand-in for Fresco's SimpleDraweeView: an ImageView that loads a Uri's image through the content resolver. */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.controller.AbstractDraweeController;

import java.io.InputStream;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at the Uri; one that cannot be read leaves the current image. */
    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            return;
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // keeps the placeholder, as a failed load does
        }
    }

    /** Loads the controller's image request. */
    public void setController(AbstractDraweeController controller) {
        if (controller != null && controller.request != null) {
            setImageURI(controller.request.getSourceUri());
        }
    }
}

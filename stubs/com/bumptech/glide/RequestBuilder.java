/* Stand-in for Glide's RequestBuilder: loads its Uri model (a video frame, or the image itself) on a worker
 * thread and hands the result, as its transcode class (Bitmap or Drawable), to the target on the main looper. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.io.InputStream;

public class RequestBuilder<T> extends BaseRequestOptions {
    public final Context context;
    public final Class<T> transcodeClass;
    private Uri model;

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> transcodeClass, Context context) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<T> load(Uri uri) {
        this.model = uri;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RequestBuilder<T> clone() {
        return (RequestBuilder<T>) super.clone();
    }

    /** The loaded resource goes to the target; nothing is shown when the model cannot be read. */
    public ImageViewTarget into(final ImageViewTarget target, BaseRequestOptions options) {
        final Uri uri = model;
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            Bitmap bitmap = decode(context, uri);
            if (bitmap == null) {
                return;
            }
            Object resource = Bitmap.class.equals(transcodeClass) ? bitmap
                    : new BitmapDrawable(context.getResources(), bitmap);
            main.post(() -> target.onResourceReady(resource));
        });
        worker.setDaemon(true);
        worker.start();
        return target;
    }

    private static Bitmap decode(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                return frame;
            }
        } catch (RuntimeException e) {
            // not a video: read it as an image below
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}

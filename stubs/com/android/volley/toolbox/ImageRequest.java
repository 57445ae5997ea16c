/* Stand-in for Volley's ImageRequest: the response body decoded as a Bitmap. */
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Request;
import com.android.volley.Response;

public class ImageRequest extends Request<Bitmap> {
    public ImageRequest(String url, Response.Listener<Bitmap> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected Bitmap parse(byte[] body) throws Exception {
        // Full-size decode; Volley's ImageRequest downscales to given maximum dimensions.
        Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
        if (bitmap == null) {
            throw new java.io.IOException("Not an image");
        }
        return bitmap;
    }
}

/* Stand-in for Volley's ImageRequest: the response body decoded as a Bitmap. */
package toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageRequest extends volley.Request<Bitmap> {
    public ImageRequest(String url, e3.q.a_2<Bitmap> listener, e3.q.b_2 errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected Bitmap parse(byte[] body) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
        if (bitmap == null) {
            throw new java.io.IOException("Not an image");
        }
        return bitmap;
    }
}

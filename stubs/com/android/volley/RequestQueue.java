/* Stand-in for Volley's RequestQueue: each request is fetched over HTTP on a worker thread and its result or
 * error is delivered on the main looper. */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Unlike Volley, each add() starts its own daemon thread, with no cache, retries, cancellation or
 * dispatcher pool; any non-2xx status becomes an error.
 */
public class RequestQueue {
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        Thread worker = new Thread(() -> {
            try {
                T result = request.parse(fetch(request.url));
                main.post(() -> request.listener.onResponse(result));
            } catch (Exception e) {
                main.post(() -> request.errorListener.onErrorResponse(new VolleyError(e)));
            }
        });
        worker.setDaemon(true);
        worker.start();
        return request;
    }

    private static byte[] fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new java.io.IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}

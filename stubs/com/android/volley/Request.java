/* Stand-in for Volley's Request: a GET of url whose body parse() turns into the result for the listener. */
package com.android.volley;

public abstract class Request<T> {
    public final String url;
    public final Response.Listener<T> listener;
    public final Response.ErrorListener errorListener;

    protected Request(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Turns the response body into the result; throws when it cannot. */
    protected abstract T parse(byte[] body) throws Exception;
}

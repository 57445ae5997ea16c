/* Stand-in for Volley's Request: a GET of url whose body parse() turns into the result for the listener. */
package volley;

public abstract class Request<T> {
    public final String url;
    public final e3.q.a_2<T> listener;
    public final e3.q.b_2 errorListener;

    protected Request(String url, e3.q.a_2<T> listener, e3.q.b_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Turns the response body into the result; throws when it cannot. */
    protected abstract T parse(byte[] body) throws Exception;
}

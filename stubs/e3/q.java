/* Stand-in for Volley's Response: its listener (a_2) and error listener (b_2) interfaces. */
package e3;

public final class q {
    private q() {
    }

    /** Response.Listener */
    public interface a_2<T> {
        void onResponse(T response);
    }

    /** Response.ErrorListener */
    public interface b_2 {
        void onErrorResponse(Exception error);
    }
}

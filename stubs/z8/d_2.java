/* Stand-in for Google Tasks' OnCompleteListener (short names); the other listener names extend it. */
package z8;

public interface d_2<T> {
    void a(i_2<T> task);
}

/* Stand-in for Google Mobile Ads' native ad listener wrapper: a is the listener. */
package k8;

public class yv {
    public final o7.b_2.c_2 a;

    public yv(o7.b_2.c_2 listener) {
        a = listener;
    }
}

/* Stand-in for Fresco's drawee controller: the image request a SimpleDraweeView loads. */
package f5;

public final class a_2 {
    public final g6.a_2 request;

    public a_2(g6.a_2 request) {
        this.request = request;
    }
}

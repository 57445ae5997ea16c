/* Stand-in for Google Mobile Ads' VideoController: a is its lock, b the video (none here), a(cb) sets the video callbacks. */
package a7;

public class q {
    public final Object a = new Object();
    public Object b;
    public a_2 callbacks;

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}

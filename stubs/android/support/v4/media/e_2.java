/* Stand-in for a library string helper: b(s) starts a StringBuilder with s. */
package android.support.v4.media;

public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String s) {
        return new StringBuilder(s);
    }
}

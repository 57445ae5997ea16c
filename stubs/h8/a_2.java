/* Stand-in for Glide's Preconditions: A(o) checks o is not null. */
package h8;

public final class a_2 {
    private a_2() {
    }

    public static <T> T A(T object) {
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return object;
    }
}

/* Stand-in for Fresco's RotationOptions: d is the auto-rotate option (images here are shown as decoded). */
package y5;

public final class e_2 {
    public static final e_2 d = new e_2();
}

/* Stand-in for Glide's DownsampleStrategy: fit-centre (a), centre-inside (b), centre-outside (c). */
package r3;

public final class k_2 {
    public static final k_2 a = new k_2();
    public static final k_2 b = new k_2();
    public static final k_2 c = new k_2();

    private k_2() {
    }
}

/* Stand-in for androidx ProcessLifecycleOwner: c() the owner, F() the lifecycle of the whole app. */
package n1;

public class z_2 {
    private static final z_2 owner = new z_2();
    private final l_2 lifecycle = new l_2();

    public static z_2 c() {
        return owner;
    }

    public l_2 F() {
        return lifecycle;
    }
}

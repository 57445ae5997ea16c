/* Stand-in for a Firebase component started with the app (a() its instance, b() start); without a
   server there is nothing to start. */
package bb;

public class e_2 {
    private static final e_2 instance = new e_2();

    public static e_2 a() {
        return instance;
    }

    public void b() {
    }
}

/* Stand-in for Glide's ObjectKey: a key made of one value (here the app version). */
package d4;

public final class d_2 implements i3.f_2 {
    public final String version;

    public d_2(String version) {
        this.version = version;
    }
}

/* Stand-in for Glide's AndroidResourceSignature: night mode plus the app version key. */
package d4;

public final class a_2 implements i3.f_2 {
    public final int nightMode;
    public final i3.f_2 version;

    public a_2(int nightMode, i3.f_2 version) {
        this.nightMode = nightMode;
        this.version = version;
    }
}

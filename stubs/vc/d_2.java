/* Stand-in for Firebase Remote Config (short names); the one instance is of this class. */
package vc;

public class d_2 extends FirebaseRemoteConfig {
    public static d_2 c() {
        return (d_2) getInstance();
    }
}

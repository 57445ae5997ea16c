/* Stand-in for Firebase Remote Config settings (short names), built from its builder a_2. */
package vc;

public class i_2 extends com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings {
    public i_2(a_2 builder) {
    }

    public static class a_2 {
    }
}

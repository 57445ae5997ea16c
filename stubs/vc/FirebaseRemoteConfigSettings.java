/* Stand-in for Firebase Remote Config settings under a third name. */
package vc;

public class FirebaseRemoteConfigSettings extends com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings {
    public FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static class Builder {
    }
}

/* Stand-in for Firebase Remote Config settings under a second name. */
package config;

public class RemoteConfigSettings extends com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings {
    public RemoteConfigSettings(FirebaseRemoteConfigSettingsBuilder builder) {
    }

    public static class FirebaseRemoteConfigSettingsBuilder {
    }
}

/* Stand-in for Firebase Remote Config under a third name: c() the instance, d(key) the string value. */
package vc;

public class FirebaseRemoteConfig extends config.RemoteConfig {
    public static FirebaseRemoteConfig c() {
        return (FirebaseRemoteConfig) getInstance();
    }

    public String d(String key) {
        return getString(key);
    }
}

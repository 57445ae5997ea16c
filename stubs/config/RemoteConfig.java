/* Stand-in for Firebase Remote Config under a second name: initialize() and setConfigSettings(). */
package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfig extends FirebaseRemoteConfig {
    public static RemoteConfig getInstance() {
        return (RemoteConfig) FirebaseRemoteConfig.getInstance();
    }

    public void initialize() {
        g();
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        e(settings);
    }
}

/* Stand-in for Firebase Remote Config: one in-memory store; a fetch completes successfully on the main
   looper; getString gives the value set for a key, or "".
   Test hooks: setValueForTest, clearForTest. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final Map<String, String> values = new HashMap<>();
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static void setValueForTest(String key, String value) {
        values.put(key, value);
    }

    public static void clearForTest() {
        values.clear();
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Ensures it is initialized; the in-memory store always is. */
    public void ensureInitialized() {
    }

    /** Sets the settings; fetch intervals mean nothing without a server. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /** Fetches; completes successfully. */
    public Task<Void> fetch() {
        return new Task<>();
    }

    /** Activates the fetched values; the store's values are always active. */
    public void activate() {
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}

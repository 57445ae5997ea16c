/* Stand-in for Firebase Remote Config: one in-memory store that every remote-config name reads; a fetch
   completes successfully on the main looper; getString gives the value set for a key, or "".
   Test hooks: setValueForTest, clearForTest. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final Map<String, String> values = new HashMap<>();
    private static FirebaseRemoteConfig instance;

    public static void setValueForTest(String key, String value) {
        values.put(key, value);
    }

    public static void clearForTest() {
        values.clear();
    }

    /** The one instance, which is also a vc.d_2, vc.FirebaseRemoteConfig and config.RemoteConfig. */
    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new vc.d_2();
        }
        return instance;
    }

    /** Ensures it is initialized; the in-memory store always is. */
    public void g() {
    }

    public void ensureInitialized() {
        g();
    }

    /** Sets the settings; fetch intervals mean nothing without a server. */
    public void e(FirebaseRemoteConfigSettings settings) {
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        e(settings);
    }

    /** Fetches; completes successfully. */
    public Task<Void> b() {
        return new Task<>();
    }

    public Task<Void> fetch() {
        return b();
    }

    /** Activates the fetched values; the store's values are always active. */
    public void a() {
    }

    public void activate() {
        a();
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}

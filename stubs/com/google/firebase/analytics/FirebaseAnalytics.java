/* Stand-in for Firebase Analytics: logged event names are kept in memory in loggedEvents. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    public static final List<String> loggedEvents = new ArrayList<>();
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Only the name is kept; params are ignored and nothing is uploaded.
     */
    public void logEvent(String name, Bundle params) {
        loggedEvents.add(name);
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }
}

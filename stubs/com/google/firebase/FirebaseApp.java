/* Stand-in for FirebaseApp: initializeApp(context) starts the default app; there is no server behind it. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public static FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    /** The default app, once started (null before). */
    public static FirebaseApp getInstance() {
        return defaultApp;
    }

    public boolean isDataCollectionDefaultEnabled() {
        return true;
    }
}

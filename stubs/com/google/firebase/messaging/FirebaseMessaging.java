/* Stand-in for Firebase Cloud Messaging's FirebaseMessaging: with no server, a sync has nothing to do. */
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    public final AutoInit autoInit = new AutoInit();
    public final FirebaseApp firebaseApp = FirebaseApp.getInstance();

    public void startSyncIfNecessary() {
    }

    /** Auto-init setting: autoInitEnabled null means the app's data collection default. */
    public class AutoInit {
        public final FirebaseMessaging owner = FirebaseMessaging.this;
        public Boolean autoInitEnabled;

        /** Reads the setting; none is stored here. */
        public void initialize() {
        }
    }
}

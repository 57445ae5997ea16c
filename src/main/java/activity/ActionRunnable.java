/*
 * Runs one of several unrelated deferred actions, picked by the integer kind set at construction,
 * against an untyped target. run() casts target to the type that kind expects, so a kind paired
 * with the wrong target fails with ClassCastException only when it runs.
 */
package activity;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.TooltipCompatHandler;

import client.Client;
import client.DefaultChannel;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 1:
                ((TooltipCompatHandler) this.target).show(false);
                return;
            default:
                // Default covers kind 2 and any value not listed: the target's outer Client gets a
                // fresh Listener added to its channel.
                Client client = ((Client.Request) this.target).outer;
                ((DefaultChannel) client.channel).addListener(client.new Listener());
                return;
            case 3:
                ((TextInputLayout) this.target).editText.requestLayout();
                return;
            case 4:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                FirebaseMessaging.AutoInit autoInit = firebaseMessaging.autoInit;
                boolean enabled;
                // Holding the AutoInit monitor makes initialize() and the flag read one step for
                // other code that locks the same object.
                synchronized (autoInit) {
                    autoInit.initialize();
                    Boolean bool = autoInit.autoInitEnabled;
                    // An explicit auto-init setting wins; when it is null, the app's
                    // data-collection default decides.
                    enabled = bool != null ? bool.booleanValue() : autoInit.owner.firebaseApp.isDataCollectionDefaultEnabled();
                }
                if (enabled) {
                    firebaseMessaging.startSyncIfNecessary();
                    return;
                }
                return;
        }
    }

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

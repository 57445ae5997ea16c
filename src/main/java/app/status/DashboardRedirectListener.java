/*
 * Dialog button handler tied to one StatusSaver, which serves both as the Context that starts the
 * next screen and as the source of its application context.
 */
package app.status;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.jalrarel.tamilwhatsappstickers.Dashboard;
import com.jalrarel.tamilwhatsappstickers.base.StatusSaver;

/**
 * A click listener that cancels the dialog and opens the dashboard.
 */
public final class DashboardRedirectListener implements DialogInterface.OnClickListener {
    public final StatusSaver saver;

    public DashboardRedirectListener(StatusSaver saver) {
        this.saver = saver;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = saver;
        // The dialog is cancelled first, so its cancel handling runs before the Dashboard launch
        // is requested.
        dialog.cancel();
        // The Intent is built from the application context, but startActivity is called on the
        // saver itself.
        context.startActivity(new Intent(context.getApplicationContext(), Dashboard.class));
    }

}

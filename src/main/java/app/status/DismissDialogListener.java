/*
 * Dialog button handler that only cancels the dialog and takes no further action.
 */
package app.status;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

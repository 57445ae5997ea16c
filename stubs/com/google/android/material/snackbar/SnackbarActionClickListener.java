/* Stand-in for the click listener Material Snackbar.setAction puts on the action button: runs the action, then
 * dismisses the bar. */
package com.google.android.material.snackbar;

import android.view.View;

public final class SnackbarActionClickListener implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dispatchDismiss(1);
    }
}

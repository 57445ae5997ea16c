/* Stand-in for Material Snackbar's action click listener: runs the action, then dismisses the bar. */
package widgets;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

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

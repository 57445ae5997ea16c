/* Stand-in for Material Snackbar: a bar at the bottom of its parent holding a SnackbarContentLayout;
 * SnackbarManager shows it (adds the bar to the parent) and dismisses it (removes it), and it tells
 * its callbacks. duration: -2 until dismissed, -1 short, 0 long, else milliseconds. */
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalrarel.tamilwhatsappstickers.R;

import java.util.ArrayList;
import java.util.List;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    /** Theme attributes for the button style and the text style of the content. */
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup view;
    public int duration;
    public boolean hasAction;
    public List<BaseCallback<Snackbar>> callbacks;
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            SnackbarManager.getInstance().onShown(this);
            for (BaseCallback<Snackbar> callback : callbacksNow()) {
                callback.onShown(Snackbar.this);
            }
        }

        @Override
        public void dismiss(int event) {
            SnackbarManager.getInstance().onDismissed(this);
            for (BaseCallback<Snackbar> callback : callbacksNow()) {
                callback.onDismissed(Snackbar.this, event);
            }
            parent.removeView(view);
        }
    };
    private final ViewGroup parent;

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.setBackgroundColor(0xFF323232);
        view.addView(content);
    }

    public int getDuration() {
        return duration;
    }

    /** Dismisses the bar if it is the one shown; event as in BaseCallback.onDismissed. */
    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    private List<BaseCallback<Snackbar>> callbacksNow() {
        return callbacks == null ? new ArrayList<>() : new ArrayList<>(callbacks);
    }
}

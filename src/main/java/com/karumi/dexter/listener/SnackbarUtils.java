/*
 * Shows a Material Snackbar built by hand. show walks up from the given view to find a parent,
 * inflates the content layout that matches the theme, and fills in the message, the optional
 * action and the callback. It then queues the bar with SnackbarManager by working on the manager's
 * records directly under its lock. It throws when no CoordinatorLayout or FrameLayout lies above
 * the view.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import com.google.android.material.snackbar.SnackbarActionClickListener;

import java.util.ArrayList;

public class SnackbarUtils {

    public static void show(
            View view,
            String message,
            int duration,
            String actionText,
            View.OnClickListener onClickListener,
            BaseTransientBottomBar.BaseCallback<Snackbar> callback)
    {

        ViewGroup parent = null;

        // Stops at a CoordinatorLayout or the content frame; otherwise keeps the outermost FrameLayout seen
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View)v.getParent() : null)
        {
            if (v instanceof CoordinatorLayout)
            {
                parent = (ViewGroup) v;
                break;
            }
            // Example: for a button inside a FrameLayout card inside the content frame, the card
            // is picked first, then replaced by the content frame, where the loop stops.
            if (v instanceof FrameLayout)
            {
                parent = (ViewGroup) v;

                if (v.getId() == android.R.id.content)
                    break;
            }
        }

        if (parent != null)
        {

            Context mContext = parent.getContext();

            LayoutInflater inflater = LayoutInflater.from(mContext);
            TypedArray themeAttributes = mContext.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
            int buttonStyleId = themeAttributes.getResourceId(0, -1);
            int textStyleId = themeAttributes.getResourceId(1, -1);
            themeAttributes.recycle();

            int resId = 0;
            // If both style attributes resolve in the theme, the Material layout is used; if
            // either is missing, the design layout is used instead. resId serves only as that
            // flag.
            if (buttonStyleId != -1 && textStyleId != -1)
                resId = 1;
            final SnackbarContentLayout content;

            content = (SnackbarContentLayout) inflater.inflate(
                    resId != 0 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
                    parent,
                    false
            );

            // The inflated content is passed both as the view and as its content callback.
            Snackbar snackbar = new Snackbar(mContext, parent, content, content);
            // Child 0 of the bar's view is the content layout inflated above.
            final TextView textView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
            textView.setText(message);

            snackbar.duration = duration;

            // The action is set up only when both text and listener are given. Empty text hides
            // the button and marks the bar as having no action.
            if (actionText != null && onClickListener != null)
            {
                final Button buttonView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                if (TextUtils.isEmpty(actionText))
                {
                    buttonView.setVisibility(View.GONE);
                    buttonView.setOnClickListener(null);
                    snackbar.hasAction = false;
                }
                else
                {
                    snackbar.hasAction = true;
                    buttonView.setVisibility(View.VISIBLE);
                    buttonView.setText(actionText);
                    buttonView.setOnClickListener(new SnackbarActionClickListener(snackbar, onClickListener));
                }
            }

            if (callback != null)
            {
                // The callback list is created on first use, and the callback is then appended.
                if (snackbar.callbacks == null)
                    snackbar.callbacks = new ArrayList();
                snackbar.callbacks.add(callback);
            }


            SnackbarManager manager = SnackbarManager.getInstance();
            // Duration and manager callback are read before the lock is taken; everything that
            // reads or changes the manager's records happens inside it.
            int duration1 = snackbar.getDuration();
            SnackbarManager.Callback callback1 = snackbar.managerCallback;
            synchronized (manager.lock)
            {

                // When callback1's bar is the one shown, the current record takes the new duration, its
                // pending handler messages are dropped, and nothing new is queued.
                if (manager.isCurrentSnackbarLocked(callback1))
                {

                    SnackbarManager.SnackbarRecord mCurrentSnackbar = manager.currentSnackbar;
                    mCurrentSnackbar.duration = duration1;

                    manager.handler.removeCallbacksAndMessages(mCurrentSnackbar);
                    // A fresh timeout is scheduled with the updated duration.
                    manager.scheduleTimeoutLocked(manager.currentSnackbar);
                    return;
                }


                boolean is = false;
                SnackbarManager.SnackbarRecord nextSnackbar = manager.nextSnackbar;

                // If this bar is already queued next, only its duration changes; otherwise a new
                // record replaces whatever was queued next.
                if ((nextSnackbar != null) && (callback1 != null) && nextSnackbar.callback.get() == callback1)
                {
                    is = true;
                }
                if (is)
                {
                    manager.nextSnackbar.duration = duration1;
                }
                else
                {
                    manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration1, callback1);
                }

                // When a bar is showing and cancelSnackbarLocked reports success, this returns and
                // leaves the new record in nextSnackbar.
                if (manager.currentSnackbar != null && manager.cancelSnackbarLocked(manager.currentSnackbar, 4))
                    return;

                // When no bar is showing, or the cancel did not succeed, the queued record is
                // promoted to current and shown.
                manager.currentSnackbar = null;

                SnackbarManager.SnackbarRecord nextSnackbar2 = manager.nextSnackbar;
                if (nextSnackbar2  != null)
                {
                    manager.currentSnackbar = nextSnackbar2;
                    manager.nextSnackbar = null;

                    // The record holds its callback weakly. If the callback has been cleared, the
                    // current slot is emptied and nothing is shown.
                    SnackbarManager.Callback callback2 = manager.currentSnackbar.callback.get();
                    if (callback2 != null)
                    {
                        callback2.show();
                    }
                    else
                    {

                        manager.currentSnackbar = null;
                    }
                }
            }

        } else
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

}

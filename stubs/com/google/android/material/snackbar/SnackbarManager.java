/* Stand-in for Material SnackbarManager: one bar shown at a time (currentSnackbar), one waiting
 * (nextSnackbar); the shown bar is dismissed when its duration runs out, then the waiting one shows. */
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    public static class SnackbarRecord {
        public final WeakReference<Callback> callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }
    }

    private static SnackbarManager instance;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        timedOut((SnackbarRecord) message.obj);
        return true;
    });
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /** Whether the callback's bar is the one shown. */
    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && callback != null && currentSnackbar.callback.get() == callback;
    }

    /** Starts the record's timeout; -2 never times out, -1 is 1500 ms, 0 is 2750 ms. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        // Any negative duration other than -2 and -1 also gets 1500 ms here, while the real
        // manager gives it 2750 ms.
        int millis = record.duration > 0 ? record.duration : record.duration == 0 ? 2750 : 1500;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
    }

    /** Dismisses the record's bar with the event; false when the bar is gone. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    void dismiss(Callback callback, int event) {
        synchronized (lock) {
            // A waiting bar is not dismissed here, unlike the real manager, which also cancels
            // nextSnackbar when it matches.
            if (isCurrentSnackbarLocked(callback)) {
                cancelSnackbarLocked(currentSnackbar, event);
            }
        }
    }

    void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                scheduleTimeoutLocked(currentSnackbar);
            }
        }
    }

    void onDismissed(Callback callback) {
        synchronized (lock) {
            if (!isCurrentSnackbarLocked(callback)) {
                return;
            }
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            if (currentSnackbar != null) {
                Callback next = currentSnackbar.callback.get();
                if (next != null) {
                    next.show();
                } else {
                    currentSnackbar = null;
                }
            }
        }
    }

    private void timedOut(SnackbarRecord record) {
        synchronized (lock) {
            // Only the shown bar times out here, while the real manager also cancels a matching
            // nextSnackbar.
            if (record == currentSnackbar) {
                cancelSnackbarLocked(record, 2);
            }
        }
    }
}

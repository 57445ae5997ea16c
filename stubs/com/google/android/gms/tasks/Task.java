/* Stand-in for Google Tasks' Task: a task that has completed successfully; a completion listener is
   called on the main looper after the call returns. */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    public boolean isSuccessful() {
        return true;
    }

    public void addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}

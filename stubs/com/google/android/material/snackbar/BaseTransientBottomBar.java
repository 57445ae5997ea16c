/* Stand-in for Material BaseTransientBottomBar: the base of Snackbar and its show/dismiss callback. */
package com.google.android.material.snackbar;

public abstract class BaseTransientBottomBar<B> {
    public abstract static class BaseCallback<B> {
        public void onShown(B bar) {
        }

        /** event: 0 swipe, 1 action, 2 timeout, 3 manual, 4 replaced by the next bar. */
        public void onDismissed(B bar, int event) {
        }
    }
}

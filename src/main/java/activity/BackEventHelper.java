/*
 * Stateless singleton that builds a platform BackEvent from its four values and reads each value
 * back with one getter per method; BackEventCompat uses the readers.
 */
package activity;

import android.window.BackEvent;

public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    /**
     * Arguments pass straight to the BackEvent constructor in the same order as the getters below.
     */
    public final BackEvent create(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float progressOf(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int swipeEdgeOf(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float touchXOf(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float touchYOf(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}

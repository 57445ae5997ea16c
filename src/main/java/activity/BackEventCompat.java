/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent into final
 * fields, reading each through BackEventHelper, and prints them in toString.
 */
package activity;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }

    public BackEventCompat(BackEvent backEvent) {
        // The fields are snapshots taken here; nothing reads the BackEvent again afterwards.
        BackEventHelper backEventHelper = BackEventHelper.INSTANCE;
        float touchXOf = backEventHelper.touchXOf(backEvent);
        float touchYOf = backEventHelper.touchYOf(backEvent);
        float progressOf = backEventHelper.progressOf(backEvent);
        int swipeEdgeOf = backEventHelper.swipeEdgeOf(backEvent);
        this.touchX = touchXOf;
        this.touchY = touchYOf;
        this.progress = progressOf;
        this.swipeEdge = swipeEdgeOf;
    }
}

/*
 * Final step of a swipe refresh, posted by GalleryRefreshListener: stops the gallery's spinner and
 * shows a short "Refreshed!" toast, with the gallery as its context.
 */
package app.gallery;

import android.widget.Toast;

public final class RefreshCompleteTask implements Runnable {
    public final GalleryRefreshListener holder;

    public RefreshCompleteTask(GalleryRefreshListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.gallery.swipeRefresh.setRefreshing(false);
        Toast.makeText(this.holder.gallery, "Refreshed!", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles a swipe-to-refresh gesture by reloading the gallery's saved files synchronously, then
 * queueing RefreshCompleteTask on the main looper.
 */
package app.gallery;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrarel.tamilwhatsappstickers.videodownloader.MyGallery;

public final class GalleryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyGallery gallery;

    public GalleryRefreshListener(MyGallery gallery) {
        this.gallery = gallery;
    }

    /** Reloads the saved files, then ends the refresh. */
    @Override
    public void onRefresh() {
        this.gallery.loadSavedFiles();
        // The posted task runs on a later main-thread turn, after loadSavedFiles has returned, and
        // only then stops the spinner.
        new Handler(Looper.getMainLooper()).post(new RefreshCompleteTask(this));
    }
}

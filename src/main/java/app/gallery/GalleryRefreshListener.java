package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrarel.tamilwhatsappstickers.videodownloader.MyGallery;

/**
 * Carries the gallery so RefreshCompleteTask can reach its swipe-refresh view.
 */
public final class GalleryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyGallery gallery;

    public GalleryRefreshListener(MyGallery gallery) {
        this.gallery = gallery;
    }
}

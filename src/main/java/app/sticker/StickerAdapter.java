/*
 * Fills a RecyclerView grid with one square cell per sticker in a pack and manages a shared
 * enlarged preview laid over the grid. Cells take their size and padding from the constructor.
 * Binding a cell shows a placeholder, then the sticker image, and attaches a click listener that
 * opens or closes the preview. While attached, the adapter holds the RecyclerView and listens to
 * its scrolling, so any scroll hides an open preview.
 */
package app.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarel.tamilwhatsappstickers.R;

import java.util.ArrayList;

public final class StickerAdapter extends RecyclerView.Adapter {
    public final int cellSize;
    public final int padding;
    public final LayoutInflater inflater;
    public final int placeholderRes;
    public final StickerPack packInfo;
    /**
     * Set only while attached and null after detaching; hidePreview and StickerClickListener read
     * it, so they rely on the adapter being attached.
     */
    public RecyclerView recyclerView;
    public final SimpleDraweeView previewView;
    /**
     * The cell the current preview was opened from; hidePreview makes it visible again.
     */
    public View anchorView;
    /**
     * Top-left position of the preview, last computed and clamped by StickerClickListener.
     */
    public float popupX, popupY;

    // hides the preview as soon as the list scrolls
    final class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only real movement counts, so a scroll callback with zero deltas leaves the preview
            // open.
            if (dx != 0 || dy != 0) {
                hidePreview();
            }
        }
    }

    public final ScrollListener callback = new ScrollListener();

    public StickerAdapter(LayoutInflater inflater, int cellSize, int padding, StickerPack packInfo, SimpleDraweeView previewView) {
        this.cellSize = cellSize;
        this.padding = padding;
        this.inflater = inflater;
        this.placeholderRes = R.drawable.sticker_placeholder;
        this.packInfo = packInfo;
        this.previewView = previewView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.sticker_image_item, parent, false);
        final PreviewViewHolder viewHolder = new PreviewViewHolder(itemView);
        ViewGroup.LayoutParams layoutParams = viewHolder.previewImage.getLayoutParams();
        layoutParams.width = this.cellSize;
        layoutParams.height = this.cellSize;
        viewHolder.previewImage.setLayoutParams(layoutParams);
        viewHolder.previewImage.setPadding(padding, padding, padding, padding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
        // The placeholder is set first so a recycled cell shows it, not the previous sticker,
        // while the new URI loads.
        viewHolder.previewImage.setImageResource(placeholderRes);
        viewHolder.previewImage.setImageURI(StickerImageUtil.getStickerUri(packInfo.identifier, packInfo.stickers.get(position).imageFileName));
        viewHolder.previewImage.setOnClickListener(new StickerClickListener(this,position,viewHolder));

    }

    @Override
    public int getItemCount() {
        // The cell count follows the pack's sticker list, and each position indexes that list
        // directly.
        return packInfo.stickers.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Adding the listener on attach and removing it on detach keeps scroll-to-hide tied to the
        // one RecyclerView this adapter serves.
        recyclerView.addOnScrollListener(callback);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The listener list is read directly from the RecyclerView and may be null, hence the
        // check.
        ArrayList scrollListeners = recyclerView.mScrollListeners;
        if (scrollListeners != null) {
            scrollListeners.remove(callback);
        }
        this.recyclerView = null;
    }

    public void hidePreview() {
        // Does nothing when there is no preview view or it is not showing, so it is cheap to call
        // on every scroll event.
        boolean isVisible = previewView != null && previewView.getVisibility() == View.VISIBLE;
        if (!isVisible) return;

        anchorView.setVisibility(View.VISIBLE);
        previewView.setVisibility(View.INVISIBLE);
        recyclerView.setAlpha(1f);
    }
}

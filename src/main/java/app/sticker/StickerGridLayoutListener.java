package app.sticker;

import android.view.ViewTreeObserver;

import com.jalrarel.tamilwhatsappstickers.R;
import com.jalrarel.tamilwhatsappstickers.StickerPackListActivity;

/**
 * Sizes preview images per row after layout, using the first visible row's width.
 */
public final class StickerGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerPackListActivity activity;

    public StickerGridLayoutListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        final StickerPackListActivity listActivity = activity;
        final int minImagePreviewSize = listActivity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        final int firstVisiblePosition = listActivity.layoutManager.findFirstVisibleItemPosition();
        final PackViewHolder vh = (PackViewHolder) listActivity.recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
        // With no holder bound at that position yet, nothing changes until a later layout pass.
        if (vh == null) {
            return;
        }

        // Fit up to five previews in a row and spread the remaining width as gaps.
        final int calculatedWidth = vh.imageListView.getMeasuredWidth();
        // At least one image fits, even when the row is narrower than one preview.
        final int maxImages = Math.max(calculatedWidth / minImagePreviewSize, 1);
        final int maxImportedImages = Math.min(5, maxImages);
        // Example: width 1000, preview 150: 6 fit, capped to 5, gap = (1000 - 750) / 4 = 62.
        // A single image has no gap after it; the divisor stays at least 1.
        final int gapWidth = (calculatedWidth - (minImagePreviewSize * maxImportedImages)) / Math.max(maxImportedImages - 1, 1);

        listActivity.adapter.gapWidth = gapWidth;
        // gapWidth is stored on every pass, but notifyDataSetChanged() runs only when the image count changes.
        if (listActivity.adapter.maxImages != maxImportedImages) {
            listActivity.adapter.maxImages = maxImportedImages;
            listActivity.adapter.notifyDataSetChanged();
        }
    }
}

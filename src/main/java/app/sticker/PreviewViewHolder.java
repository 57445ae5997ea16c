/*
 * Caches the single sticker image view of a grid cell, found by id once, so StickerAdapter can
 * size and fill recycled cells.
 */
package app.sticker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrarel.tamilwhatsappstickers.R;

public final  class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView previewImage;

    public PreviewViewHolder(View view) {
        super(view);
        previewImage = view.findViewById(R.id.sticker_preview);
    }
}

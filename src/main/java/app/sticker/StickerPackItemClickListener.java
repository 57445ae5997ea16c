/*
 * Adds the sticker pack bound to one list item when its view is clicked. It calls addStickerPack
 * on the target held by the adapter's addButtonListener, which must be a StickerPackListActivity.
 */
package app.sticker;

import android.view.View;

import com.jalrarel.tamilwhatsappstickers.StickerPacksAdapter;
import com.jalrarel.tamilwhatsappstickers.StickerPackListActivity;

public final class StickerPackItemClickListener implements View.OnClickListener {
    public final StickerPacksAdapter adapter;
    public final StickerPack item;

    public StickerPackItemClickListener(StickerPacksAdapter adapter, StickerPack item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ((StickerPackListActivity) adapter.addButtonListener.target)
                .addStickerPack(item.identifier, item.name);
    }
}

/*
 * Caches the child views of one sticker-pack list row, each found by id once at construction, so
 * an adapter can fill a recycled row without searching its layout again.
 */
package app.sticker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrarel.tamilwhatsappstickers.R;

public final class PackViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public final TextView titleView;
    public final TextView publisherView;
    public final TextView filesizeView;
    public final ImageView addButton;
    public final LinearLayout imageListView;
    public final ImageView animationIndicator;

    public PackViewHolder(View view) {
        super(view);
        // Keeps the inflated row itself alongside its children.
        rootView = view;
        titleView = view.findViewById(R.id.sticker_pack_title);
        publisherView = view.findViewById(R.id.sticker_pack_publisher);
        filesizeView = view.findViewById(R.id.sticker_pack_filesize);
        addButton = view.findViewById(R.id.add_button_on_list);
        // findViewById returns null when the row layout lacks an id, and that only surfaces when
        // the field is used.
        imageListView = view.findViewById(R.id.sticker_packs_list_item_image_list);
        animationIndicator = view.findViewById(R.id.sticker_pack_animation_indicator);
    }
}

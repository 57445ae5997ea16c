/*
 * RecyclerView adapter for the pack list. Each bind fills a PackViewHolder row from one
 * StickerPack and resets every view the row shows, because rows are reused for other packs.
 * Tapping a row opens StickerPackDetailsActivity with the pack as a Parcelable extra. The add
 * button gets a StickerPackItemClickListener only for packs not yet marked as added.
 */
package com.jalrarel.tamilwhatsappstickers;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.sticker.AddButtonListener;
import app.sticker.PackViewHolder;
import app.sticker.StickerImageUtil;
import app.sticker.StickerPack;
import app.sticker.StickerPackItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the sticker pack list: title, publisher, size, a row of previews and the add button
 * (or the added state). A row opens the pack's details.
 */
public class StickerPacksAdapter extends RecyclerView.Adapter {
    public List<StickerPack> packs;
    public final AddButtonListener addButtonListener;
    /** Previews per row and the gap between them, set by StickerGridLayoutListener once rows are measured. */
    public int maxImages;
    public int gapWidth;

    public StickerPacksAdapter(ArrayList<StickerPack> packs, AddButtonListener addButtonListener) {
        this.packs = packs;
        this.addButtonListener = addButtonListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_packs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PackViewHolder row = (PackViewHolder) holder;
        final StickerPack pack = packs.get(position);
        final Context context = row.rootView.getContext();
        row.titleView.setText(pack.name);
        row.publisherView.setText(pack.author);
        // The shown size is the total of the pack's sticker file lengths that loadStickerPacks
        // summed.
        row.filesizeView.setText(Formatter.formatShortFileSize(context, pack.totalSize));
        row.rootView.setOnClickListener(v -> {
            Intent intent = new Intent(context, StickerPackDetailsActivity.class);
            intent.putExtra("show_up_button", true);
            intent.putExtra("sticker_pack", pack);
            context.startActivity(intent);
        });

        // Rows are recycled, so previews left from the pack last bound here must be removed before
        // new ones are added.
        row.imageListView.removeAllViews();
        // Example: maxImages 5 and a pack of 3 stickers give 3 previews, with end margins
        // gapWidth, gapWidth and 0. While maxImages is still 0, no previews are drawn.
        int count = Math.min(maxImages, pack.stickers.size());
        int size = context.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        for (int i = 0; i < count; i++) {
            SimpleDraweeView preview = new SimpleDraweeView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(i < count - 1 ? gapWidth : 0);
            preview.setLayoutParams(params);
            preview.setImageURI(StickerImageUtil.getStickerUri(pack.identifier, pack.stickers.get(i).imageFileName));
            row.imageListView.addView(preview);
        }

        if (pack.isWhitelisted) {
            row.addButton.setImageResource(R.drawable.sticker_added);
            row.addButton.setContentDescription(context.getString(R.string.sticker_pack_added));
            // Clearing the listener and the clickable flag undoes what a recycled row may carry
            // over from a pack that was not yet added.
            row.addButton.setOnClickListener(null);
            row.addButton.setClickable(false);
        } else {
            row.addButton.setImageResource(R.drawable.sticker_add);
            row.addButton.setContentDescription(context.getString(R.string.add_to_whatsapp));
            // Setting a click listener also makes the button clickable again, so a row reused
            // after showing an added pack works.
            row.addButton.setOnClickListener(new StickerPackItemClickListener(this, pack));
        }
        // The indicator is set both ways so a recycled row does not keep the indicator of an
        // animated pack.
        row.animationIndicator.setVisibility(pack.animated ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }
}

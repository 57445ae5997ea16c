/*
 * Fills a RecyclerView with thumbnails of MediaFile entries and opens a viewer when one is tapped.
 * onCreateViewHolder inflates each row into a MediaViewHolder, onBindViewHolder decodes a bitmap
 * for the row's URI, and the holder's click handler reads the same items list and activity from
 * the enclosing adapter. The file kind is chosen only by how the URI string ends, .jpg or .mp4.
 * Other entries get no thumbnail and no click action. The constructor stores the list it is given
 * as is, so callers must notify the adapter after changing that list.
 */
package app.status;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrarel.tamilwhatsappstickers.R;
import com.jalrarel.tamilwhatsappstickers.base.Photoviewer;
import com.jalrarel.tamilwhatsappstickers.base.Videoviewer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Lists the picked folder's statuses; each view holder reads the items and activity of its
 * adapter.
 */
public final class MediaAdapter extends RecyclerView.Adapter {

    public final class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView, playIcon;

        public MediaViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageViewImageMedia);
            playIcon = itemView.findViewById(R.id.buttonVideoPlays);
            // Only the image view listens for clicks; the play icon is an overlay with no handler
            // of its own.
            imageView.setOnClickListener(this);

        }

        @Override
        public final void onClick(View v) {
            if (v.getId() == R.id.imageViewImageMedia) {

                try {
                    // The position is read at click time rather than bind time, so the tap maps to
                    // the item the row shows now.
                    final int pos = getAdapterPosition();
                    final Intent intent;

                    // A URI ending in .jpg opens Photoviewer and one ending in .mp4 opens
                    // Videoviewer, both with the URI under the extra key imagepath; for example, a
                    // URI ending in clip.mp4 goes to Videoviewer.
                    if (items.get(pos).uri.toString().endsWith(".jpg")) {
                        intent = new Intent(activity, Photoviewer.class);
                        intent.putExtra("imagepath", items.get(pos).uri);
                    } else if (items.get(pos).uri.toString().endsWith(".mp4")) {
                        intent = new Intent(activity, Videoviewer.class);
                        intent.putExtra("imagepath", items.get(pos).uri);
                    } else return;
                    activity.startActivity(intent);

                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
    }

    public ArrayList<MediaFile> items;
    public Activity activity;

    public MediaAdapter(ArrayList<MediaFile> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recyclerview_media_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Images are decoded at full size straight from the content resolver stream, which is
            // closed once decoding finishes.
            if (items.get(position).uri.toString().endsWith(".jpg")) {
                final InputStream in = activity.getContentResolver().openInputStream(items.get(position).uri);
                final Bitmap b = BitmapFactory.decodeStream(in);
                in.close();
                ((MediaViewHolder) holder).imageView.setImageBitmap(b);
                ((MediaViewHolder) holder).playIcon.setVisibility(View.GONE);
            } else if (items.get(position).uri.toString().endsWith(".mp4")) {
                // For videos, a single frame stands in as the thumbnail and the play icon is shown
                // to mark the row as a video.
                final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(activity, items.get(position).uri);
                // With no time argument, getFrameAtTime returns a representative frame; the
                // retriever is released right after to free its resources.
                final Bitmap b = retriever.getFrameAtTime();
                retriever.release();
                ((MediaViewHolder) holder).imageView.setImageBitmap(b);
                ((MediaViewHolder) holder).playIcon.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            // A missing file is logged and its row shows no image.
            e.printStackTrace();
            ((MediaViewHolder) holder).imageView.setImageBitmap(null);
            ((MediaViewHolder) holder).playIcon.setVisibility(View.GONE);
        }
    }
}

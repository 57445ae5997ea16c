package app.status;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrarel.tamilwhatsappstickers.R;
import com.jalrarel.tamilwhatsappstickers.base.Photoviewer;
import com.jalrarel.tamilwhatsappstickers.base.Videoviewer;

import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * The items and activity are static, so all instances and view holders share whatever the most
 * recent constructor stored.
 */
public final class MediaAdapter extends RecyclerView.e_2 {

    public static final class MediaViewHolder extends RecyclerView.b0_2 implements View.OnClickListener {

        public ImageView imageView, playIcon;

        public MediaViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageViewImageMedia);
            playIcon = itemView.findViewById(R.id.buttonVideoPlays);
            imageView.setOnClickListener(this);

        }

        @Override
        public final void onClick(View v) {
            // Only taps on the image open a viewer; the play icon has no click listener of its
            // own.
            if (v.getId() == R.id.imageViewImageMedia) {

                try {
                    final int pos = c();
                    final Intent intent;

                    // Only the exact lowercase suffixes .jpg and .mp4 open a viewer; any other Uri
                    // returns without starting anything.
                    if (items.get(pos).uri.toString().endsWith(".jpg")) {
                        intent = new Intent(activity, Photoviewer.class);
                        // Both viewers receive the Uri under the same "imagepath" key.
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

    public static ArrayList<MediaFile> items;
    public static Activity activity;

    /**
     * This overwrites the shared static list and activity that every existing holder reads.
     */
    public MediaAdapter(ArrayList<MediaFile> items, Activity activity) {
        MediaAdapter.items = items;
        MediaAdapter.activity = activity;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final RecyclerView.b0_2 g(RecyclerView parent) {
        return new MediaViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.recyclerview_media_item, parent, false));
    }

    @Override
    public final void f(RecyclerView.b0_2 holder, int position) {
        try {
            if (items.get(position).uri.toString().endsWith(".jpg")) {
                // The whole image is decoded at full size for the thumbnail.
                final Bitmap b = BitmapFactory.decodeStream(
                        activity.getContentResolver().openInputStream(items.get(position).uri));
                ((MediaViewHolder) holder).imageView.setImageBitmap(b);
                ((MediaViewHolder) holder).playIcon.setVisibility(View.GONE);
            } else if (items.get(position).uri.toString().endsWith(".mp4")) {
                final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(activity, items.get(position).uri);
                // A video shows the frame returned by getFrameAtTime() with no time argument, and
                // its play icon is made visible.
                final Bitmap b = retriever.getFrameAtTime();
                ((MediaViewHolder) holder).imageView.setImageBitmap(b);
                ((MediaViewHolder) holder).playIcon.setVisibility(View.VISIBLE);
            }
        } catch (FileNotFoundException e) {
            // A missing file is only logged, and the holder keeps whatever image it showed before.
            e.printStackTrace();
        }
    }
}

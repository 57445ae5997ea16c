/*
 * Shows the saved-media files in a RecyclerView, one row per file, with an image card or a video
 * card chosen by file extension. Each bind creates fresh click listeners that hold this adapter
 * and the row's File. The delete listeners change the shared files list and call
 * notifyDataSetChanged, while the open and share listeners use the activity field to start
 * Photoviewer, Videoviewer or a share chooser. Video rows also get a thumbnail and a prepared
 * listener that leaves the player paused.
 */
package app.statussaver;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarel.tamilwhatsappstickers.R;
import com.jalrarel.tamilwhatsappstickers.base.SavedFragment;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class SavedAdapter extends RecyclerView.Adapter {
    /**
     * Context that the listeners use to build their intents and call startActivity.
     */
    public Activity activity;
    /**
     * Holds the same list object the caller passes in, so removals made by the delete listeners
     * are seen by getItemCount and onBindViewHolder.
     */
    public List<File> files;

    public SavedAdapter(ArrayList<File> files, FragmentActivity activity) {
        this.files = files;
        this.activity = activity;
        // Stable IDs are the positions returned by getItemId, so after a deletion each row below
        // it takes the ID of the row above.
        setHasStableIds(true);
        new SavedFragment();
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // Each position is its own view type, so RecyclerView recycles a holder only into the
        // position it was created for.
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new SavedViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.recyclerview_savedmedia_row_item, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SavedViewHolder savedViewHolder = (SavedViewHolder) viewHolder;
        File file = this.files.get(i);

        // Listeners for both card kinds are set on every row before the file type is known; only
        // the buttons on the visible card can be tapped.
        savedViewHolder.imageView.setOnClickListener(new OpenSavedImageListener(this, file));
        savedViewHolder.videoPlayButton.setOnClickListener(new OpenSavedVideoListener(this, file));
        savedViewHolder.imageShareButton.setOnClickListener(new ShareImageListener(this, file));
        savedViewHolder.videoShareButton.setOnClickListener(new ShareVideoListener(this, file));
        savedViewHolder.thumbnailView.setOnClickListener(new OpenSavedVideoListener(this, file));
        savedViewHolder.imageDeleteButton.setOnClickListener(new DeleteImageListener(this, file));
        savedViewHolder.videoDeleteButton.setOnClickListener(new DeleteVideoListener(this, file));
        try {
            // The type is chosen by a case-sensitive .mp4 suffix: clip.mp4 gets the video card,
            // while clip.MP4 or a.jpg gets the image card.
            if (file.getAbsolutePath().endsWith(".mp4")) {
                savedViewHolder.imageCard.setVisibility(View.GONE);
                savedViewHolder.videoCard.setVisibility(View.VISIBLE);
                Uri parse = Uri.parse(file.getAbsolutePath());
                savedViewHolder.videoView.setVideoURI(parse);
                // Kind 1 is MINI_KIND in ThumbnailUtils; the frame is set as the thumbnail view's
                // background.
                Bitmap createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(parse.getPath(), 1);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(createVideoThumbnail);
                savedViewHolder.thumbnailView.setBackground(bitmapDrawable);
                savedViewHolder.videoView.setOnPreparedListener(new SavedVideoPreparedListener(savedViewHolder));
                return;
            }
            savedViewHolder.imageCard.setVisibility(View.VISIBLE);
            savedViewHolder.videoCard.setVisibility(View.GONE);
            // Images are decoded at full size from the absolute path. An OutOfMemoryError here is
            // caught below, and the row keeps whatever bitmap it already had.
            savedViewHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } catch (NullPointerException | OutOfMemoryError e2) {
            e2.printStackTrace();
        }
    }

    public static final class SavedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public ImageView thumbnailView;
        public VideoView videoView;
        public CardView videoCard;
        public CardView imageCard;
        public ImageView videoPlayButton;
        public ImageButton imageShareButton;
        public ImageButton videoShareButton;
        public ImageButton imageDeleteButton;
        public ImageButton videoDeleteButton;

        public SavedViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageViewImageMedia);
            this.thumbnailView = (ImageView) view.findViewById(R.id.videoViewThumbnail);
            this.videoView = (VideoView) view.findViewById(R.id.videoViewVideoMedia);
            this.videoCard = (CardView) view.findViewById(R.id.cardViewVideoMedia);
            this.imageCard = (CardView) view.findViewById(R.id.cardViewImageMedia);
            this.videoPlayButton = (ImageView) view.findViewById(R.id.buttonVideoPlay);
            this.imageShareButton = (ImageButton) view.findViewById(R.id.buttonImageShare);
            this.videoShareButton = (ImageButton) view.findViewById(R.id.buttonVideoShare);
            this.imageDeleteButton = (ImageButton) view.findViewById(R.id.buttonImageDelete);
            this.videoDeleteButton = (ImageButton) view.findViewById(R.id.buttonVideoDelete);
            // Clicks on the row itself go to onClick, which is empty, so only the child views
            // bound in onBindViewHolder react.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
        }
    }
}

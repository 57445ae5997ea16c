/*
 * Lists WhatsApp status files in a RecyclerView and lets each one be opened or saved. Binding
 * picks an image or video card by the .mp4 suffix and attaches new listeners that carry this
 * adapter and the row's File. The save buttons call the static copyFile here, and the open
 * listeners use the activity field to start a viewer. Video rows also get a thumbnail and a
 * VideoPreparedListener that leaves the player paused.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarel.tamilwhatsappstickers.R;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public final class StatusAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    public List<File> files;
    public Activity activity;

    public StatusAdapter(ArrayList<File> files, FragmentActivity hostActivity) {
        this.files = files;
        this.activity = hostActivity;
        // getItemId returns the position, so each row's stable ID equals its index.
        setHasStableIds(true);
    }

    // Copies file into file2, creating the target folder and file first.
    public static void copyFile(File file, File file2) throws Throwable {
        FileChannel fileChannel;
        Throwable th;
        FileChannel fileChannel2;
        // Stays null until the input channel is known; the catch blocks close only channels that
        // are not null.
        FileChannel fileChannel3 = null;
        // The return values of mkdirs and createNewFile are not checked, so the copy goes on to
        // open the streams either way.
        if (!file2.getParentFile().exists()) {
            file2.getParentFile().mkdirs();
        }
        if (!file2.exists()) {
            file2.createNewFile();
        }
        try {
            fileChannel = new FileInputStream(file).getChannel();
            try {
                // FileOutputStream truncates an existing target, so saving the same status twice
                // overwrites the earlier copy.
                fileChannel2 = new FileOutputStream(file2).getChannel();
                try {
                    // Copies fileChannel.size() bytes into the target starting at position 0; for
                    // a 2 MB status that is transferFrom(src, 0, 2097152).
                    fileChannel2.transferFrom(fileChannel, 0, fileChannel.size());
                    fileChannel.close();
                    fileChannel2.close();
                } catch (Throwable th2) {
                    // A failure while copying closes both channels and rethrows. The rethrow
                    // passes through the outer catches, which close the input channel again (a
                    // no-op on a closed channel) and pass the Throwable on to the caller.
                    th = th2;
                    fileChannel3 = fileChannel;
                    if (fileChannel3 != null) {
                        fileChannel3.close();
                    }
                    if (fileChannel2 != null) {
                        fileChannel2.close();
                    }
                    throw th;
                }
            } catch (Throwable th3) {
                // Opening the output failed, so only the input channel needs closing.
                th = th3;
                fileChannel2 = null;
                fileChannel3 = fileChannel;
                if (fileChannel3 != null) {
                    fileChannel3.close();
                }
                if (fileChannel2 != null) {
                    fileChannel2.close();
                }
                throw th;
            }
        } catch (Throwable th4) {
            // If opening the input fails, nothing is open yet; the Throwable goes to the caller,
            // which in SaveFileClickListener prints it.
            th = th4;
            fileChannel2 = null;
            if (fileChannel3 != null) {
                fileChannel3.close();
            }
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
            throw th;
        }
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
        // One view type per position, so a holder is recycled only into the position it was built
        // for.
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.recyclerview_media_row_item, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) viewHolder;
        try {
            File file = this.files.get(i);
            // All four save controls, a text button and an icon for each card, copy the same file.
            statusViewHolder.imageDownloadButton.setOnClickListener(new SaveFileClickListener(this, file));
            statusViewHolder.videoDownloadButton.setOnClickListener(new SaveFileClickListener(this, file));
            statusViewHolder.imageDownloadIcon.setOnClickListener(new SaveFileClickListener(this, file));
            statusViewHolder.videoDownloadIcon.setOnClickListener(new SaveFileClickListener(this, file));
            statusViewHolder.imageView.setOnClickListener(new OpenStatusImageListener(this, file));
            statusViewHolder.thumbnailView.setOnClickListener(new OpenStatusVideoListener(this, file));
            statusViewHolder.videoPlayButton.setOnClickListener(new OpenStatusVideoListener(this, file));
            // The suffix test is case-sensitive: a.mp4 shows the video card, while A.MP4 and a.jpg
            // fall through to the image branch.
            if (file.getAbsolutePath().endsWith(".mp4")) {
                statusViewHolder.imageCard.setVisibility(View.GONE);
                statusViewHolder.videoCard.setVisibility(View.VISIBLE);
                Uri parse = Uri.parse(file.getAbsolutePath());
                statusViewHolder.videoView.setVideoURI(parse);
                // Kind 1 is MINI_KIND; the frame becomes the thumbnail's background, not its image
                // source.
                Bitmap createVideoThumbnail = ThumbnailUtils.createVideoThumbnail(parse.getPath(), 1);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(createVideoThumbnail);
                statusViewHolder.thumbnailView.setBackground(bitmapDrawable);
                statusViewHolder.videoView.setOnPreparedListener(new VideoPreparedListener(statusViewHolder));
                return;
            }
            // The image branch leaves the card visibility as inflated; no card is toggled here.
            statusViewHolder.imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } catch (ArrayIndexOutOfBoundsException | NullPointerException | OutOfMemoryError e) {
            // Catching these keeps a single file that cannot be shown, such as an image too large
            // to decode into memory, from crashing the whole list.
            e.printStackTrace();
        }
    }

    public final static class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public Button imageDownloadButton;
        public ImageButton imageDownloadIcon;
        public CardView imageCard;
        public ImageView imageView;
        public Button videoDownloadButton;
        public ImageButton videoDownloadIcon;
        public CardView videoCard;
        public ImageView videoPlayButton;
        public VideoView videoView;
        public ImageView thumbnailView;

        public StatusViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imageViewImageMedia);
            this.thumbnailView = (ImageView) view.findViewById(R.id.videoViewThumbnail);
            this.videoView = (VideoView) view.findViewById(R.id.videoViewVideoMedia);
            this.videoCard = (CardView) view.findViewById(R.id.cardViewVideoMedia);
            this.imageCard = (CardView) view.findViewById(R.id.cardViewImageMedia);
            this.imageDownloadButton = (Button) view.findViewById(R.id.buttonImageDownload);
            this.imageDownloadIcon = (ImageButton) view.findViewById(R.id.buttonImageDownload1);
            this.videoDownloadIcon = (ImageButton) view.findViewById(R.id.buttonVideoDownload1);
            this.videoDownloadButton = (Button) view.findViewById(R.id.buttonVideoDownload);
            this.videoPlayButton = (ImageView) view.findViewById(R.id.buttonVideoPlay);
            // Row clicks reach the empty onClick below, so only the child views act.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
        }
    }
}

/*
 * Opens MyVideoPlayer when a row is tapped, passing the row item's Uri as a string under the
 * "video_url" extra; the player is started from the adapter's context rather than from the clicked
 * view.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.jalrarel.tamilwhatsappstickers.videodownloader.MyVideoPlayer;

import java.io.File;

/**
 * Plays the row's file in MyVideoPlayer.
 */
public final class ThumbnailClickListener implements View.OnClickListener {
    public final VideoItem item;
    public final VideoAdapter adapter;
    public final File file;

    public ThumbnailClickListener(VideoItem item, VideoAdapter adapter, File file) {
        this.item = item;
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, MyVideoPlayer.class);
        intent.putExtra("video_url", this.item.uri.toString());
        this.adapter.context.startActivity(intent);
    }
}

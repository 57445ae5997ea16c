/*
 * Starts playback on the Videoviewer's videoView once the MediaPlayer reports it is prepared, so
 * start is called only after preparation completes.
 */
package app.status;

import android.media.MediaPlayer;

import com.jalrarel.tamilwhatsappstickers.base.Videoviewer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Videoviewer videoViewer;

    public VideoPreparedListener(Videoviewer videoViewer) {
        this.videoViewer = videoViewer;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Start when ready
        videoViewer.videoView.start();

    }
}

/*
 * When a status video is prepared, this turns on looping, then starts and immediately pauses the
 * VideoView, so it sits paused until it is resumed.
 */
package app.statussaver;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final StatusAdapter.StatusViewHolder holder;

    public VideoPreparedListener(StatusAdapter.StatusViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        this.holder.videoView.start();
        this.holder.videoView.pause();
    }
}

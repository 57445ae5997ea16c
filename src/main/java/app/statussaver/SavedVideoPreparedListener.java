/*
 * Once a saved row's video is prepared, this turns on looping, then starts and at once pauses the
 * VideoView, so the video waits paused until it is resumed.
 */
package app.statussaver;

import android.media.MediaPlayer;

public final class SavedVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final SavedAdapter.SavedViewHolder holder;

    public SavedVideoPreparedListener(SavedAdapter.SavedViewHolder savedViewHolder) {
        this.holder = savedViewHolder;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        this.holder.videoView.start();
        this.holder.videoView.pause();
    }
}

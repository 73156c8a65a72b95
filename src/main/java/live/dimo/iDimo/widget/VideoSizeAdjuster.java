/*
 * Resizes a media player view's surface to the video's dimensions whenever the player reports a
 * new size.
 */
package live.dimo.iDimo.widget;

import android.media.MediaPlayer;

import com.luck.picture.lib.widget.MediaPlayerView;

public final class VideoSizeAdjuster implements MediaPlayer.OnVideoSizeChangedListener {
    public final MediaPlayerView playerView;

    public VideoSizeAdjuster(MediaPlayerView myMediaPlayerView) {
        this.playerView = myMediaPlayerView;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        // Reads the size from the player itself rather than from the callback arguments.
        this.playerView.getSurfaceView().adjustVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }
}

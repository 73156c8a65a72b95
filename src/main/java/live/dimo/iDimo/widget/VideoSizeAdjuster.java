package live.dimo.iDimo.widget;

import android.media.MediaPlayer;

public final class VideoSizeAdjuster implements MediaPlayer.OnVideoSizeChangedListener {
    public final MyMediaPlayerView playerView;

    public VideoSizeAdjuster(MyMediaPlayerView myMediaPlayerView) {
        this.playerView = myMediaPlayerView;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        // The callback's width and height arguments go unused; the size is read back from the
        // player.
        this.playerView.surfaceView.adjustVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }
}

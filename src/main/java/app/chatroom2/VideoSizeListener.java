/*
 * Fits the video surface to the chatroom root layout whenever the player reports a video size.
 * Portrait videos get explicit layout params with the root's height and a width taken from the
 * aspect ratio. Every call then has the surface adjust to the video's dimensions.
 */
package app.chatroom2;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import com.jess.arms.base.BaseActivity;
import com.luck.picture.lib.widget.MediaPlayerView;

import app.media.VideoScaleUtils;

import live.dimo.iDimo.databinding.ActivityChatroomBinding;
import live.dimo.iDimo.ui.chatroom.ChatroomActivity;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    public VideoSizeListener(
        final ChatroomActivity chatroomActivity, 
        final MediaPlayerView mediaPlayerView) {
        this.activity = chatroomActivity;
        this.videoView = mediaPlayerView;
    }

    @Override
    public final void onVideoSizeChanged(final MediaPlayer mediaPlayer, final int n, final int n2) {
        final BaseActivity baseActivity = this.activity;
        final int measuredWidth = ((ActivityChatroomBinding) baseActivity.c).rootLayout.getMeasuredWidth();
        final int measuredHeight = ((ActivityChatroomBinding) baseActivity.c).rootLayout.getMeasuredHeight();
        
        // a portrait video fills the height and is centred horizontally
        if (mediaPlayer.getVideoHeight() > mediaPlayer.getVideoWidth()) {
            // Width is root height divided by (video height / video width). A 720x1280 video in a
            // 1920 px tall root gets 1920 / 1.778 = 1080 px.
            float foregroundWidth = (measuredHeight * 1.0f / (mediaPlayer.getVideoHeight() * 1.0f / (mediaPlayer.getVideoWidth() * 1.0f)));

            final View surfaceView = videoView.getSurfaceView();
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) foregroundWidth, measuredHeight);
            // start | top
            layoutParams.gravity = 8388659;
            // The centring offset from VideoScaleUtils is negated into the start margin.
            layoutParams.setMarginStart(-(int) VideoScaleUtils.computeCenterOffset(measuredWidth, 1.0f, foregroundWidth, 2.0f));
            surfaceView.setLayoutParams(layoutParams);
        }
        // This runs for every size, including landscape and square videos whose layout params are
        // left as they were.
        videoView.getSurfaceView().adjustVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }
    
    public final ChatroomActivity activity;
    
    public final MediaPlayerView videoView;
}

/*
 * Starts the chatroom's background MediaPlayer as soon as it reports prepared. It hides the
 * activity's svBg view, reaching the view binding through BaseActivity's c field.
 */
package app.chatroom2;

import android.media.MediaPlayer;
import android.view.View;

import com.jess.arms.base.BaseActivity;

import live.dimo.iDimo.databinding.ActivityChatroomBinding;
import live.dimo.iDimo.ui.chatroom.ChatroomActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ChatroomActivity activity;

    public VideoPreparedListener(ChatroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer){
        // Plays muted and looping. Once playback starts, svBg is hidden so the video shows.
        mediaPlayer.setVolume(0.0f, 0.0f);
        mediaPlayer.setLooping(true);
        // A MediaPlayer may only start once prepared, which is why start is called from this
        // callback.
        mediaPlayer.start();
        final BaseActivity baseActivity = this.activity;
        ((ActivityChatroomBinding) baseActivity.c).svBg.setVisibility(View.GONE); 
    }  
}

/*
 * Reacts to music playback events for the chatroom screen. Leave-seat and playback notifications
 * go to MusicCallbackHelper along with this callback. Play-state changes drive the floating ball
 * in the activity's view binding, which it reaches through BaseActivity's c field. On the first
 * state change the ball's icon is sized, placed above the two banners and given a click listener.
 * Each change then either shows the ball with a state icon or hides it.
 */
package app.chatroom2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jess.arms.base.BaseActivity;

import app.music.MusicCallbackHelper;

import app.chat.ui.ActivityClickListener;

import live.dimo.iDimo.app.live.agora.IMusicPlayCallback;
import live.dimo.iDimo.databinding.ActivityChatroomBinding;
import live.dimo.iDimo.databinding.IncludeFloatViewBallBinding;
import live.dimo.iDimo.entity.music.MusicResource;
import live.dimo.iDimo.ui.chatroom.ChatroomActivity;

import density.DensityUtils;

public final class ChatroomMusicCallback implements IMusicPlayCallback {
    public final ChatroomActivity activity;

    public ChatroomMusicCallback(ChatroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeaveSeat() {
        MusicCallbackHelper.notifyLeaveSeat(this);
    }

    @Override
    public final void onMusicPlayStateChange(int state) {
        BaseActivity baseActivity = this.activity;
        IncludeFloatViewBallBinding binding = ((ActivityChatroomBinding) baseActivity.c).layoutBall;
        Object viewTag = binding.ivImage.getTag();
        // 0 is View.VISIBLE, and it stays so unless the state is neither 1 nor 2.
        int int1 = 0;
        // the floating ball is set up only once; the tag marks it as done
        if (viewTag == null) {
            binding.ivImage.setTag(true);
            final ViewGroup.LayoutParams layoutParams = binding.ivImage.getLayoutParams();
            // With any other layout params the size and margin are left alone, but the tag and
            // click listener are still set.
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.height = params.width = DensityUtils.dpToPx(baseActivity, 52.0F);
                int offset = DensityUtils.dpToPx(baseActivity, 48.0F);
                int aboveBanner0 = ((ActivityChatroomBinding) baseActivity.c).svBanner0.getHeight() + offset;
                // The margin is fixed once, from the banner heights at the first call. Banners of
                // 100 and 60 px plus 48dp at density 3 (144 px) give 304 px. Banners not yet laid
                // out count as 0.
                params.bottomMargin = ((ActivityChatroomBinding) baseActivity.c).svBanner1.getHeight() + aboveBanner0;
                params.setMarginEnd(0);
            }
            binding.ivImage.setOnClickListener(new ActivityClickListener(binding, 12));
        }
        final View root = binding.getRoot();
        if (state == 1 || state == 2) {
            // drawable resource ids of the two play state icons
            binding.ivImage.setImageResource(state == 1 ? 2131231339 : 2131231338);
        } else {
            int1 = 8;
        }
        root.setVisibility(int1);
    }

    @Override
    public final void playCallback(final MusicResource musicResource) {
        MusicCallbackHelper.notifyPlayback(this, musicResource);
    }
}

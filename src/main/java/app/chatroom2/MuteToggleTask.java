/*
 * Announces a mute change for a user with a toast built from one of two strings and the user's
 * nickname. In the unmuted case it also calls the activity's onLeaveSeatMusic.
 */
package app.chatroom2;

import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.ui.chatroom.ChatroomActivity;

import strings.StringResUtils;

public final class MuteToggleTask implements Runnable {
    public final ChatroomActivity activity;
    public final boolean muted;
    public final int userCode;

    public MuteToggleTask(int userCode, ChatroomActivity activity, boolean muted) {
        this.activity = activity;
        this.muted = muted;
        this.userCode = userCode;
    }

    @Override
    public final void run() {
        boolean muted = this.muted;
        // string resource ids of the two toast texts
        int messageRes = muted ? 2131820759 : 2131820760;
        // The nickname is looked up when the task runs and fills the string's single format
        // argument.
        Object[] objArr = {ChatRoomCenter.Companion.getInstance().getUserNicknameByUserCode(userCode)};
        ChatroomActivity activity = this.activity;
        CommonUtilsKt.showToast(StringResUtils.getString(activity, messageRes, objArr));
        if (!muted) {
            activity.onLeaveSeatMusic();
        }
    }
}

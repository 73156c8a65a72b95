/*
 * Runnable that passes a member change to the chatroom activity. When run, it gives onMemberChange
 * the flag and member info captured at construction.
 */
package app.chatroom2;

import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase;
import live.dimo.iDimo.ui.chatroom.ChatroomActivity;

public final class MemberChangeTask implements Runnable {
    public final ChatroomActivity activity;
    public final boolean joined;
    public final RoomUserInfoBase memberInfo;

    public MemberChangeTask(ChatroomActivity activity, boolean joined, RoomUserInfoBase memberInfo) {
        this.activity = activity;
        this.joined = joined;
        this.memberInfo = memberInfo;
    }

    @Override
    public final void run() {
        // Both values are read from the fields at run time and passed on unchanged, with no null
        // check.
        boolean joined = this.joined;
        RoomUserInfoBase memberInfo = this.memberInfo;
        activity.onMemberChange(joined, memberInfo);
    }
}

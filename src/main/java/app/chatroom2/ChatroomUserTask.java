/*
 * Runs one of four chatroom actions for a user code, chosen by type. Type 0 refreshes that user's
 * seat row. Type 2 asks the seat controller to update the user. Type 1 and every other value each
 * show a different toast naming the user. The nickname is looked up from ChatRoomCenter when the
 * task runs.
 */
package app.chatroom2;

import live.dimo.iDimo.app.UserDataCenter;
import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.common.CommonUtilsKt;
import live.dimo.iDimo.ui.chatroom.ChatroomActivity;

import app.adapter.SeatAdapter;

import strings.StringResUtils;

public final class ChatroomUserTask implements Runnable {
    public final int type;
    public final ChatroomActivity activity;
    public final int userCode;

    /**
     * The boolean is not read; this constructor always sets type 0, the seat refresh.
     */
    public ChatroomUserTask(int userCode, ChatroomActivity activity, boolean flag) {
        this.type = 0;
        this.activity = activity;
        this.userCode = userCode;
    }

    public ChatroomUserTask(ChatroomActivity activity, int userCode, int type) {
        this.type = type;
        this.activity = activity;
        this.userCode = userCode;
    }

    @Override
    public final void run() {
        int userCode;
        ChatroomActivity activity;
        switch (this.type) {
            case 0: {
                activity = this.activity;
                userCode = this.userCode;
                // Nothing happens once the activity is finishing or the user is no longer marked
                // as in a room.
                if (!activity.isFinishing() && UserDataCenter.INSTANCE.getOnRoom()) {
                    // userCode is reused to hold the seat index; a negative index fails the range
                    // check below.
                    userCode = ChatRoomCenter.Companion.getInstance().getSeatIndexVolumeByUserCode(userCode);
                    SeatAdapter adapter = activity.getSeatController().adapter;
                    // A null adapter is skipped, as is an index outside 0..size-1, such as index 8
                    // with 8 seats.
                    if (adapter != null && userCode >= 0 && userCode < adapter.getData().size()) {
                        adapter.notifyItemChanged(userCode, true);
                    }
                }
                return;
            }
            case 1: {
                activity = this.activity;
                userCode = this.userCode;
                // 2131820764: string resource id of the toast text
                CommonUtilsKt.showToast(StringResUtils.getString(activity, 2131820764, ChatRoomCenter.Companion.getInstance().getUserNicknameByUserCode(userCode)));
                return;
            }
            case 2: {
                activity = this.activity;
                userCode = this.userCode;
                activity.getSeatController().updateUser(userCode);
                return;
            }
            // Any type other than 0, 1 or 2 shows this toast.
            default: {
                activity = this.activity;
                userCode = this.userCode;
                // 2131820762: string resource id of the toast text
                CommonUtilsKt.showToast(StringResUtils.getString(activity, 2131820762, ChatRoomCenter.Companion.getInstance().getUserNicknameByUserCode(userCode)));
            }
        }
    }
}

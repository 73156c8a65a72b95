/*
 * Runs one of four actions picked by kind when invoked, using the two untyped objects given at
 * construction. Kind 0 updates an online user's role from a room command, kind 1 starts an
 * animation, and kind 2 clears an image tag and starts a countdown of 20. Any other kind returns a
 * gift layout, and looks it up by id when none was given. The two static helpers take a seat in
 * the joined room, either by index or by scanning for the first seat whose enableSeat() is true,
 * and requestSeat hands non-negative indexes to selectSeat.
 */
package app.chatroom;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.file.IFileContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.R;
import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.app.live.cmd.RoomCmd;
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo;
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase;
import live.dimo.iDimo.ui.chatroom.ChatroomActivity;

import app.chatroom3.SideGiftController;

public final class ChatRoomInvoker implements Function0 {

    /**
     * Only 0, 1 and 2 are matched exactly, so every other value takes the layout branch in invoke.
     */
    public final int kind;
    /**
     * first and second are cast to the types the kind expects, so a mismatched object throws
     * ClassCastException at invoke.
     */
    public final Object first;
    public final Object second;

    public ChatRoomInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes the seat at seatIndex of the joined room, if there is one.
     */
    public static void selectSeat(ChatroomActivity activity, int seatIndex) {
        List<ChatRoomSeatInfo> seats = activity.getJoinRoomInfo().getSeats();
        // A null seat list, or an index below zero or past the end, does nothing.
        if (seats != null && seatIndex >= 0 && seatIndex < seats.size()) {
            activity.takeSeat(seats.get(seatIndex), true);
        }
    }

    /**
     * Takes the seat at seatIndex, or with a negative one the first free seat from index from on.
     */
    public static void requestSeat(ChatroomActivity activity, int from, int seatIndex) {
        // For example, requestSeat(a, 2, 5) takes seat 5 and ignores from, while requestSeat(a, 2,
        // -1) scans from index 2.
        if (seatIndex >= 0) {
            selectSeat(activity, seatIndex);
            return;
        }
        List<ChatRoomSeatInfo> seats = activity.getJoinRoomInfo().getSeats();
        if (seats == null) return;
        // A negative from is clamped to 0, and the loop stops at the first enabled seat; if no
        // seat is enabled, nothing is taken.
        for (int i = Math.max(from, 0); i < seats.size(); i++) {
            if (seats.get(i).enableSeat()) {
                activity.takeSeat(seats.get(i), true);
                return;
            }
        }
    }

    @Override
    public Object invoke() {
        Object result;
        if (kind == 0) {
            // The target's role among the online users follows the manager command (106).
            RoomCmd cmd = (RoomCmd) second;
            for (RoomUserInfoBase user : ((ChatRoomCenter) first).getRoomIM().getOnLineUserList()) {
                // Users with a null code are skipped, and only the first match is updated because
                // of the break.
                if (user.getUserCode() != null && user.getUserCode() == cmd.getT()) {
                    // An A value of 1 gives role 2, and any other value gives role 3.
                    user.setRole(cmd.getA() == 1 ? 2 : 3);
                    break;
                }
            }
            result = Unit.INSTANCE;
        } else if (kind == 1) {
            ((AnimView) first).startPlay((IFileContainer) second);
            result = Unit.INSTANCE;
        } else if (kind == 2) {
            ((ImageView) first).setTag(null);
            ((ChatroomActivity) second).getViewModel().startCountdown(20L);
            result = Unit.INSTANCE;
        } else {
            RelativeLayout layout = (RelativeLayout) first;
            // When first is null, the layout is found by id in the controller's activity, and the
            // result is null if that view is absent.
            if (layout == null) layout = (RelativeLayout) ((SideGiftController) second).activity.findViewById(R.id.flGSendGift);
            result = layout;
        }
        return result;
    }
}

package app.chatroom;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.file.IFileContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import live.dimo.iDimo.R;
import live.dimo.iDimo.app.live.ChatRoomCenter;
import live.dimo.iDimo.app.live.cmd.RoomCmd;
import live.dimo.iDimo.ui.chatroom.ChatroomActivity;
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel;

import app.chatroom3.SideGiftController;

/**
 * kind decides how first and second are cast and used. A mismatch throws ClassCastException.
 */
public final class ChatRoomInvoker implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public ChatRoomInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        Object snd = this.second;
        Object fst = this.first;
        Object result;
        if (kind == 0) {
            result = ChatRoomCenter.setUserRoleOnline((ChatRoomCenter) fst, (RoomCmd) snd);
        } else if (kind == 1) {
            // Returns whatever this call yields.
            result = AnimView.a((AnimView) fst, (IFileContainer) snd);
        } else if (kind == 2) {
            // Clears the image's tag, then starts the view model countdown with 20.
            ImageView lv0 = (ImageView) fst;
            lv0.setTag(null);
            ChatroomViewModel lv1 = (ChatroomViewModel) (((ChatroomActivity) snd).viewModel);
            lv1.startCountdown(20L);
            result = Unit.INSTANCE;
        } else {
            RelativeLayout lv = (RelativeLayout) fst;
            // When first is null, the layout is looked up through the controller's activity.
            // findViewById can still return null.
            if (lv == null) lv = (RelativeLayout) ((SideGiftController) snd).activity.findViewById(R.id.flGSendGift);
            result = lv;
        }
        return result;
    }
}

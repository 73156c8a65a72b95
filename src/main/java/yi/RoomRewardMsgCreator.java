package yi;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.room.RoomRewardMsg;

/**
 * Parcelable.Creator of RoomRewardMsg: rebuilds the message from a parcel through its creator constructor.
 */
public final class RoomRewardMsgCreator implements Parcelable.Creator<RoomRewardMsg> {

    @Override
    public RoomRewardMsg createFromParcel(Parcel source) {
        return new RoomRewardMsg(source, this);
    }

    @Override
    public RoomRewardMsg[] newArray(int size) {
        return new RoomRewardMsg[size];
    }
}

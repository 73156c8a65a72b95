package roommessages;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.room.RoomGiftMsg;

/**
 * Parcelable.Creator of RoomGiftMsg: rebuilds the message from a parcel through its creator constructor.
 */
public final class RoomGiftMsgCreator implements Parcelable.Creator<RoomGiftMsg> {

    @Override
    public RoomGiftMsg createFromParcel(Parcel source) {
        return new RoomGiftMsg(source, this);
    }

    @Override
    public RoomGiftMsg[] newArray(int size) {
        return new RoomGiftMsg[size];
    }
}

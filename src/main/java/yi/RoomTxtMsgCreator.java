package yi;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.room.RoomTxtMsg;

/**
 * Parcelable.Creator of RoomTxtMsg: rebuilds the message from a parcel through its creator constructor.
 */
public final class RoomTxtMsgCreator implements Parcelable.Creator<RoomTxtMsg> {

    @Override
    public RoomTxtMsg createFromParcel(Parcel source) {
        return new RoomTxtMsg(source, this);
    }

    @Override
    public RoomTxtMsg[] newArray(int size) {
        return new RoomTxtMsg[size];
    }
}

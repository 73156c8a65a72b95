package yi;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.room.RoomMessage;

/**
 * Parcelable.Creator of RoomMessage: rebuilds the message from a parcel through its creator constructor.
 */
public final class RoomMessageCreator implements Parcelable.Creator<RoomMessage> {

    @Override
    public RoomMessage createFromParcel(Parcel source) {
        return new RoomMessage(source, this);
    }

    @Override
    public RoomMessage[] newArray(int size) {
        return new RoomMessage[size];
    }
}

package roommessages;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.room.RoomLevelMessage;

/**
 * Parcelable.Creator of RoomLevelMessage: rebuilds the message from a parcel through its creator constructor.
 */
public final class RoomLevelMessageCreator implements Parcelable.Creator<RoomLevelMessage> {

    @Override
    public RoomLevelMessage createFromParcel(Parcel source) {
        return new RoomLevelMessage(source, this);
    }

    @Override
    public RoomLevelMessage[] newArray(int size) {
        return new RoomLevelMessage[size];
    }
}

package messages;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.UserBlockedMessage;

/**
 * Parcelable.Creator of UserBlockedMessage: rebuilds the message from a parcel through its creator constructor.
 */
public final class UserBlockedMessageCreator implements Parcelable.Creator<UserBlockedMessage> {

    @Override
    public UserBlockedMessage createFromParcel(Parcel source) {
        return new UserBlockedMessage(source, this);
    }

    @Override
    public UserBlockedMessage[] newArray(int size) {
        return new UserBlockedMessage[size];
    }
}

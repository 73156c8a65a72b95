package creator;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.user.UserShareMsg;

/**
 * Parcelable.Creator of UserShareMsg: rebuilds the message from a parcel through its creator constructor.
 */
public final class UserShareMsgCreator implements Parcelable.Creator<UserShareMsg> {

    @Override
    public UserShareMsg createFromParcel(Parcel source) {
        return new UserShareMsg(source, this);
    }

    @Override
    public UserShareMsg[] newArray(int size) {
        return new UserShareMsg[size];
    }
}

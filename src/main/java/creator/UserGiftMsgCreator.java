package creator;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.user.UserGiftMsg;

/**
 * Parcelable.Creator of UserGiftMsg: rebuilds the message from a parcel through its creator constructor.
 */
public final class UserGiftMsgCreator implements Parcelable.Creator<UserGiftMsg> {

    @Override
    public UserGiftMsg createFromParcel(Parcel source) {
        return new UserGiftMsg(source, this);
    }

    @Override
    public UserGiftMsg[] newArray(int size) {
        return new UserGiftMsg[size];
    }
}

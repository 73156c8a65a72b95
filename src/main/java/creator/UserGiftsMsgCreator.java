package creator;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.user.UserGiftsMsg;

/**
 * Parcelable.Creator of UserGiftsMsg: rebuilds the message from a parcel through its creator constructor.
 */
public final class UserGiftsMsgCreator implements Parcelable.Creator<UserGiftsMsg> {

    @Override
    public UserGiftsMsg createFromParcel(Parcel source) {
        return new UserGiftsMsg(source, this);
    }

    @Override
    public UserGiftsMsg[] newArray(int size) {
        return new UserGiftsMsg[size];
    }
}

package creator;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.user.UserGiftNoticeMsg;

/**
 * Parcelable.Creator of UserGiftNoticeMsg: rebuilds the message from a parcel through its creator constructor.
 */
public final class UserGiftNoticeMsgCreator implements Parcelable.Creator<UserGiftNoticeMsg> {

    @Override
    public UserGiftNoticeMsg createFromParcel(Parcel source) {
        return new UserGiftNoticeMsg(source, this);
    }

    @Override
    public UserGiftNoticeMsg[] newArray(int size) {
        return new UserGiftNoticeMsg[size];
    }
}

package creator;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.user.UserQuoteMsg;

/**
 * Parcelable.Creator of UserQuoteMsg: rebuilds the message from a parcel through its creator constructor.
 */
public final class UserQuoteMsgCreator implements Parcelable.Creator<UserQuoteMsg> {

    @Override
    public UserQuoteMsg createFromParcel(Parcel source) {
        return new UserQuoteMsg(source, this);
    }

    @Override
    public UserQuoteMsg[] newArray(int size) {
        return new UserQuoteMsg[size];
    }
}

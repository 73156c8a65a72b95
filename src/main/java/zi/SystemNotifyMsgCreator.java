package zi;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.sys.SystemNotifyMsg;

/**
 * Parcelable.Creator of SystemNotifyMsg: rebuilds the message from a parcel through its creator constructor.
 */
public final class SystemNotifyMsgCreator implements Parcelable.Creator<SystemNotifyMsg> {

    @Override
    public SystemNotifyMsg createFromParcel(Parcel source) {
        return new SystemNotifyMsg(source, this);
    }

    @Override
    public SystemNotifyMsg[] newArray(int size) {
        return new SystemNotifyMsg[size];
    }
}

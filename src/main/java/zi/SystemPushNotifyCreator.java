package zi;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.sys.SystemPushNotify;

/**
 * Parcelable.Creator of SystemPushNotify: rebuilds the message from a parcel through its creator constructor.
 */
public final class SystemPushNotifyCreator implements Parcelable.Creator<SystemPushNotify> {

    @Override
    public SystemPushNotify createFromParcel(Parcel source) {
        return new SystemPushNotify(source, this);
    }

    @Override
    public SystemPushNotify[] newArray(int size) {
        return new SystemPushNotify[size];
    }
}

package zi;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.sys.SystemUserKingdom;

/**
 * Parcelable.Creator of SystemUserKingdom: rebuilds the message from a parcel through its creator constructor.
 */
public final class SystemUserKingdomCreator implements Parcelable.Creator<SystemUserKingdom> {

    @Override
    public SystemUserKingdom createFromParcel(Parcel source) {
        return new SystemUserKingdom(source, this);
    }

    @Override
    public SystemUserKingdom[] newArray(int size) {
        return new SystemUserKingdom[size];
    }
}

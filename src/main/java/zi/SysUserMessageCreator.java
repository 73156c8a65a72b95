package zi;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.sys.SysUserMessage;

/**
 * Parcelable.Creator of SysUserMessage: rebuilds the message from a parcel through its creator constructor.
 */
public final class SysUserMessageCreator implements Parcelable.Creator<SysUserMessage> {

    @Override
    public SysUserMessage createFromParcel(Parcel source) {
        return new SysUserMessage(source, this);
    }

    @Override
    public SysUserMessage[] newArray(int size) {
        return new SysUserMessage[size];
    }
}

package zi;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.sys.SystemGiftTask;

/**
 * Parcelable.Creator of SystemGiftTask: rebuilds the message from a parcel through its creator constructor.
 */
public final class SystemGiftTaskCreator implements Parcelable.Creator<SystemGiftTask> {

    @Override
    public SystemGiftTask createFromParcel(Parcel source) {
        return new SystemGiftTask(source, this);
    }

    @Override
    public SystemGiftTask[] newArray(int size) {
        return new SystemGiftTask[size];
    }
}

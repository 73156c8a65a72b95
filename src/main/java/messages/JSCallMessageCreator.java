package messages;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.JSCallMessage;

/**
 * Parcelable.Creator of JSCallMessage: rebuilds the message from a parcel through its creator constructor.
 */
public final class JSCallMessageCreator implements Parcelable.Creator<JSCallMessage> {

    @Override
    public JSCallMessage createFromParcel(Parcel source) {
        return new JSCallMessage(source, this);
    }

    @Override
    public JSCallMessage[] newArray(int size) {
        return new JSCallMessage[size];
    }
}

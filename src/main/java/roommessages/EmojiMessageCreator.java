package roommessages;

import android.os.Parcel;
import android.os.Parcelable;

import live.dimo.iDimo.im.message.room.EmojiMessage;

/**
 * Parcelable.Creator of EmojiMessage: rebuilds the message from a parcel through its creator constructor.
 */
public final class EmojiMessageCreator implements Parcelable.Creator<EmojiMessage> {

    @Override
    public EmojiMessage createFromParcel(Parcel source) {
        return new EmojiMessage(source, this);
    }

    @Override
    public EmojiMessage[] newArray(int size) {
        return new EmojiMessage[size];
    }
}

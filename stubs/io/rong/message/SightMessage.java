// Stand-in for RongCloud IM's SightMessage: in-process, no server. A short video by its URI and length in seconds.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {

    public SightMessage() {
    }

    public SightMessage(byte[] data) {
        super(data);
    }

    public static SightMessage obtain(Uri uri, int duration) {
        return fill(new SightMessage(), uri, duration);
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            return read(new SightMessage(), in);
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}

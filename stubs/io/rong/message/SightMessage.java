// Stand-in for RongCloud IM's SightMessage: in-process, no server. A short video by its URI and length in seconds.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private boolean full;

    public SightMessage() {
    }

    public SightMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            String value = json.optString("uri", null);
            uri = value == null ? null : Uri.parse(value);
            duration = json.optInt("duration");
            full = json.optBoolean("full");
        } catch (Exception e) {
            uri = null;
        }
    }

    public static SightMessage obtain(Uri uri, int duration) {
        SightMessage message = new SightMessage();
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public Uri getMediaUrl() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("uri", uri == null ? null : uri.toString()).put("duration", duration)
                    .put("full", full).toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri == null ? null : uri.toString());
        dest.writeInt(duration);
        dest.writeInt(full ? 1 : 0);
    }

    public static final Creator<SightMessage> CREATOR = new Creator<SightMessage>() {
        @Override
        public SightMessage createFromParcel(Parcel in) {
            String value = in.readString();
            SightMessage message = obtain(value == null ? null : Uri.parse(value), in.readInt());
            message.full = in.readInt() == 1;
            return message;
        }

        @Override
        public SightMessage[] newArray(int size) {
            return new SightMessage[size];
        }
    };
}

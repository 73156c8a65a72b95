// Stand-in for RongCloud IM's media message base: in-process, no server. A file by its URI and length in seconds;
// full means the original was sent.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public abstract class MediaMessageContent extends MessageContent {
    Uri uri;
    int duration;
    boolean full;

    MediaMessageContent() {
    }

    MediaMessageContent(byte[] data) {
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

    static <T extends MediaMessageContent> T fill(T message, Uri uri, int duration) {
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    static <T extends MediaMessageContent> T read(T message, Parcel in) {
        String value = in.readString();
        fill(message, value == null ? null : Uri.parse(value), in.readInt());
        message.full = in.readInt() == 1;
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
            // User info set on the content is not written, unlike RongCloud's media messages,
            // which encode it under "user". A decoded copy therefore always has null user info.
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
}

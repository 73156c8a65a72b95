// Stand-in for RongCloud IM's MessageContent: in-process, no server. Subclasses encode to bytes and decode in a byte[] constructor.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** Words the message search matches against; null when the content is not searchable. */
    public List<String> getSearchableWord() {
        return null;
    }

    /** The sender's user info as JSON (keys id, name, portrait, extra), or null when there is none. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
            json.putOpt("extra", userInfo.getExtra());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /** Reads user info written by getJSONUserInfo; null when the JSON has no id. */
    public UserInfo parseJsonToUserInfo(JSONObject json) {
        if (json == null || json.optString("id", "").isEmpty()) {
            return null;
        }
        String portrait = json.optString("portrait", "");
        UserInfo info = new UserInfo(json.optString("id"), json.optString("name", null),
                portrait.isEmpty() ? null : Uri.parse(portrait));
        if (json.has("extra")) {
            info.setExtra(json.optString("extra"));
        }
        return info;
    }
}

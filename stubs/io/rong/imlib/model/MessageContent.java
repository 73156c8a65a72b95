// Stand-in for RongCloud IM's MessageContent: in-process, no server. Subclasses encode to bytes and decode in a byte[] constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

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
}

/*
 * Plain holder for one pushed notice. It carries an action string, a message id and time, a
 * ListAdvResp jump target, the app-side PushData and the displayable NotifyMsg content. It has no
 * logic, and each field has one plain getter and setter.
 */
package live.dimo.iDimo.entity.sys;

import live.dimo.iDimo.entity.home.ListAdvResp;

/**
 * @description: 通知推送结构体
 **/
public class NoticeBaseMsg {

    private String action;
    private long msgId;
    private long msgTime;
    private ListAdvResp skipPath;
    private PushData appData;
    /**
     * This type is Parcelable, unlike this holder, so the display content can be handed on through
     * an Android Parcel by itself.
     */
    private NotifyMsg content;

    public String getAction() {
        return action;
    }

    public PushData getAppData() {
        return appData;
    }

    public NotifyMsg getContent() {
        return content;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ListAdvResp getSkipPath() {
        return skipPath;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAppData(PushData appData) {
        this.appData = appData;
    }

    public void setContent(NotifyMsg content) {
        this.content = content;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setSkipPath(ListAdvResp skipPath) {
        this.skipPath = skipPath;
    }
}

// Stand-in for EasySocket's SuperCallbackSender (com.easysocket.entity.basemsg): a message with a callback id,
// which the subclass generates on first use. Written from the app's callers (app/socket/TCPSuperCallbackSender);
// not the library's code.
package com.easysocket.entity.basemsg;

public abstract class SuperCallbackSender implements ISender {
    private String callbackId;

    public String getCallbackId() {
        if (callbackId == null) {
            generateCallbackId();
        }
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    /** Sets the callback id (setCallbackId). */
    public abstract void generateCallbackId();
}

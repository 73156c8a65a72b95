// Stand-in for RongCloud IM's NativeClient: in-process, no server. Holds the receive listener the app hands it.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class NativeClient {
    public interface OnReceiveMessageListener {
        void onReceived(Message message, int left, boolean offline);
    }

    private OnReceiveMessageListener listener;

    /** Sets the client's receive listener. */
    public static void a(NativeClient client, OnReceiveMessageListener listener) {
        client.listener = listener;
    }
}

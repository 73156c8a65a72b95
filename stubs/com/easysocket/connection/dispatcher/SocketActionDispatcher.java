// Part of the EasySocket stand-in (com.easysocket.connection.dispatcher): hands a connection's events to its
// listeners on the main thread. Written from the app's callers (app/socket/SocketManager edits the listener list
// directly); not the library's code.
package com.easysocket.connection.dispatcher;

import android.os.Handler;
import android.os.Looper;

import com.easysocket.entity.OriginReadData;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.conn.ISocketActionListener;

import java.util.ArrayList;

public class SocketActionDispatcher {
    public final ArrayList<ISocketActionListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private ArrayList<ISocketActionListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    public void connSuccess(SocketAddress address) {
        main.post(() -> {
            for (ISocketActionListener l : snapshot()) l.onSocketConnSuccess(address);
        });
    }

    public void connFail(SocketAddress address, boolean retry) {
        main.post(() -> {
            for (ISocketActionListener l : snapshot()) l.onSocketConnFail(address, retry);
        });
    }

    public void response(SocketAddress address, OriginReadData data) {
        main.post(() -> {
            for (ISocketActionListener l : snapshot()) l.onSocketResponse(address, data);
        });
    }

    public void disconnect(SocketAddress address, boolean manual) {
        main.post(() -> {
            for (ISocketActionListener l : snapshot()) l.onSocketDisconnect(address, manual);
        });
    }
}

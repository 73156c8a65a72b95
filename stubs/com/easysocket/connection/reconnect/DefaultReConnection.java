// Stand-in for EasySocket's DefaultReConnection (com.easysocket.connection.reconnect): reopens a connection
// reconnectDelaySeconds after it failed or dropped without the app asking for it, until stopConnect is set.
// Written from the app's callers (app/socket: SocketManager, TCPDefaultReConnection); not the library's code.
package com.easysocket.connection.reconnect;

import android.os.Handler;
import android.os.Looper;

import com.easysocket.entity.OriginReadData;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.conn.IConnectionManager;
import com.easysocket.interfaces.conn.ISocketActionListener;

public class DefaultReConnection implements ISocketActionListener {
    public volatile boolean stopConnect;
    protected IConnectionManager connection;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable reconnect = () -> {
        if (!stopConnect && connection != null) {
            connection.connect();
        }
    };

    /** Called by the connection it watches. */
    public void attach(IConnectionManager connection) {
        this.connection = connection;
    }

    private void schedule() {
        if (stopConnect || connection == null) {
            return;
        }
        main.removeCallbacks(reconnect);
        int delay = connection.getOptions() == null ? 5 : connection.getOptions().reconnectDelaySeconds;
        main.postDelayed(reconnect, Math.max(1, delay) * 1000L);
    }

    @Override
    public void onSocketConnSuccess(SocketAddress socketAddress) {
        main.removeCallbacks(reconnect);
    }

    @Override
    public void onSocketConnFail(SocketAddress socketAddress, boolean retry) {
        if (retry) {
            schedule();
        }
    }

    @Override
    public void onSocketResponse(SocketAddress socketAddress, OriginReadData originReadData) {
    }

    @Override
    public void onSocketDisconnect(SocketAddress socketAddress, boolean manual) {
        if (!manual) {
            schedule();
        }
    }
}

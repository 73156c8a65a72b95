// Stand-in for EasySocket's EasySocket (com.easysocket): the app's socket client: its options, context and current
// connection; upMessage sends a message over it, destroyConnection closes it for good.
// Written from the app's callers (app/socket/SocketManager); not the library's code.
package com.easysocket;

import android.content.Context;

import com.easysocket.config.EasySocketOptions;
import com.easysocket.connection.connect.SuperConnection;
import com.easysocket.entity.basemsg.ISender;
import com.easysocket.interfaces.conn.IConnectionManager;

public class EasySocket {
    private static final EasySocket INSTANCE = new EasySocket();

    public EasySocketOptions options;
    public IConnectionManager connection;
    public Context context;
    public boolean debug;

    public static EasySocket getInstance() {
        return INSTANCE;
    }

    public IConnectionManager getConnection() {
        return connection;
    }

    /** Sends the message over the current connection; without one, nothing is sent. */
    public IConnectionManager upMessage(ISender sender) {
        IConnectionManager current = connection;
        if (current != null) {
            current.upBytes(sender.pack());
        }
        return current;
    }

    /** Closes the current connection without reconnecting and forgets it. */
    public void destroyConnection() {
        IConnectionManager current = connection;
        connection = null;
        if (current instanceof SuperConnection) {
            ((SuperConnection) current).destroy();
        } else if (current != null) {
            current.disconnect(false);
        }
    }
}

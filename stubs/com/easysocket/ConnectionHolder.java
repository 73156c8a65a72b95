// Stand-in for EasySocket's ConnectionHolder (com.easysocket): the open connections by "host:port" key.
// Written from the app's callers (app/socket/SocketManager); not the library's code.
package com.easysocket;

import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.conn.IConnectionManager;

import java.util.HashMap;
import java.util.Map;

public class ConnectionHolder {
    private static final ConnectionHolder INSTANCE = new ConnectionHolder();

    /** Synchronize on it when changing it. */
    public final Map<String, IConnectionManager> connectionMap = new HashMap<>();

    public static ConnectionHolder getInstance() {
        return INSTANCE;
    }

    public static String createKey(SocketAddress address) {
        return address.getIp() + ":" + address.getPort();
    }

    public void removeConnection(SocketAddress address) {
        synchronized (connectionMap) {
            connectionMap.remove(createKey(address));
        }
    }
}

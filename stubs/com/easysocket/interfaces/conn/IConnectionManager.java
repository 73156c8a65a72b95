// Stand-in for EasySocket's IConnectionManager (com.easysocket.interfaces.conn): one connection to a server.
// Written from the app's callers; not the library's code.
package com.easysocket.interfaces.conn;

import com.easysocket.config.EasySocketOptions;

public interface IConnectionManager {
    void connect();

    /** Closes the connection; isNeedReconnect lets the reconnection manager open it again. */
    void disconnect(boolean isNeedReconnect);

    void upBytes(byte[] bytes);

    int getConnectionStatus();

    void setOptions(EasySocketOptions options);

    EasySocketOptions getOptions();
}

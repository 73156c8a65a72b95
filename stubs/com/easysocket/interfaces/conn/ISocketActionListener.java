// Stand-in for EasySocket's ISocketActionListener (com.easysocket.interfaces.conn): connection events, delivered on
// the main thread. Written from the app's callers (app/socket); not the library's code.
package com.easysocket.interfaces.conn;

import com.easysocket.entity.OriginReadData;
import com.easysocket.entity.SocketAddress;

public interface ISocketActionListener {
    void onSocketConnSuccess(SocketAddress socketAddress);

    /** retry: whether a reconnection may follow. */
    void onSocketConnFail(SocketAddress socketAddress, boolean retry);

    void onSocketResponse(SocketAddress socketAddress, OriginReadData originReadData);

    /** manual: the app closed the connection itself. */
    void onSocketDisconnect(SocketAddress socketAddress, boolean manual);
}

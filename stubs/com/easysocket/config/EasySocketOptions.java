// Stand-in for EasySocket's EasySocketOptions (com.easysocket.config): the settings of a connection.
// Written from the app's callers (app/socket/SocketManager sets every field); not the library's code.
package com.easysocket.config;

import com.easysocket.callback.CallbackIDFactory;
import com.easysocket.connection.reconnect.DefaultReConnection;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.config.IMessageProtocol;

import java.nio.ByteOrder;

public class EasySocketOptions {
    public SocketAddress socketAddress;
    public ByteOrder messageByteOrder = ByteOrder.BIG_ENDIAN;
    /** Splits frames: header, then a body of the length the header gives. Without it, whatever arrives is one frame. */
    public IMessageProtocol messageProtocol;
    /** Largest piece written at once, in bytes. */
    public int maxWriteBytes = 100;
    /** Largest piece read at once when there is no protocol, in bytes. */
    public int maxReadBytes = 50;
    /** Heartbeat period in milliseconds. */
    public long heartbeatFreq = 5_000;
    /** Heartbeats left unanswered before the connection is dropped and reopened. */
    public int maxHeartbeatLoseTimes = 5;
    /** Connect timeout in milliseconds. */
    public int connectTimeout = 5_000;
    /** Seconds between reconnection attempts. */
    public int reconnectDelaySeconds = 5;
    public DefaultReConnection reconnectionManager;
    /** Kept for the app; the app pairs its requests and replies itself. */
    public CallbackIDFactory callbackIDFactory;
    public String charsetName = "UTF-8";
    /** Kept for the app (its server's time offset); the client does not use it. */
    public int delta;
}

// Stand-in for EasySocket's SuperConnection (com.easysocket.connection.connect): a TCP connection over
// java.net.Socket. connect() opens it on a worker thread; a reader thread splits what arrives into frames with the
// options' message protocol (header, then body) and hands them to the listeners; upBytes writes on a writer thread.
// Status: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting. Written from the app's callers
// (app/socket/SocketManager); not the library's code.
package com.easysocket.connection.connect;

import com.easysocket.config.EasySocketOptions;
import com.easysocket.connection.dispatcher.SocketActionDispatcher;
import com.easysocket.connection.heartbeat.HeartManager;
import com.easysocket.connection.reconnect.DefaultReConnection;
import com.easysocket.entity.OriginReadData;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.config.IMessageProtocol;
import com.easysocket.interfaces.conn.IConnectionManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class SuperConnection implements IConnectionManager {
    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_DISCONNECTING = 3;

    public final AtomicInteger connectionStatus = new AtomicInteger(STATUS_DISCONNECTED);
    public final SocketActionDispatcher actionDispatcher = new SocketActionDispatcher();
    public final HeartManager heartManager = new HeartManager(this);
    /** Run once when the connection is destroyed (e.g. to drop it from the ConnectionHolder). */
    public Runnable onDestroyed;

    private final SocketAddress address;
    private volatile EasySocketOptions options = new EasySocketOptions();
    private volatile Socket socket;
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "EasySocket-writer");
        t.setDaemon(true);
        return t;
    });

    public SuperConnection(SocketAddress address) {
        this.address = address;
    }

    public SocketAddress getAddress() {
        return address;
    }

    @Override
    public void setOptions(EasySocketOptions options) {
        DefaultReConnection previous = this.options.reconnectionManager;
        this.options = options;
        DefaultReConnection reconnection = options.reconnectionManager;
        synchronized (actionDispatcher.listeners) {
            if (previous != null && previous != reconnection) {
                actionDispatcher.listeners.remove(previous);
            }
            if (reconnection != null && !actionDispatcher.listeners.contains(reconnection)) {
                reconnection.attach(this);
                actionDispatcher.listeners.add(reconnection);
            }
        }
    }

    @Override
    public EasySocketOptions getOptions() {
        return options;
    }

    @Override
    public int getConnectionStatus() {
        return connectionStatus.get();
    }

    @Override
    public void connect() {
        if (!connectionStatus.compareAndSet(STATUS_DISCONNECTED, STATUS_CONNECTING)) {
            return;
        }
        Thread thread = new Thread(() -> {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(address.getIp(), address.getPort()), options.connectTimeout);
                s.setTcpNoDelay(true);
            } catch (IOException e) {
                closeQuietly(s);
                connectionStatus.set(STATUS_DISCONNECTED);
                actionDispatcher.connFail(address, true);
                return;
            }
            socket = s;
            connectionStatus.set(STATUS_CONNECTED);
            actionDispatcher.connSuccess(address);
            read(s);
        }, "EasySocket-reader");
        thread.setDaemon(true);
        thread.start();
    }

    private void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (socket == s) {
                EasySocketOptions o = options;
                IMessageProtocol protocol = o.messageProtocol;
                byte[] header;
                byte[] body;
                if (protocol != null) {
                    header = new byte[protocol.getHeaderLength()];
                    in.readFully(header);
                    body = new byte[Math.max(0, protocol.getBodyLength(header, o.messageByteOrder))];
                    in.readFully(body);
                } else {
                    header = new byte[0];
                    byte[] buffer = new byte[Math.max(1, o.maxReadBytes)];
                    int n = in.read(buffer);
                    if (n < 0) {
                        throw new IOException("closed by the server");
                    }
                    body = Arrays.copyOf(buffer, n);
                }
                actionDispatcher.response(address, new OriginReadData(header, body, o.charsetName));
            }
        } catch (IOException e) {
            if (socket == s) {
                close(false);
            }
        }
    }

    @Override
    public void upBytes(byte[] bytes) {
        Socket s = socket;
        if (s == null || bytes == null) {
            return;
        }
        writer.execute(() -> {
            try {
                OutputStream out = s.getOutputStream();
                int chunk = options.maxWriteBytes > 0 ? options.maxWriteBytes : bytes.length;
                for (int offset = 0; offset < bytes.length; offset += chunk) {
                    out.write(bytes, offset, Math.min(chunk, bytes.length - offset));
                }
                out.flush();
            } catch (IOException e) {
                if (socket == s) {
                    close(false);
                }
            }
        });
    }

    @Override
    public void disconnect(boolean isNeedReconnect) {
        close(!isNeedReconnect);
    }

    /** Closes the connection for good: no reconnection, then onDestroyed. */
    public void destroy() {
        close(true);
        Runnable action = onDestroyed;
        onDestroyed = null;
        if (action != null) {
            action.run();
        }
    }

    private synchronized void close(boolean manual) {
        Socket s = socket;
        if (s == null) {
            return;
        }
        connectionStatus.set(STATUS_DISCONNECTING);
        socket = null;
        heartManager.stopHeartbeat();
        closeQuietly(s);
        connectionStatus.set(STATUS_DISCONNECTED);
        actionDispatcher.disconnect(address, manual);
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}

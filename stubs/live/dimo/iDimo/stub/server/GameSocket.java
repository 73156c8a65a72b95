/*
 * Stand-in for the game socket host that StartSetting.gmInf names (rl/prt), on 127.0.0.1.
 * Reads the frames of live/dimo/iDimo/app/socket (int magic 0x010D0A17, short total length,
 * byte cmd, byte version, byte seq, 10-byte msgId, body; 19-byte header) and answers each
 * login (1), heartbeat (2), join/leave game (3/4) and H5 relay (5) frame with cmd + 0x50, same msgId,
 * body {"sign": "", "data": base64(reply JSON)}. The stand-in holds no signing key, so the app's
 * RSA check (SocketData.parseContent) drops these replies; the connection itself stays open.
 */
package live.dimo.iDimo.stub.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class GameSocket {
    static final int MAGIC = 0x010D0A17;
    static final int HEADER = 19;

    private final ServerSocket server;
    private volatile boolean closed;

    private GameSocket(ServerSocket server) {
        this.server = server;
    }

    static GameSocket start(Store store) throws IOException {
        GameSocket g = new GameSocket(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
        Thread t = new Thread(g::acceptLoop, "stub-game-socket");
        t.setDaemon(true);
        t.start();
        return g;
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        closed = true;
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "stub-game-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (closed) return;
            }
        }
    }

    private void serve(Socket s) {
        try (s; DataInputStream in = new DataInputStream(s.getInputStream());
             DataOutputStream out = new DataOutputStream(s.getOutputStream())) {
            while (!closed) {
                if (in.readInt() != MAGIC) return;
                int total = in.readUnsignedShort();
                int cmd = in.readUnsignedByte();
                in.readUnsignedByte();
                int seq = in.readUnsignedByte();
                byte[] msgId = new byte[10];
                in.readFully(msgId);
                byte[] body = new byte[Math.max(0, total - HEADER)];
                in.readFully(body);
                String reply = "{\"code\":0,\"cmd\":" + cmd + ",\"ts\":" + System.currentTimeMillis() + "}";
                String data = Base64.getEncoder().encodeToString(reply.getBytes(StandardCharsets.UTF_8));
                byte[] payload = ("{\"sign\":\"\",\"data\":\"" + data + "\"}").getBytes(StandardCharsets.UTF_8);
                synchronized (out) {
                    out.writeInt(MAGIC);
                    out.writeShort(HEADER + payload.length);
                    out.writeByte((cmd + 0x50) & 0xFF);
                    out.writeByte(2);
                    out.writeByte(seq);
                    out.write(msgId);
                    out.write(payload);
                    out.flush();
                }
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }
}

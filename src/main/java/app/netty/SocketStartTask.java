package app.netty;

import live.dimo.iDimo.app.socket.netty.NettyManager;
import live.dimo.iDimo.app.socket.netty.NettyManager$socketListener$1;

/**
 * Reports login status for kind 0 and disconnection for any other kind, on the given NettyManager.
 */
public final class SocketStartTask implements Runnable {

    public final NettyManager sender;
    public final int kind;

    public SocketStartTask(NettyManager nettyManager, int i) {
        this.kind = i;
        this.sender = nettyManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                NettyManager$socketListener$1.notifyLoginStatus(this.sender);
                return;
            default:
                NettyManager$socketListener$1.notifyDisconnected(this.sender);
                return;
        }
    }
}

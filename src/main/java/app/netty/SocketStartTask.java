package app.netty;

import live.dimo.iDimo.app.socket.netty.NettyManager;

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
                NettyManager.SocketListener.notifyLoginStatus(this.sender);
                return;
            default:
                NettyManager.SocketListener.notifyDisconnected(this.sender);
                return;
        }
    }
}

/*
 * Reports a socket state change for its NettyManager through NettyManager.SocketListener: kind 0
 * notifies the login status, any other kind the disconnection.
 */
package app.netty;

import live.dimo.iDimo.app.socket.netty.NettyManager;

public final class SocketStartTask implements Runnable {

    public final NettyManager owner;
    public final int kind;

    public SocketStartTask(NettyManager nettyManager, int kind) {
        this.kind = kind;
        this.owner = nettyManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                NettyManager.SocketListener.notifyLoginStatus(this.owner);
                return;
            default:
                NettyManager.SocketListener.notifyDisconnected(this.owner);
                return;
        }
    }
}

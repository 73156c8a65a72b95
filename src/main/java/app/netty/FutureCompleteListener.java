package app.netty;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.app.socket.netty.DataTcpClient;

/**
 * kind 0 treats owner as the Function1 that gets a send's result; any other kind treats it as the
 * DataTcpClient whose connect attempt ended.
 */
public final class FutureCompleteListener implements GenericFutureListener<Future<Void>> {
    public final Object owner;
    public final int kind;

    public FutureCompleteListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // io.netty.util.concurrent.GenericFutureListener
    public final void operationComplete(Future<Void> it) {
        // owner must match kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                DataTcpClient.notifySendResult((Function1) this.owner, it);
                return;
            default:
                DataTcpClient.onConnectFinished((DataTcpClient) this.owner, it);
                return;
        }
    }
}

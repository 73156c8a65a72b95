/*
 * Wraps a BitmapCallback in a BaseListener subtype and only stores the reference.
 */
package ok;

import listener.BaseListener;

public final class CallbackHolder extends BaseListener {
    public final BitmapCallback callback;

    public CallbackHolder(BitmapCallback callback) {
        this.callback = callback;
    }
}

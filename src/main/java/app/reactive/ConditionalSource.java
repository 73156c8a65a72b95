/*
 * A Single that, on each subscription, wraps the incoming observer together with the stored value
 * in a new observer and subscribes that wrapper to source. Kind 0 builds a ValueObserver, and any
 * other kind builds a GameCallback. Because the wrapper is created per subscription, separate
 * subscribers never share observer state.
 */
package app.reactive;

public final class ConditionalSource extends io.reactivex.Single {
    public final int kind;
    public final Object value;
    public final io.reactivex.Observable source;

    public ConditionalSource(io.reactivex.Observable source, Object value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void subscribeActual(io.reactivex.SingleObserver observer) {
        switch (kind) {
            case 0: {
                ValueObserver valueObserver = new ValueObserver(observer, value);
                source.subscribe(valueObserver);
                return;
            }
            default: {
                GameCallback callback = new GameCallback(observer, value);
                source.subscribe(callback);
                return;
            }
        }
    }
}

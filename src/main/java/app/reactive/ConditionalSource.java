package app.reactive;

public final class ConditionalSource extends me.c0_2 {
    public final int kind;
    public final Object value;
    public final me.p_2 source;

    public ConditionalSource(me.p_2 source, Object value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void d(me.d0_2 observer) {
        // Only kind 0 uses ValueObserver; every other kind, including unknown ones, falls to
        // GameCallback rather than being rejected.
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

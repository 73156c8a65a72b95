package app.reactive;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class SingleUsing extends me.c0_2 implements ue.c_2 {
    public final me.p_2 source;
    public final Callable resourceSupplier;
    public final re.b_2 disposer;

    public SingleUsing(me.p_2 source, Callable resourceSupplier, re.b_2 disposer) {
        this.source = source;
        this.resourceSupplier = resourceSupplier;
        this.disposer = disposer;
    }

    @Override
    public final me.p_2 a() {
        return new UsingObservable(source, resourceSupplier, disposer, 2);
    }

    @Override
    public final void d(me.d0_2 observer) {
        Object resource;
        // Any throw while getting the resource errors the observer and returns before the source
        // is subscribed, so the disposer is never handed a resource.
        try {
            resource = resourceSupplier.call();
            te.d_2.b(resource, "The initialSupplier returned a null value");
        } catch (Throwable e) {
            EmptyDisposable.error(e, observer);
            return;
        }

        // The callback is built only once a resource exists and receives both the resource and the
        // disposer.
        GameCallback callback = new GameCallback(observer, resource, disposer, 1);
        source.subscribe(callback);
    }
}

/*
 * A Single that creates a resource for each subscription and subscribes source with a GameCallback
 * holding the observer, the resource and the disposer BiConsumer. fuseToObservable builds a
 * UsingObservable from the same source, supplier and disposer with mode 2, so a fused chain gets
 * the same parts in Observable form.
 */
package app.reactive;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class SingleUsing extends io.reactivex.Single implements io.reactivex.internal.fuseable.FuseToObservable {
    public final io.reactivex.Observable source;
    public final Callable resourceSupplier;
    public final io.reactivex.functions.BiConsumer disposer;

    public SingleUsing(io.reactivex.Observable source, Callable resourceSupplier, io.reactivex.functions.BiConsumer disposer) {
        this.source = source;
        this.resourceSupplier = resourceSupplier;
        this.disposer = disposer;
    }

    @Override
    public final io.reactivex.Observable fuseToObservable() {
        return new UsingObservable(source, resourceSupplier, disposer, 2);
    }

    @Override
    public final void subscribeActual(io.reactivex.SingleObserver observer) {
        Object resource;
        try {
            // Called once per subscription, so each subscriber gets its own resource.
            resource = resourceSupplier.call();
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(resource, "The initialSupplier returned a null value");
        } catch (Throwable e) {
            // When the supplier throws or returns null, the observer receives onSubscribe with an
            // empty disposable and then onError; source is never subscribed and the disposer is
            // not called.
            EmptyDisposable.error(e, observer);
            return;
        }

        GameCallback callback = new GameCallback(observer, resource, disposer, 1);
        source.subscribe(callback);
    }
}

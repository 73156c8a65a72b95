/*
 * An Observable operator that wraps each downstream observer in a SerializedObserver and
 * subscribes the base-class source with a SubscribeOnObserver. That observer is built from the
 * serialized wrapper, the second ObservableSource, the mapper and prefetch.
 */
package app.reactive;

public final class SubscribeOnSource extends BaseDialog {
    public final io.reactivex.ObservableSource scheduler;
    public final io.reactivex.functions.Function mapper;
    public final int prefetch;

    public SubscribeOnSource(io.reactivex.Observable source, io.reactivex.ObservableSource scheduler, io.reactivex.functions.Function mapper, int prefetch) {
        super(source);
        this.scheduler = scheduler;
        this.mapper = mapper;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(io.reactivex.Observer observer) {
        // SerializedObserver delivers signals to the observer one at a time, even when they are
        // emitted from more than one thread.
        io.reactivex.observers.SerializedObserver wrapper = new io.reactivex.observers.SerializedObserver(observer);
        int prefetch = this.prefetch;
        io.reactivex.ObservableSource scheduler = this.scheduler;
        io.reactivex.functions.Function mapper = this.mapper;
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(wrapper, scheduler, mapper, prefetch);
        source.subscribe(subscribeOnObserver);
    }
}

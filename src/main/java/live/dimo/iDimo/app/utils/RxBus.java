/*
 * Process-wide event bus: post pushes any object into one shared processor, and subscribers
 * receive a stream filtered to one class and cast to it. Only events posted after subscribing are
 * delivered, since a PublishProcessor keeps no history.
 */
package live.dimo.iDimo.app.utils;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class RxBus {

    private final FlowableProcessor<Object> bus;

    private RxBus() {
        // toSerialized wraps the processor so onNext calls from several threads are delivered one
        // at a time, as Reactive Streams requires.
        bus = PublishProcessor.create().toSerialized();
    }

    public static RxBus getDefault() {
        // The holder class is initialized on first access, so the single instance is created
        // lazily and thread-safely by class-loading rules.
        return RxBusHolder.sInstance;
    }

    public <T> Disposable toDefaultFlowable(Class<T> tClass,
            Consumer<T> next) {
        // The caller must dispose the returned Disposable to stop receiving events.
        return toFlowable(tClass)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe(next);
    }

    public void post(Object obj) {
        bus.onNext(obj);
    }

    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        ObjectHelper.requireNonNull(tClass, "clazz is null");
        // Keep only events of the requested type, then cast them to it
        Flowable<Object> filtered = bus.filter(Functions.isInstanceOf(tClass));
        return filtered.map(Functions.castFunction(tClass));
    }

    public static class RxBusHolder {

        private static final RxBus sInstance = new RxBus();

        private RxBusHolder() {}
    }
}

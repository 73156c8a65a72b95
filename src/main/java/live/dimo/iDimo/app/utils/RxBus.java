package live.dimo.iDimo.app.utils;

import casting.TypeCastFunction;

import flowable.BaseFlowable;

import listener.RefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import helper.ObjectHelper;

import operator.ServiceResultFunction;

import processor.EventProcessor;
import processor.SerializedEventProcessor;

public class RxBus {

    private final EventProcessor bus;

    private RxBus() {
        bus = new SerializedEventProcessor(new io.reactivex.processors.PublishProcessor());
    }

    /**
     * The instance is created once, when RxBusHolder is first initialised by this call.
     */
    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    public <T> Disposable toDefaultFlowable(Class<T> tClass,
            Consumer<T> next) {
        // Applies RxUtils.rxSchedulerHelper before subscribing, then hands each event of tClass to
        // next.
        return toFlowable(tClass)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribe(next);
    }

    /**
     * Events reach every flowable from toFlowable whose type matches the event.
     */
    public void post(Object obj) {
        bus.onNext(obj);
    }

    public <T> BaseFlowable<T> toFlowable(Class<T> tClass) {
        // A null class is rejected with "clazz is null".
        ObjectHelper.requireNonNull(tClass, "clazz is null");
        // Keep only events of the requested type, then cast them to it
        ServiceResultFunction filtered = new ServiceResultFunction(bus, new TypeCastFunction(tClass, 19), 0);
        return new ServiceResultFunction(filtered, new RefreshLoadMoreListener(tClass, 14), 1);
    }

    public static class RxBusHolder {

        private static final RxBus sInstance = new RxBus();

        private RxBusHolder() {}
    }
}

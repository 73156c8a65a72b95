package app.reactive;

public final class SubscribeOnSource extends BaseDialog {
    public final me.u_2 scheduler;
    public final re.o_2 mapper;
    public final int prefetch;

    public SubscribeOnSource(me.p_2 source, me.u_2 scheduler, re.o_2 mapper, int prefetch) {
        super(source);
        this.scheduler = scheduler;
        this.mapper = mapper;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(me.w_2 observer) {
        hf.c_2 wrapper = new hf.c_2(observer);
        int prefetch = this.prefetch;
        me.u_2 scheduler = this.scheduler;
        re.o_2 mapper = this.mapper;
        // Each subscription builds its own SubscribeOnObserver around a fresh wrapper, so no
        // per-subscriber state is shared.
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(wrapper, scheduler, mapper, prefetch);
        source.subscribe(subscribeOnObserver);
    }
}

/*
 * Counts or skips items while relaying upstream's subscription and terminal signals. onSubscribe
 * must run first: it stores upstream and then hands this object downstream as the Disposable, and
 * dispose and isDisposed dereference upstream, so calling them earlier throws
 * NullPointerException. onNext only adjusts count and, for skipping, forwards items, while
 * onComplete and onError send the final signal.
 */
package app.reactive;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * One observer for three behaviours picked by kind: 0 counts items, then emits the total and
 * completes; 1 skips the first count items; any other kind counts items and reports the total as a
 * single success. downstream is cast to io.reactivex.Observer for kinds 0 and 1 and to io.reactivex.SingleObserver otherwise, so it
 * must match the kind.
 */
public final class CountingObserver implements io.reactivex.Observer, io.reactivex.disposables.Disposable {
    public final int kind;
    /**
     * For kind 0 and other counting kinds this is the number of items seen, starting at zero. For
     * kind 1 it is the number of items still to skip, set by the second constructor.
     */
    public long count;
    /**
     * Null until onSubscribe runs. The Single variant replaces it with DisposableHelper.DISPOSED
     * after dispose or a terminal signal.
     */
    public io.reactivex.disposables.Disposable upstream;
    public final Object downstream;

    /**
     * count stays 0 here, so a kind 1 observer built with this constructor skips nothing.
     */
    public CountingObserver(Object downstream, int kind) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                upstream.dispose();
                return;
            }
            case 1: {
                upstream.dispose();
                return;
            }
            default: {
                upstream.dispose();
                // Only the Single variant swaps in DISPOSED, so isDisposed keeps reporting true
                // after the original upstream reference is dropped.
                upstream = DisposableHelper.DISPOSED;
                return;
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (kind) {
            case 0: {
                return upstream.isDisposed();
            }
            case 1: {
                return upstream.isDisposed();
            }
            default: {
                return upstream.isDisposed();
            }
        }
    }

    @Override
    public final void onComplete() {
        Long total;
        io.reactivex.Observer observer;
        switch (kind) {
            case 0: {
                // For example, three onNext calls followed by onComplete emit 3 and then complete;
                // with no items the total sent is 0.
                total = count;
                observer = (io.reactivex.Observer) downstream;
                observer.onNext(total);
                observer.onComplete();
                break;
            }
            case 1: {
                ((io.reactivex.Observer) downstream).onComplete();
                break;
            }
            default: {
                // Marks the observer disposed before success is delivered, so a downstream that
                // checks isDisposed inside onSuccess already sees true.
                upstream = DisposableHelper.DISPOSED;
                total = count;
                ((io.reactivex.SingleObserver) downstream).onSuccess(total);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        Object observer;
        switch (kind) {
            case 0: {
                observer = downstream;
                ((io.reactivex.Observer) observer).onError(e);
                break;
            }
            case 1: {
                observer = downstream;
                ((io.reactivex.Observer) observer).onError(e);
                break;
            }
            default: {
                observer = downstream;
                upstream = DisposableHelper.DISPOSED;
                ((io.reactivex.SingleObserver) observer).onError(e);
            }
        }
    }

    @Override
    public final void onNext(Object t) {
        switch (kind) {
            case 0: {
                count += 1;
                return;
            }
            case 1: {
                // Drops items until the remaining skip count reaches zero.
                long count = this.count;
                if (count != 0) {
                    this.count = count - 1;
                } else {
                    ((io.reactivex.Observer) downstream).onNext(t);
                }
                break;
            }
            default: {
                count += 1;
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable upstream) {
        switch (kind) {
            case 0: {
                // validate accepts only the first non-null upstream; a second one is disposed and
                // downstream is not given onSubscribe again.
                if (DisposableHelper.validate(this.upstream, upstream)) {
                    this.upstream = upstream;
                    ((io.reactivex.Observer) downstream).onSubscribe(this);
                    return;
                }
                return;
            }
            case 1: {
                if (DisposableHelper.validate(this.upstream, upstream)) {
                    this.upstream = upstream;
                    ((io.reactivex.Observer) downstream).onSubscribe(this);
                    return;
                }
                return;
            }
            default: {
                if (DisposableHelper.validate(this.upstream, upstream)) {
                    this.upstream = upstream;
                    ((io.reactivex.SingleObserver) downstream).onSubscribe(this);
                }
                break;
            }
        }
    }

    /**
     * Builds the skipping variant: the first count items are dropped and the rest are passed
     * through.
     */
    public CountingObserver(io.reactivex.Observer downstream, long count) {
        this.kind = 1;
        this.downstream = downstream;
        this.count = count;
    }
}

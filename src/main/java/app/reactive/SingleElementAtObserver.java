/*
 * Reduces an Observable to a Single carrying the item at a zero-based index. Items before the
 * index are counted and dropped; the matching item ends the stream by disposing upstream and
 * succeeding. If the source completes first, defaultValue is emitted, or NoSuchElementException
 * when it is null. The done flag lets only the first terminal signal reach downstream.
 */
package app.reactive;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class SingleElementAtObserver implements io.reactivex.Observer, io.reactivex.disposables.Disposable {
    public final io.reactivex.SingleObserver downstream;
    public final long index;
    public final Object defaultValue;
    public io.reactivex.disposables.Disposable upstream;
    /**
     * Zero-based position of the next item to arrive.
     */
    public long count;
    public boolean done;

    public SingleElementAtObserver(io.reactivex.SingleObserver downstream, long index, Object defaultValue) {
        this.downstream = downstream;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        io.reactivex.SingleObserver downstream = this.downstream;
        Object defaultValue = this.defaultValue;
        if (defaultValue != null) {
            downstream.onSuccess(defaultValue);
        } else {
            downstream.onError(new NoSuchElementException());
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            // An error that arrives after the result is sent goes to the global RxJava error
            // handler instead of downstream.
            io.reactivex.plugins.RxJavaPlugins.onError(e);
        } else {
            done = true;
            downstream.onError(e);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }
        long count = this.count;
        // With index 2, item a moves count from 0 to 1, b moves it to 2, and c matches and
        // succeeds. A negative index never matches, so the stream ends on completion.
        if (count == index) {
            done = true;
            // Upstream is disposed before success is sent, so no further items arrive once the
            // answer is known.
            upstream.dispose();
            downstream.onSuccess(t);
        } else {
            this.count = count + 1;
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable upstream) {
        if (DisposableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            downstream.onSubscribe(this);
        }
    }
}

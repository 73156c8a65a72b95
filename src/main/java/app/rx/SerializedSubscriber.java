/*
 * Wraps a FlowableSubscriber so that signals coming from several threads reach it one at a time.
 * The emitting flag, guarded by this object's lock, lets only one thread call downstream. A thread
 * that arrives while another is emitting stores its signal in queue, and the emitting thread
 * flushes the queue through drainQueue after its onNext. done is volatile so it can be read before
 * taking the lock. request and cancel pass straight to upstream.
 */
package app.rx;

import org.reactivestreams.Subscription;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.FlowableSubscriber;

public final class SerializedSubscriber implements FlowableSubscriber, Subscription {
    public final FlowableSubscriber downstream;
    /**
     * Set by onSubscribe; request, cancel and a null onNext use it, so onSubscribe must run first.
     */
    public Subscription upstream;
    public boolean emitting;
    /**
     * Signals waiting while another thread emits; null when nothing waits.
     */
    public io.reactivex.internal.util.AppendOnlyLinkedArrayList queue;
    public volatile boolean done;

    public SerializedSubscriber(FlowableSubscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override // io.reactivex.FlowableSubscriber
    public final void onSubscribe(Subscription subscription) {
        // validate accepts only the first subscription, and a later one never reaches downstream.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            // Downstream gets this wrapper, so its request and cancel calls pass through here.
            this.downstream.onSubscribe(this);
        }
    }

    @Override // io.reactivex.FlowableSubscriber
    public final void onError(Throwable th) {
        boolean z;
        // After termination, errors go to RxJavaPlugins.p rather than downstream, so at most one terminal
        // signal reaches it.
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        // The check is repeated under the lock, because another thread may have terminated after
        // the unlocked read.
        synchronized (this) {
            if (this.done) {
                z = true;
            } else if (this.emitting) {
                this.done = true;
                io.reactivex.internal.util.AppendOnlyLinkedArrayList q = this.queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList();
                    this.queue = q;
                }
                Object error = NotificationLite.error(th);
                Object[] objArr = (Object[]) q.c;
                objArr[0] = error;
                return;
            } else {
                // No one is emitting, so this thread claims emitting and delivers the error after
                // leaving the lock.
                this.done = true;
                this.emitting = true;
                z = false;
            }
        }
        if (z) {
            RxJavaPlugins.onError(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override // io.reactivex.FlowableSubscriber
    public final void onComplete() {
        // A completion after termination is dropped silently.
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Another thread is emitting, so the completion goes into the queue for drainQueue;
            // done is not set on this path.
            if (this.emitting) {
                io.reactivex.internal.util.AppendOnlyLinkedArrayList nodeQueue = this.queue;
                if (nodeQueue == null) {
                    nodeQueue = new io.reactivex.internal.util.AppendOnlyLinkedArrayList();
                    this.queue = nodeQueue;
                }
                Object complete = NotificationLite.complete();
                nodeQueue.b(complete);
                return;
            }
            // done and emitting are both set before the lock is released, so nothing else reaches
            // downstream after this completion.
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override // io.reactivex.FlowableSubscriber
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // A null item cancels upstream and becomes a NullPointerException error, because Reactive
        // Streams forbids null elements.
        if (obj == null) {
            this.upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                // While another thread emits, the item is queued and this call returns at once.
                io.reactivex.internal.util.AppendOnlyLinkedArrayList nodeQueue = this.queue;
                if (nodeQueue == null) {
                    nodeQueue = new io.reactivex.internal.util.AppendOnlyLinkedArrayList();
                    this.queue = nodeQueue;
                }
                Object next = NotificationLite.next(obj);
                nodeQueue.b(next);
                return;
            }
            this.emitting = true;
        }
        // Delivery happens outside the lock; drainQueue then flushes whatever other threads queued
        // in the meantime.
        this.downstream.onNext(obj);
        drainQueue();
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long j) {
        // Requests pass through unchanged.
        this.upstream.request(j);
    }

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
        this.upstream.cancel();
    }

    // Delivers queued notifications to the downstream until the queue is empty.
    public final void drainQueue() {
        while (true) {
            // Each pass detaches the whole queue under the lock, so producers start a fresh one
            // while this thread delivers the detached batch.
            io.reactivex.internal.util.AppendOnlyLinkedArrayList nodeQueue = null;
            synchronized (this) {
                io.reactivex.internal.util.AppendOnlyLinkedArrayList nodeQueue2 = this.queue;
                nodeQueue = nodeQueue2;
                if (nodeQueue2 == null) {
                    // emitting is cleared only when no queue is left, and inside the lock, so a
                    // signal queued by a producer always has a thread to drain it.
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // When a returns true the loop ends without clearing emitting.
            if (nodeQueue.a(this.downstream)) {
                return;
            }
        }
    }
}

package app.rx;

import am.c_2;

import app.callbacks.d0_2;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

import me.h;

/**
 * Serializes signals from callers that may run at once, so the downstream gets them one at a time;
 * a caller arriving while another is emitting queues its signal for the emitting thread.
 */
public final class SerializedSubscriber implements h, c_2 {
    public final h downstream;
    public c_2 upstream;
    public boolean emitting;
    public a9.c_2 queue;
    public volatile boolean done;

    public SerializedSubscriber(h subscriber) {
        this.downstream = subscriber;
    }

    @Override // me.h
    public final void onSubscribe(c_2 subscription) {
        // validate rejects a second subscription while one is already set, so upstream is assigned
        // at most once.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // me.h
    public final void onError(Throwable th) {
        boolean z;
        // After termination, errors go to d0_2.p rather than downstream, so at most one terminal
        // signal reaches it.
        if (this.done) {
            d0_2.p(th);
            return;
        }
        // Flags are rechecked under the lock because another thread may have terminated or started
        // emitting since the unlocked read.
        synchronized (this) {
            if (this.done) {
                z = true;
            } else if (this.emitting) {
                this.done = true;
                a9.c_2 q = this.queue;
                if (q == null) {
                    q = new a9.c_2();
                    this.queue = q;
                }
                Object error = NotificationLite.error(th);
                Object[] objArr = (Object[]) q.c;
                objArr[0] = error;
                return;
            } else {
                // Terminal state and the emitter role are taken together, so no other call
                // delivers after this error.
                this.done = true;
                this.emitting = true;
                z = false;
            }
        }
        if (z) {
            d0_2.p(th);
        } else {
            this.downstream.onError(th);
        }
    }

    @Override // me.h
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            // Another thread is emitting, so the completion is queued for that thread instead of
            // delivered here.
            if (this.emitting) {
                a9.c_2 nodeQueue = this.queue;
                if (nodeQueue == null) {
                    nodeQueue = new a9.c_2();
                    this.queue = nodeQueue;
                }
                Object complete = NotificationLite.complete();
                nodeQueue.b(complete);
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override // me.h
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // A null item cancels upstream and becomes an NPE error, because null values are not
        // allowed.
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
                a9.c_2 nodeQueue = this.queue;
                if (nodeQueue == null) {
                    nodeQueue = new a9.c_2();
                    this.queue = nodeQueue;
                }
                Object next = NotificationLite.next(obj);
                nodeQueue.b(next);
                return;
            }
            // This thread becomes the emitter; after its own item it drains whatever other callers
            // queued meanwhile.
            this.emitting = true;
        }
        this.downstream.onNext(obj);
        drainQueue();
    }

    @Override // am.c_2
    public final void request(long j) {
        this.upstream.request(j);
    }

    @Override // am.c_2
    public final void cancel() {
        this.upstream.cancel();
    }

    // Delivers queued notifications to the downstream until the queue is empty.
    public final void drainQueue() {
        // Each pass takes the queue under the lock and delivers it outside, so callers can keep
        // queuing; emitting is cleared only in the same lock that finds the queue empty.
        while (true) {
            a9.c_2 nodeQueue = null;
            synchronized (this) {
                a9.c_2 nodeQueue2 = this.queue;
                nodeQueue = nodeQueue2;
                if (nodeQueue2 == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // A true result from a ends the loop at once and leaves emitting set.
            if (nodeQueue.a(this.downstream)) {
                return;
            }
        }
    }
}

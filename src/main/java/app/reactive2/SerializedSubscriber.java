/*
 * Serializes signals from possibly concurrent callers into a PublishProcessor so that only one
 * thread emits at a time, and subscribers attach to that processor. The call that sets emitting
 * under the lock delivers its signal directly and then drains the queue. Calls arriving in the
 * meantime enqueue NotificationLite values for that emitter to replay. After the first terminal
 * signal, later signals are dropped, cancelled or reported.
 */
package app.reactive2;

import org.reactivestreams.Subscription;

import app.multi.NodeQueue;

import app.callbacks.PermissionUtils;

import io.reactivex.internal.util.NotificationLite;

import app.flowable.Subscriber2;

public final class SerializedSubscriber extends Flowable {
    public final io.reactivex.processors.PublishProcessor processor;
    /**
     * This field is volatile so that the unlocked fast-path checks see a terminal signal set by
     * another thread.
     */
    public volatile boolean done;
    public boolean emitting;

    // signals that arrive while another call is emitting wait here
    public NodeQueue queue;

    public SerializedSubscriber(io.reactivex.processors.PublishProcessor processor) {
        this.processor = processor;
    }

    @Override public final void subscribeActual(Subscriber2 s) {
        processor.a(s);
    }

    /**
     * Replays queued signals in batches. Each pass takes the whole queue under the lock and
     * replays it outside the lock. emitting is cleared only when the queue is found empty under
     * that same lock, so no queued signal is left behind.
     */
    public final void drainQueue() {
        for (;;) {
            NodeQueue b;
            synchronized (this) {
                b = queue;
                if (b == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            b.accept(processor);
        }
    }

    @Override public final void onSubscribe(Subscription s) {
        boolean cancel;
        if (done) {
            cancel = true;
        } else {
            synchronized (this) {
                if (done) {
                    cancel = true;
                } else
                if (emitting) {
                    NodeQueue b = queue;
                    if (b == null) {
                        b = new NodeQueue();
                        queue = b;
                    }
                    b.add(NotificationLite.subscription(s));
                    return;
                } else {
                    emitting = true;
                    cancel = false;
                }
            }
        }
        // A subscription arriving after a terminal signal is cancelled instead of delivered.
        if (cancel) {
            s.cancel();
        } else {
            processor.onSubscribe(s);
            drainQueue();
        }
    }

    @Override public final void onNext(Object t) {
        // An onNext after a terminal signal is dropped silently.
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                NodeQueue b = queue;
                if (b == null) {
                    b = new NodeQueue();
                    queue = b;
                }
                b.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        processor.onNext(t);

        drainQueue();
    }

    @Override public final void onError(Throwable t) {
        // A second or late error is not delivered; it goes to PermissionUtils.reportError instead.
        if (done) {
            PermissionUtils.reportError(t);
            return;
        }
        boolean report;
        synchronized (this) {
            if (done) {
                report = true;
            } else {
                done = true;
                if (emitting) {
                    NodeQueue b = queue;
                    if (b == null) {
                        b = new NodeQueue();
                        queue = b;
                    }
                    // the error takes the first slot of the queue
                    Object err = NotificationLite.error(t);
                    ((Object[])b.values)[0] = err;
                    return;
                }
                emitting = true;
                report = false;
            }
        }
        if (report) {
            PermissionUtils.reportError(t);
        } else {
            // No drain follows: done is already set, so later calls return, cancel or report
            // before anything is queued.
            processor.onError(t);
        }
    }

    @Override public final void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                NodeQueue b = queue;
                if (b == null) {
                    b = new NodeQueue();
                    queue = b;
                }
                // The current emitter's drainQueue replays this completion after the signals
                // queued before it.
                b.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }

        processor.onComplete();
    }
}

// Stand-in for LitePal's asynchronous executors (org.litepal.crud.async): runs database work on one
// background thread, in submission order, and hands the result to the listener on the main thread,
// whether listen() is called before or after the work has finished.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncExecutor<R, L> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal-async");
        t.setDaemon(true);
        return t;
    });

    private L listener;
    private R result;
    private boolean done;

    protected AsyncExecutor(Callable<R> work) {
        WORKER.execute(() -> {
            R r;
            try {
                r = work.call();
            } catch (Exception e) {
                r = failure();
            }
            finish(r);
        });
    }

    /** Result handed on when the work throws. */
    protected abstract R failure();

    protected abstract void deliver(L listener, R result);

    protected synchronized void setListener(L l) {
        listener = l;
        if (done) {
            post();
        }
    }

    private synchronized void finish(R r) {
        result = r;
        done = true;
        if (listener != null) {
            post();
        }
    }

    private void post() {
        final L l = listener;
        final R r = result;
        listener = null;
        new Handler(Looper.getMainLooper()).post(() -> deliver(l, r));
    }
}

/*
 * Acts as a latch that RxJava can count down through its error Consumer or its completion Action.
 * accept stores the Throwable before counting down, so waiters can read error afterwards.
 */
package app.concurrent;

import java.util.concurrent.CountDownLatch;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class CompletionLatch extends CountDownLatch
        implements Consumer, Action {
    public Throwable error;

    public CompletionLatch(int i) {
        super(i);
    }

    @Override
    public void accept(final Object value) {
        error = (Throwable) value;
        countDown();
    }

    @Override
    public void run() {
        countDown();
    }
}

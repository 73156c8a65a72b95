package app.future;

import app.future.c_2;
import app.future.h;

/**
 * Abstracts the atomic writes and compare-and-set steps on Waiter and h fields, so one
 * implementation can use field updaters and another synchronized blocks, with the same results.
 */
public abstract class AtomicHelper {
    /**
     * Writes the thread to the {@link Waiter#thread} field.
     */
    public abstract void setWaiterThread(Waiter waiter, Thread newValue);

    /**
     * Writes the waiter to the {@link Waiter#next} field.
     */
    public abstract void setNext(Waiter waiter, Waiter newValue);

    /**
     * Performs a CAS operation on the {@link h#waiters} field.
     */
    public abstract boolean casWaiters(
        h future, Waiter expect, Waiter update);

    /**
     * Performs a CAS operation on the {@link h#listeners} field.
     */
    public abstract boolean casListeners(h future,
                                  c_2 expect, c_2 update);

    /**
     * Performs a CAS operation on the {@link h#value} field.
     */
    public abstract boolean casValue(h future,
                              Object expect, Object update);
}

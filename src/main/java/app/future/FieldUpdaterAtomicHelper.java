/*
 * Implements the atomic field operations on futures and waiters by delegating to five field
 * updaters handed in by the caller. Each updater has to target the matching field of its class.
 * The two write methods use ordered lazy stores, and the three CAS methods use compareAndSet.
 */
package app.future;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.future.c_2;
import app.future.h;

public final class FieldUpdaterAtomicHelper extends AtomicHelper {

  public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
  public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
  public final AtomicReferenceFieldUpdater<h, Waiter> waitersUpdater;
  public final AtomicReferenceFieldUpdater<h, c_2> listenersUpdater;
  public final AtomicReferenceFieldUpdater<h, Object> valueUpdater;

  public FieldUpdaterAtomicHelper(
      AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
      AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater,
      AtomicReferenceFieldUpdater<h, Waiter> waitersUpdater,
      AtomicReferenceFieldUpdater<h, c_2> listenersUpdater,
      AtomicReferenceFieldUpdater<h, Object> valueUpdater) {
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.listenersUpdater = listenersUpdater;
    this.valueUpdater = valueUpdater;
  }

  @Override
  public final void setWaiterThread(Waiter waiter, Thread newValue) {
    // lazySet gives an ordered store that other threads may see later than a plain volatile write.
    // Nothing is returned.
    threadUpdater.lazySet(waiter, newValue);
  }

  @Override
  public final void setNext(Waiter waiter, Waiter newValue) {
    nextUpdater.lazySet(waiter, newValue);
  }

  @Override
  public final boolean casWaiters(
      h future, Waiter expect, Waiter update) {
    // Returns true only if waiters still held expect, in which case it now holds update. On false
    // the field is left as it was.
    return waitersUpdater.compareAndSet(future, expect, update);
  }

  @Override
  public final boolean casListeners(
      h future, c_2 expect, c_2 update) {
    return listenersUpdater.compareAndSet(future, expect, update);
  }

  @Override
  public final boolean casValue(
      h future, Object expect, Object update) {
    return valueUpdater.compareAndSet(future, expect, update);
  }
}

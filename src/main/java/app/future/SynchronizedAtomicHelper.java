/*
 * Emulates the atomic field operations with plain writes and a monitor lock on the future. Each
 * CAS compares by reference identity while holding that lock.
 */
package app.future;

import app.future.c_2;
import app.future.h;

public final class SynchronizedAtomicHelper extends AtomicHelper {

  @Override public final void setWaiterThread(Waiter waiter, Thread newValue) {
    // This is a plain assignment to the volatile field, with no lock taken.
    waiter.thread = newValue;
  }

  @Override public final void setNext(Waiter waiter, Waiter newValue) {
    waiter.next = newValue;
  }

  @Override public final boolean casWaiters(
      h future, Waiter expect, Waiter update) {
    // Atomic only against other code that also locks this same future object. A write made outside
    // the lock can interleave with it.
    synchronized (future) {
      if (future.waiters == expect) {
        future.waiters = update;
        return true;
      }
      return false;
    }
  }

  @Override public final boolean casListeners(
      h future, c_2 expect, c_2 update) {
    synchronized (future) {
      if (future.listeners == expect) {
        future.listeners = update;
        return true;
      }
      return false;
    }
  }

  @Override public final boolean casValue(
      h future, Object expect, Object update) {
    synchronized (future) {
      if (future.value == expect) {
        future.value = update;
        return true;
      }
      return false;
    }
  }
}

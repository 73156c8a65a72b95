package app.future;

import app.future.h;

public final class Waiter {
  public static final Waiter TOMBSTONE = new Waiter(0 /* ignored param */);

  public volatile Thread thread;
  public volatile Waiter next;

  /**
   * Constructor for the TOMBSTONE, does not use ATOMIC_HELPER.
   */
  public Waiter(int unused) {}

  /**
   * Stores the creating thread; TOMBSTONE skips this and keeps thread null.
   */
  public Waiter() {
    h.ATOMIC_HELPER.setWaiterThread(this, Thread.currentThread());
  }
}

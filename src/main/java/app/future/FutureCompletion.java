/*
 * Runnable that copies another future's result into an owner future when run, but only while the
 * owner's value still points at this object.
 */
package app.future;

import com.google.common.util.concurrent.ListenableFuture;

import app.future.h;

public final class FutureCompletion implements Runnable {
  public final h owner;
  public final ListenableFuture future;

  public FutureCompletion(h owner, ListenableFuture future) {
    this.owner = owner;
    this.future = future;
  }

  @Override
  public final void run() {
    if (owner.value != this) {
      // the owner's value has changed since; nothing to do
      return;
    }
    Object valueToSet = h.getFutureValue(future);
    // The CAS from this object to the result lets exactly one thread complete the owner. A lost
    // race skips h.complete.
    if (h.ATOMIC_HELPER.casValue(owner, this, valueToSet)) {
      h.complete(owner);
    }
  }
}

/*
 * Holds a cancellation record: whether interruption of the running work was requested, plus an
 * optional exception cause. Two shared records are prepared for the case where no causes are kept.
 */
package app.future;

import java.util.concurrent.CancellationException;

import app.future.h;

/**
 * A special value to record that the future has been cancelled.
 */
public final class Cancellation {
  public static Cancellation CANCELLED;
  public static Cancellation INTERRUPTED_CANCELLED;
  public final boolean mayInterruptIfRunning;
  public final CancellationException cause;

  static {
    // When h.GENERATE_CANCELLATION_CAUSES is true, both shared records stay null and cannot be
    // used. Otherwise both are built with a null cause.
    if (h.GENERATE_CANCELLATION_CAUSES) {
      CANCELLED = null;
      INTERRUPTED_CANCELLED = null;
    } else {
      CANCELLED = new Cancellation(false, null);
      INTERRUPTED_CANCELLED = new Cancellation(true, null);
    }
  }

  public Cancellation(
      boolean mayInterruptIfRunning,
      CancellationException cause) {
    this.mayInterruptIfRunning = mayInterruptIfRunning;
    this.cause = cause;
  }
}

/*
 * Holds a coroutine context together with two parallel arrays of the same length count, one of
 * objects and one of e1 entries.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

import dispatch2.e1;

public final class CoroutineSlots {
    public final CoroutineContext ctx;
    public final Object[] vals;
    public final e1[] out;

    public CoroutineSlots(CoroutineContext ctx, int count) {
        this.ctx = ctx;
        vals = new Object[count];
        out = new e1[count];
    }
}

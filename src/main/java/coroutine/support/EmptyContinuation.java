/*
 * Continuation that ignores whatever result it is resumed with and reports EmptyCoroutineContext
 * as its context; it keeps no state, so the single EMPTY instance can be shared.
 */
package coroutine.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * 空的Continuation，不进行额外的处理
 */
public final class EmptyContinuation implements Continuation {

    public static final EmptyContinuation EMPTY = new EmptyContinuation();

    public static final EmptyCoroutineContext CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return CONTEXT;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}

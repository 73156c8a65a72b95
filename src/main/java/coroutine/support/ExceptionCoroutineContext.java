/*
 * CoroutineContext wrapper that carries a Throwable beside another context and forwards fold, get,
 * minusKey and plus to that context. Because every result comes from the wrapped context, the
 * exception is reachable only through the field: for example plus(other) returns
 * wrapped.plus(other), which holds neither this wrapper nor its exception.
 */
package coroutine.support;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * 携带一个异常的CoroutineContext，其余操作都委托给被包装的context
 */
public final class ExceptionCoroutineContext implements CoroutineContext {

    /**
     * 携带的异常
     */
    public final Throwable exception;

    public final CoroutineContext context;

    public ExceptionCoroutineContext(CoroutineContext context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public Element get(Key key) {
        return context.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return context.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return this.context.plus(context);
    }
}

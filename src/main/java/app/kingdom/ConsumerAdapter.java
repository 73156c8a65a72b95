/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept passes each emitted value straight to
 * callback and drops whatever it returns.
 */
package app.kingdom;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements io.reactivex.functions.Consumer {
    public final int type;
    public final Function1 callback;

    public ConsumerAdapter(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // Type 0 and every other type take the same path.
        switch (this.type) {
            case 0:
                this.callback.invoke(value);
                return;
            default:
                this.callback.invoke(value);
                return;
        }
    }
}

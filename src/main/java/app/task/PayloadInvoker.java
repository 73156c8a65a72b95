package app.task;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that hands a fixed payload to a callback, e.g. the game notice's payload to the
 * guide highlight's handler.
 */
public final class PayloadInvoker implements View.OnClickListener {
    public final Object payload;
    public final Function1<Object, Object> callback;

    public PayloadInvoker(Object payload, Function1<Object, Object> callback) {
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.invoke(payload);
    }
}

/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept passes each emitted item to
 * the wrapped function and drops its result. The type set at construction picks a branch, and
 * every branch makes the same invoke call. Some branches first cast the function to a named
 * callback class, so a function of another class at those types fails with ClassCastException when
 * an item arrives, not at construction.
 */
package app.chatroom3;

import kotlin.jvm.functions.Function1;

import dispatch.DispatchLambda;
import app.callback4.CallbackDispatcher;
import app.callback4.ResultActionHandler;
import app.callback2.RoomActionCallback;
import app.network.callback.ResponseCallbackHandler;
import app.ui.helper.ResponseCallback;
import app.chatroom2.ChoiceCallback;
import app.action.AdvActionConsumer;
import consumer.RoomCallback;
import seatcallback.SeatOffCallback;

public final class IndexedConsumer implements io.reactivex.functions.Consumer {
    /**
     * Called once per emitted item, and its return value is ignored.
     */
    public final Function1 callback;
    public final int type;

    /**
     * The argument order is type and then function, the reverse of the other adapters in this
     * package.
     */
    public IndexedConsumer(int type, Function1 function1) {
        this.type = type;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Several types share one cast (0, 2, 8, 12 and 27 all use DispatchLambda); they differ
        // only in the index callers pass. Any type outside 0–28 falls to default.
        switch (this.type) {
            // A cast only checks the class, and the call after it is still Function1.invoke.
            case 0:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            case 1:
                ((CallbackDispatcher) this.callback).invoke(obj);
                return;
            case 2:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            // Uncast branches take any Function1, so these types cannot fail on a cast.
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            // Types 6, 7, 13, 14, 15, 18, 19 and 22 each need the callback class named in their
            // cast.
            case 6:
                ((ResponseCallback) this.callback).invoke(obj);
                return;
            case 7:
                ((ChoiceCallback) this.callback).invoke(obj);
                return;
            case 8:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            case 11:
                ((ResultActionHandler) this.callback).invoke(obj);
                return;
            case 12:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            case 13:
                ((RoomActionCallback) this.callback).invoke(obj);
                return;
            case 14:
                ((RoomCallback) this.callback).invoke(obj);
                return;
            case 15:
                ((ResponseCallbackHandler) this.callback).invoke(obj);
                return;
            case 16:
                ((AdvActionConsumer) this.callback).invoke(obj);
                return;
            case 17:
                ((ResultActionHandler) this.callback).invoke(obj);
                return;
            case 18:
                ((RoomActionCallback) this.callback).invoke(obj);
                return;
            case 19:
                ((SeatOffCallback) this.callback).invoke(obj);
                return;
            // An exception thrown by the callback leaves accept, and RxJava treats it as an error
            // on the stream.
            case 20:
                this.callback.invoke(obj);
                return;
            case 21:
                this.callback.invoke(obj);
                return;
            case 22:
                ((SeatOffCallback) this.callback).invoke(obj);
                return;
            case 23:
                this.callback.invoke(obj);
                return;
            case 24:
                ((AdvActionConsumer) this.callback).invoke(obj);
                return;
            case 25:
                this.callback.invoke(obj);
                return;
            case 26:
                ((AdvActionConsumer) this.callback).invoke(obj);
                return;
            case 27:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            case 28:
                this.callback.invoke(obj);
                return;
            // Like the uncast cases, default calls the function without a cast.
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}

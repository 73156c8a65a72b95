/*
 * Bridges RxJava subscriptions to Kotlin callbacks: each accept passes the emitted value to the
 * stored Function1 and drops whatever it returns. The switch on variant is the only logic, and
 * every case makes the same call. Cases differ only in the cast applied first: a casting case
 * fails when the function is of another class, while an uncast case takes any Function1.
 */
package app.callback4;

import app.chatroom3.GameListHandler;
import app.chatroom3.RocketAnimator;
import dispatch.DispatchLambda;
import lambdas.GameJoinConsumer;
import app.chat.ui2.HomeMessageCallback;
import app.ui.helper.ResponseCallback;

import kotlin.jvm.functions.Function1;


/**
 * Adapts a Function1 to the io.reactivex.functions.Consumer consumer interface. The variant picks the class the function is
 * cast to, and whether it is invoked directly or passed to a service helper. The variant must
 * match the function's real class, or accept throws ClassCastException. Any value above 28 falls
 * through to the RocketAnimator cast.
 */
public final class DispatchingConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set by the creator and never changed; negative values reach the default branch just as
     * values above 28 do.
     */
    public final int variant;
    /**
     * Receives each emitted value; its return value, such as the Unit from ActivityResultHandler,
     * is ignored.
     */
    public final Function1 function;

    public DispatchingConsumer(int variant, Function1 function1) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        Function1 function1 = this.function;
        switch (i) {
            // The cast runs before the call, so a mismatched function fails here with
            // ClassCastException rather than inside the callback.
            case 0:
                ((RichLevelCallback) function1).invoke(obj);
                return;
            case 1:
                ((ResponseCallback) function1).invoke(obj);
                return;
            case 2:
                ((RichVipCallback) function1).invoke(obj);
                return;
            case 3:
                ((CallbackDispatcher) function1).invoke(obj);
                return;
            // ActivityResultHandler.invoke runs its own switch on its own variant, so two numbers
            // together pick the action taken.
            case 4:
                ((ActivityResultHandler) function1).invoke(obj);
                return;
            // Uncast cases such as this one accept any Function1 and differ from one another only
            // by number.
            case 5:
                function1.invoke(obj);
                return;
            case 6:
                // Variants 6 to 17 are the services' own callbacks (config, file, gift, video and
                // task loading): the function gets the value.
                function1.invoke(obj);
                return;
            case 7:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 10:
                function1.invoke(obj);
                return;
            case 11:
                function1.invoke(obj);
                return;
            case 12:
                function1.invoke(obj);
                return;
            case 13:
                function1.invoke(obj);
                return;
            case 14:
                function1.invoke(obj);
                return;
            case 15:
                function1.invoke(obj);
                return;
            case 16:
                function1.invoke(obj);
                return;
            case 17:
                function1.invoke(obj);
                return;
            // Like 5 to 17, variants 18, 22, 23 and 27 call the function without a cast.
            case 18:
                function1.invoke(obj);
                return;
            // Variant 19 repeats the CallbackDispatcher cast of variant 3.
            case 19:
                ((CallbackDispatcher) function1).invoke(obj);
                return;
            case 20:
                ((HomeMessageCallback) function1).invoke(obj);
                return;
            case 21:
                ((DispatchLambda) function1).invoke(obj);
                return;
            case 22:
                function1.invoke(obj);
                return;
            case 23:
                function1.invoke(obj);
                return;
            // As with 21, the function must be a DispatchLambda.
            case 24:
                ((DispatchLambda) function1).invoke(obj);
                return;
            case 25:
                ((GameListHandler) function1).invoke(obj);
                return;
            // Variants 25 and 26 make the same GameListHandler call.
            case 26:
                ((GameListHandler) function1).invoke(obj);
                return;
            case 27:
                function1.invoke(obj);
                return;
            case 28:
                ((GameJoinConsumer) function1).invoke(obj);
                return;
            default:
                ((RocketAnimator) function1).invoke(obj);
                return;
        }
    }
}

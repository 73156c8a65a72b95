/*
 * Consumes values from RxJava streams without holding a target: kind picks whether each value is
 * logged, passed to a static response or error handler, or cast and dropped. In the drop cases the
 * cast is the only thing that runs, so it works as a type check, and a value of the wrong type
 * throws ClassCastException from accept. Kinds 7 to 17 have no case of their own and fall to the
 * default branch, which requires a Throwable.
 */
package app.callback;

import android.graphics.Bitmap;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import live.dimo.iDimo.api.google.MyFirebaseMessagingService;
import live.dimo.iDimo.app.AppUserInfoDetailManager;
import live.dimo.iDimo.entity.BaseResponseWrapper;

import io.reactivex.functions.Consumer;

public final class UnitConsumer implements Consumer {
    /**
     * Chooses the branch in accept and never changes after construction.
     */
    public final int kind;

    public UnitConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0: {
                // The purchase report's answer is not needed (as in GooglePlayHelper.paid).
                BaseResponseWrapper response = (BaseResponseWrapper) t;
                return;
            }
            case 1: {
                // Prints the error's stack trace to standard error and does nothing else with it.
                Throwable e = (Throwable) t;
                e.printStackTrace();
                return;
            }
            case 2: {
                // Kinds 2 and 3 form a pair: 2 handles a successful response and 3 handles a
                // failed request.
                MyFirebaseMessagingService.onResponse((BaseResponseWrapper) t);
                return;
            }
            case 3: {
                MyFirebaseMessagingService.onRequestError((Throwable) t);
                return;
            }
            case 4: {
                AppUserInfoDetailManager.onUserInfoError((Throwable) t);
                return;
            }
            case 5: {
                // Kinds 5, 6 and 18 to 24 only cast the value and then discard it; a null value
                // passes the cast, so only a value of another type fails.
                Long longValue = (Long) t;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 6: {
                Throwable error = (Throwable) t;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 18: {
                Throwable error = (Throwable) t;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 19: {
                Integer integer = (Integer) t;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 20: {
                Long longValue = (Long) t;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 21: {
                Bitmap bitmap = (Bitmap) t;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 22: {
                Throwable error = (Throwable) t;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 23: {
                Throwable error = (Throwable) t;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 24: {
                Throwable error = (Throwable) t;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 25: {
                // Kinds 25 and 27 take a resource download's progress, which is not needed (the
                // download's completion is); 26 and 28 require a Throwable.
                return;
            }
            case 26: {
                // A failed resource download is dropped (as in SvgaLoader's download).
                ((Throwable) t).getMessage();
                return;
            }
            case 27: {
                return;
            }
            case 28: {
                ((Throwable) t).getMessage();
                return;
            }
            default: {
                // Also reached by negative kinds and by any kind above 28, all of which must
                // receive a Throwable.
                Throwable error = (Throwable) t;
                Unit unit = Unit.INSTANCE;
                return;
            }
        }
    }

    // The function argument is not used.
    public UnitConsumer(int kind, Function1 function) {
        this.kind = kind;
    }
}

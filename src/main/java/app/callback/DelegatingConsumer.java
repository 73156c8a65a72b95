/*
 * Forwards each value received from an RxJava stream to a stored target object, picking the
 * target's type and the call to make from an integer kind fixed at construction. Most kinds cast
 * target to a single-method callback type and call invoke(t). Nothing is checked when the object
 * is built, so a target whose type does not match its kind only fails, with a ClassCastException,
 * when accept first runs.
 */
package app.callback;

import callbacks.ApiErrorCallback;

import callbacks.LoginResultAction;
import callbacks.LoginResultConsumer;
import lambdas.ViewModelAction;

import dispatch.DispatchLambda;
import dispatch.InvitationConsumer;

import live.dimo.iDimo.api.google.GooglePlayHelper;
import live.dimo.iDimo.app.AppUserInfoDetailManager;
import live.dimo.iDimo.entity.BaseResponseWrapper;
import live.dimo.iDimo.entity.recharge.PaidInApp;

import io.reactivex.functions.Consumer;

import listener.ModeConsumer;

import app.callback2.ResultCallback;

public final class DelegatingConsumer implements Consumer {
    /**
     * Selects the cast and call that accept makes; 0 to 28 have their own cases, and every other
     * value takes the default branch.
     */
    public final int kind;
    /**
     * The receiver of each value; its runtime type must match kind, and a null target makes every
     * kind except 16 throw NullPointerException inside accept.
     */
    public final Object target;

    public DelegatingConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Kinds 0 and 16 call a helper with target and value rather than invoking target
                // directly; here t must be a PaidInApp.
                ((GooglePlayHelper) target).retryUnReportOrderInternal((PaidInApp) t);
                return;
            }
            // Kinds 1 to 6 and 8 to 11 make the same cast and call, so any of these numbers works
            // for an InvitationConsumer target.
            case 1: {
                ((InvitationConsumer) target).invoke(t);
                return;
            }
            case 2: {
                ((InvitationConsumer) target).invoke(t);
                return;
            }
            case 3: {
                ((InvitationConsumer) target).invoke(t);
                return;
            }
            case 4: {
                ((InvitationConsumer) target).invoke(t);
                return;
            }
            case 5: {
                ((InvitationConsumer) target).invoke(t);
                return;
            }
            case 6: {
                ((InvitationConsumer) target).invoke(t);
                return;
            }
            // Kinds 7 and 26 both route to a DispatchLambda.
            case 7: {
                ((DispatchLambda) target).invoke(t);
                return;
            }
            case 8: {
                ((InvitationConsumer) target).invoke(t);
                return;
            }
            case 9: {
                ((InvitationConsumer) target).invoke(t);
                return;
            }
            case 10: {
                ((InvitationConsumer) target).invoke(t);
                return;
            }
            case 11: {
                ((InvitationConsumer) target).invoke(t);
                return;
            }
            case 12: {
                ((ApiErrorCallback) target).invoke(t);
                return;
            }
            case 13: {
                ((ModeConsumer) target).invoke(t);
                return;
            }
            case 14: {
                ((ApiErrorCallback) target).invoke(t);
                return;
            }
            case 15: {
                ((ApiErrorCallback) target).invoke(t);
                return;
            }
            case 16: {
                // The target is passed as the first argument of a static handler rather than being
                // called itself, and a value that is not a BaseResponseWrapper throws
                // ClassCastException.
                AppUserInfoDetailManager.onUserInfoResponse((AppUserInfoDetailManager) target, (BaseResponseWrapper) t);
                return;
            }
            case 17: {
                // t is passed uncast, so any value type reaches the callback.
                ((ResultCallback) target).invoke(t);
                return;
            }
            case 18: {
                ((kotlin.jvm.functions.Function1) target).invoke(t);
                return;
            }
            case 19: {
                ((kotlin.jvm.functions.Function1) target).invoke(t);
                return;
            }
            case 20: {
                ((LoginResultAction) target).invoke(t);
                return;
            }
            case 21: {
                ((ViewModelAction) target).invoke(t);
                return;
            }
            case 22: {
                ((ViewModelAction) target).invoke(t);
                return;
            }
            case 23: {
                ((ViewModelAction) target).invoke(t);
                return;
            }
            case 24: {
                ((ViewModelAction) target).invoke(t);
                return;
            }
            case 25: {
                ((LoginResultConsumer) target).invoke(t);
                return;
            }
            case 26: {
                ((DispatchLambda) target).invoke(t);
                return;
            }
            case 27: {
                ((LoginResultAction) target).invoke(t);
                return;
            }
            case 28: {
                ((LoginResultAction) target).invoke(t);
                return;
            }
            // Any kind above 28, or a negative kind, lands here and treats target as a
            // LoginResultAction.
            default: {
                ((LoginResultAction) target).invoke(t);
                return;
            }
        }
    }
}

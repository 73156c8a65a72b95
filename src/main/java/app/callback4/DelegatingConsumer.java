/*
 * Lets one RxJava Consumer class forward emitted values to many Function1 callbacks, each tagged
 * by an index the caller chooses. accept casts delegate to the concrete class paired with
 * caseIndex and calls its invoke with the emitted object, so the index and delegate type given to
 * the constructor must agree; a mismatch ends in a ClassCastException at emission time. Index 28
 * and any index not listed, including negatives, use RichLevelCallback.
 */
package app.callback4;

import kotlin.jvm.functions.Function1;

import app.network.callback.ResponseCallbackHandler;
import dispatch.DispatchLambda;
import callbacks.ApiErrorCallback;
import app.callback2.ResultCallback;

/**
 * Adapts a Function1 to io.reactivex.functions.Consumer by casting delegate according to caseIndex and calling invoke. The
 * result of invoke is discarded.
 */
public final class DelegatingConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the cast in accept; the explicitly listed values are 0 through 28.
     */
    public final int caseIndex;
    /**
     * The wrapped callback; its runtime class must match the type that accept casts to for
     * caseIndex.
     */
    public final Function1 delegate;

    public DelegatingConsumer(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        delegate = function;
    }

    @Override
    public final void accept(Object obj) {
        // Several indices map to the same class (0 to 2 all cast to DressUpCallback), so the index
        // only chooses the cast; any branching is left to the delegate itself.
        switch (caseIndex) { case 0: ((DressUpCallback) delegate).invoke(obj); break;
            case 1: ((DressUpCallback) delegate).invoke(obj); break;
            case 2: ((DressUpCallback) delegate).invoke(obj); break;
            case 3: ((ResponseCallbackHandler) delegate).invoke(obj); break;
            case 4: ((ApiErrorCallback) delegate).invoke(obj); break;
            case 5: ((ResultActionHandler) delegate).invoke(obj); break;
            case 6: ((DispatchLambda) delegate).invoke(obj); break;
            case 7: ((ResultCallback) delegate).invoke(obj); break;
            case 8: ((ResultCallback) delegate).invoke(obj); break;
            case 9: ((CallbackDispatcher) delegate).invoke(obj); break;
            case 10: ((MemberRecordResultHandler) delegate).invoke(obj); break;
            case 11: ((MemberRecordResultHandler) delegate).invoke(obj); break;
            case 12: ((MyAlbumResultHandler) delegate).invoke(obj); break;
            case 13: ((MyAlbumResultHandler) delegate).invoke(obj); break;
            case 14: ((DispatchLambda) delegate).invoke(obj); break;
            case 15: ((DispatchLambda) delegate).invoke(obj); break;
            // Fully qualified because app.callback3.CallbackDispatcher differs from the
            // same-package CallbackDispatcher cast at indices 9, 25 and 27.
            case 16: ((app.callback3.CallbackDispatcher) delegate).invoke(obj); break;
            case 17: ((MyKingdomResultHandler) delegate).invoke(obj); break;
            case 18: ((MyKingdomResultHandler) delegate).invoke(obj); break;
            case 19: ((MyKingdomResultHandler) delegate).invoke(obj); break;
            case 20: ((MyKingdomResultHandler) delegate).invoke(obj); break;
            case 21: ((FriendlyRelationHandler) delegate).invoke(obj); break;
            case 22: ((RelationResultHandler) delegate).invoke(obj); break;
            case 23: ((RelationResultHandler) delegate).invoke(obj); break;
            case 24: ((FriendlyRelationHandler) delegate).invoke(obj); break;
            case 25: ((CallbackDispatcher) delegate).invoke(obj); break;
            case 26: ((app.callback3.CallbackDispatcher) delegate).invoke(obj); break;
            case 27: ((CallbackDispatcher) delegate).invoke(obj); break;
            case 28: ((RichLevelCallback) delegate).invoke(obj); break;
            default: ((RichLevelCallback) delegate).invoke(obj); break; } } }

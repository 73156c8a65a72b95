/*
 * Acts either as a storage-permission callback or as an Rx mapping function, with kind choosing
 * the branch in each method. For permission results, kind 13 routes to an InvitationFragment and
 * every other kind to a MyKingdomFragment, both given index. As a mapper, it wraps a non-empty
 * incoming list in a ResponseEmitter, and for an empty list returns what the api or view model
 * gives for index.
 */
package app.multi

import stack.ActivityStack
import app.dialog.ChoiceDialog
import app.dialog.DialogClickListener
import app.kingdom.InvitationFragment
import app.kingdom.MyKingdomFragment
import app.permission.PermissionCallback
import app.ui.helper.ResponseEmitter
import strings.StringResUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.ui.chatroom.vm.GiftListViewModel

// One class serving several jobs; `kind` selects the job and `holder`/`index` hold its state.
class MultiPurposeTask : io.reactivex.functions.Function<Any?, Any?>,
    PermissionCallback {
    /**
     * Meaning depends on kind: the fragment for kinds 13 and 14, the api or view model for the
     * emoji (9) and gift lists; [index] is the page, or the tab whose list is requested.
     */
    var holder: kotlin.Any? = null
    var index = 0
    val kind: Int

    /**
     * Only kind is stored here, so holder must be set before any method that casts it runs.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * For example, (fragment, 2, 13) makes onGranted call saveQrCode(2) on that fragment.
     */
    constructor(handleCountChange: Any?,int:Int,kind: Int){
        this.kind = kind
        index=int
        holder=handleCountChange
    }

    override fun onGranted() {
        when (kind){
            13-> (holder as InvitationFragment).saveQrCode(index)
            else->(holder as MyKingdomFragment).loadRecordPage(index)
        }

    }

    /**
     * Shows the denial dialog on the current activity, or nothing when there is none; the branches
     * differ only in the listener kind, 4 for kind 13 and 5 otherwise.
     */
    override fun onDenied() {
        when (kind){
            13-> ActivityStack.getInstance()
                .currentActivity()
                ?.let { activity ->
                    ChoiceDialog(activity)
                        .apply {
                            tipsContent = StringResUtils.getString(R.string.permission_storage_denied)
                            // Inside apply, this is the ChoiceDialog, so the listener gets the
                            // dialog rather than this task.
                            onConfirmClickListener = DialogClickListener(this, 4)
                        }
                        .show()
                }
            else-> ActivityStack.getInstance()
                    .currentActivity()
                    ?.let { activity ->
                        ChoiceDialog(activity)
                                .apply {
                                    tipsContent = StringResUtils.getString(R.string.permission_storage_denied)
                                    onConfirmClickListener = DialogClickListener(this, 5)
                                }
                                .show()
                    }
        }

    }

    /**
     * Both branches show the same toast, so kind does not change the outcome here.
     */
    override fun onPermanentlyDenied() {
        when (kind){
           13 -> showToast(R.string.permission_storage_denied)
            else->showToast(R.string.permission_storage_denied)
        }

    }

    /**
     * The input is cast to List, so any other type throws ClassCastException.
     */
    override fun apply(emitter: Any): Any? {
        return when(kind){
            9->{ var data = emitter as List<*>
                if (data.isEmpty()) (holder as CommonApi).listEmoji(index) else {
                    val baseResponseWrapper = BaseResponseWrapper<Any>()
                    baseResponseWrapper.data = data
                    // Only the emoji branch sets httpStatus and success; the gift branch leaves
                    // them at their defaults and uses emitter type 2 instead of 1.
                    baseResponseWrapper.httpStatus = "db"
                    baseResponseWrapper.success = true
                    ResponseEmitter(1, baseResponseWrapper)
                }
                }
            else->{
                var data = emitter as List<*>
                // For example, an empty list with index 3 returns giftApi.giftListByTab(3, true)
                // directly, while a non-empty list is wrapped instead.
                if (data.isEmpty()) (holder as GiftListViewModel).giftApi.giftListByTab(index, true) else {
                    val baseResponseWrapper = BaseResponseWrapper<Any>()
                    baseResponseWrapper.data = data
                    ResponseEmitter(2, baseResponseWrapper)
                }
                }
        }

    }


}

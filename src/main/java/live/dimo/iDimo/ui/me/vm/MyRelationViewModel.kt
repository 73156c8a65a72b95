package live.dimo.iDimo.ui.me.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.callback4.RelationResultHandler
import app.callback4.RelationUpdateRunnable
import app.callbacks.CallbackDispatcher
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.user.AppUserInfoFriendly
import loading.DialogHolder

/**
 * Friends, following, fans and blacklist lists, with follow / block changes on a row.
 */
class MyRelationViewModel : BaseViewModel() {
    val userApi = lazy { UserApi() }
    /** A page of the list; null after an error. */
    @JvmField val relationData = MutableLiveData<BasePageInfoList<AppUserInfoFriendly>?>()
    /** The row whose relation changed. */
    @JvmField val updatedFriend = MutableLiveData<AppUserInfoFriendly?>()
    /** Set when a list request ends. */
    val finishEvent = MutableLiveData<Boolean?>()

    /** [pageType]: 0 friends, 1 following, 2 fans, 4 blacklist. */
    fun loadRelation(pageType: Int, page: Int) {
        addDisposable(
            userApi.value.relationList(pageType, page)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(CallbackDispatcher(this, 23))
                .subscribe({ RelationResultHandler(this, 0).invoke(it) }, { RelationResultHandler(this, 1).invoke(it) })
        )
    }

    /**
     * Follows / unfollows ([block] false) or blacklists / unblacklists ([block] true) [friend]; [add] picks the
     * direction. The friend is published when the request ends, with its flag changed on success.
     */
    fun updateRelation(view: View, friend: AppUserInfoFriendly, block: Boolean, add: Boolean) {
        val userCode = friend.userCode ?: return
        view.isClickable = false
        DialogHolder.showLoading()
        val api = userApi.value
        val request = if (block) api.blackListToSomeone(add, userCode).map { it.success }
        else api.relationToSomeone(add, userCode).map { it.success }
        addDisposable(
            request.compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(RelationUpdateRunnable(view, this, friend, 0))
                .subscribe({ success ->
                    if (success) {
                        if (block) friend.blacklistedHe = add else friend.followed = add
                    }
                }, api.onError)
        )
    }
}

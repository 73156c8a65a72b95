package live.dimo.iDimo.ui.circles.vm

import android.view.View

import com.jess.arms.vm.BaseViewModel

import livedata.ObservableLiveData

import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.api.network.UserDetailApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.user.AppUserInfoDetail

/**
 * Owns remote state for the user detail page, including profile loading, blacklist toggles,
 * and follow/unfollow actions.
 */
class UserDetailViewModel : BaseViewModel() {

    @JvmField
    val userDetailApi: Lazy<UserDetailApi> = lazy {
        UserDetailApi()
    }

    val userApi: Lazy<UserApi> = lazy {
        UserApi()
    }

    val userInfo = ObservableLiveData<AppUserInfoDetail>()

    val blackListResult = ObservableLiveData<Boolean>()

    val relationResult = ObservableLiveData<Boolean>()

    val userInfoState = ObservableLiveData<Any>()

    /** The own photos after the album changed (sorted). */
    val sharingList = ObservableLiveData<List<Any?>?>()

    /**
     * Loads the target user profile.
     */
    fun loadUserInfoDetail(userCode: Int, isAnchor: Boolean) {
        // Only userCode is sent. On failure, userInfo keeps its previous value.
        e(userDetailApi.value.getUserInfoDetail(userCode)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { }
            .subscribe(
                { info ->
                    if (info.success) userInfo.value = info.data
                },
                userDetailApi.value.onError
            ))
    }

    /**
     * Toggles follow state for the loaded user and emits the requested state on success.
     */
    fun toggleRelation(view: View, follow: Boolean) {
        // Requires a loaded profile; before one arrives the tap does nothing and the view stays
        // clickable.
        val latest = userInfo.value ?: return
        view.isClickable = false
        // A missing userCode is sent as 0.
        e(userApi.value.relationToSomeone(follow, latest.userCode ?: 0)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                view.isClickable = true
            }
            .subscribe(
                {
                    // Emits the requested state rather than a value read back from the server, and
                    // only on success.
                    if (it.success) {
                        latest.followed = follow
                        relationResult.value = follow
                    }
                },
                userApi.value.onError
            ))
    }

    /**
     * Toggles the blacklist flag and emits the final state back to the view layer.
     */
    fun toggleBlackList(view: View, inBlackList: Boolean) {
        // Same precondition as toggleRelation: no loaded profile, no request.
        val latest = userInfo.value ?: return
        view.isClickable = false
        e(userApi.value.blackListToSomeone(inBlackList, latest.userCode ?: 0)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                view.isClickable = true
            }
            .subscribe(
                {
                    // On failure blackListResult keeps its last value; the error goes to
                    // userDetailApi's handler, not userApi's.
                    if (it.success) {
                        latest.blacklistedHe = inBlackList
                        blackListResult.value = inBlackList
                    }
                },
                userDetailApi.value.onError
            ))
    }
}

package live.dimo.iDimo.ui.circles.vm

import android.view.View

import com.jess.arms.vm.BaseViewModel

import live.dimo.iDimo.api.network.CirclesApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp

/**
 * Shared base class for circles screens.
 * Provides access to [CirclesApi] and shared actions such as delete and like toggling.
 */
abstract class CirclesBaseViewModel : BaseViewModel() {

    /**
     * Lazily created circles API client.
     */
    @JvmField
    val circlesApi: Lazy<CirclesApi> = lazy {
        // Built on first access; the api delegate below reads this same instance, so both names
        // share one client.
        CirclesApi(app)
    }

    val api: CirclesApi by circlesApi

    /**
     * Toggles the like state for a circles item and updates the local model on success.
     */
    fun toggleLike(view: View, info: UserSharingListInfoResp?) {
        val item = info ?: return
        // A null liked flag counts as not liked, so the first tap requests a like.
        val newLiked = !(item.liked ?: false)
        // Blocks repeat taps while the request runs; doFinally restores clickability after
        // success, error or disposal.
        view.isClickable = false
        val source = api.likeOrUnLike(newLiked, item.sharingId ?: 0)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { view.isClickable = true }
        e(source.subscribe(
            {
                // The local flag changes only after the server accepts, so a failed request leaves
                // the model as it was.
                item.liked = newLiked
            },
            api.onError
        ))
    }

    /**
     * Deletes a circles item by sharing id and marks it as deleted on success.
     */
    fun deleteSharing(view: View?, info: UserSharingListInfoResp?) {
        val item = info ?: return
        // With a null view, no click guarding happens.
        view?.isClickable = false
        val source = api.sharingDelete(item.sharingId ?: 0)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { view?.isClickable = true }
        e(source.subscribe(
            {
                item.isDelete = true
            },
            api.onError
        ))
    }
}

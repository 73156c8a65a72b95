package live.dimo.iDimo.ui.circles.vm

import android.view.View

import com.jess.arms.vm.BaseViewModel

import live.dimo.iDimo.api.network.CirclesApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import org.simple.eventbus.EventBus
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
        CirclesApi()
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
            { response ->
                // The local flag changes only after the server accepts, so a failed request leaves
                // the model as it was.
                if (!response.success) return@subscribe showToast(response.errorMessage)
                item.liked = newLiked
                item.likes = response.data?.likes ?: item.likes
                EventBus.getDefault().post(item, "tag_circle_like")
            },
            api.onError
        ))
    }

    /**
     * Deletes a circles item by sharing id and tells the lists (tag_circle_del) on success.
     */
    fun handleSharing(view: View?, info: UserSharingListInfoResp?) {
        val item = info ?: return
        // With a null view, no click guarding happens.
        view?.isClickable = false
        val source = api.sharingDelete(item.sharingId ?: 0)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { view?.isClickable = true }
        e(source.subscribe(
            { response ->
                if (response.success) EventBus.getDefault().post(item, "tag_circle_del")
                else showToast(response.errorMessage)
            },
            api.onError
        ))
    }
}

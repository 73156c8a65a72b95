package live.dimo.iDimo.ui.homepage.vm

import androidx.lifecycle.MutableLiveData
import com.jess.arms.vm.BaseViewModel
import live.dimo.iDimo.api.network.AdvApi
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.ui.base.AdvType

/**
 * The home recommend page (RecommendFragment): rooms of the users I follow (the horizontal row),
 * recommended rooms page by page in the chosen country, the game groups of the GM section and the
 * page's banners. A failed request posts null, so the page still ends its refresh.
 */
class HomeRecommendViewModel : BaseViewModel() {

    private val roomApi by lazy { RoomApi() }
    private val advApi by lazy { AdvApi() }

    val horizontalRooms = MutableLiveData<List<ListRoomBase>?>()
    val recommendRooms = MutableLiveData<BasePageInfoList<ListRoomBase>?>()
    /** false once a load of recommended rooms has ended, whatever its result. */
    val loadState = lazy { MutableLiveData<Boolean>() }
    val gmRooms = MutableLiveData<List<List<GameResp>>?>()
    /** The banners of the page's carousel (HOMEPAGE_BANNER). */
    val modelCardLabel = MutableLiveData<List<ListAdvResp>?>()

    /** The last page of recommended rooms loaded; a refresh starts again from 1. */
    var page = 0

    /** Reloads everything on the page; [countryCode] null or empty lists every country. */
    fun refresh(countryCode: String?) {
        page = 0
        loadMore(countryCode)
        e(roomApi.listMyFollowingUserInRoom(1)
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ horizontalRooms.value = it.data?.list }, { horizontalRooms.value = null }))
        e(roomApi.listGameRoomV2()
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ gmRooms.value = it.data }, { gmRooms.value = null }))
        e(advApi.listAdvByPosn(AdvType.HOMEPAGE_BANNER)
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ modelCardLabel.value = it.data }, { modelCardLabel.value = null }))
    }

    /** Loads the page of recommended rooms after [page]. */
    fun loadMore(countryCode: String?) {
        e(roomApi.listRecommended(page + 1, null, countryCode)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { loadState.value.value = false }
            .subscribe({ response ->
                if (!response.success) showToast(response.errorMessage)
                response.data?.let { page = it.pageNum }
                recommendRooms.value = response.data
            }, { recommendRooms.value = null }))
    }
}

package live.dimo.iDimo.ui.chatroom.vm

import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.PresentGiftReq
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.gift.RewardGiftResp
import live.dimo.iDimo.entity.gift.RewardWrap
import live.dimo.iDimo.api.network.GiftApi
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import org.litepal.LitePal
import java.util.ArrayList

class GiftListViewModel : BaseViewModel {
    constructor() : super()

    val giftApi: GiftApi by lazy {
        GiftApi()
    }
    val giftListLiveData: ObservableLiveData<List<GiftConfigAppResp>> by lazy {
        ObservableLiveData<List<GiftConfigAppResp>>()
    }

    /** The gift requests of a gift tab (GiftTabFragment). */
    fun getModel(): GiftApi = giftApi

    /** The sack gifts on promotion, fetched by the first gift tab; null until they come. */
    var sackPromotionResult: List<GiftConfigAppResp>? = null

    /**
     * Starts as null until set, while cachedGifts is made empty on first access and is never null.
     */
    var giftList: ArrayList<GiftConfigAppResp>? = null

    val cachedGifts by lazy {
        ObservableLiveData<ArrayList<GiftConfigAppResp>>()
    }

    /** The gifts sent from the room gift panel, each with its request; the panel watches it. */
    val rewardLiveData by lazy { ObservableLiveData<RewardWrap>() }

    /**
     * The answer to [gift] sent to [seats] in the room: on success the room hears of it (the room
     * gift message, with the PK the server counted it for) and [rewardLiveData] gets it; a failure
     * may lead to the wallet (too few diamonds) and shows its message.
     */
    fun onGiftPresented(
        response: BaseResponseWrapper<RewardGiftResp>, gift: GiftConfigAppResp, req: PresentGiftReq,
        seats: List<ChatRoomSeatInfo>
    ) {
        val data = response.data
        if (!response.success || data == null) {
            GlobalParameter.jumpByErrorCode(response.errorCode)
            showToast(response.errorMessage)
            return
        }
        data.gift?.let {
            ChatRoomCenter.getInstance().roomIM.sendGiftRoomMsg(ArrayList<RoomUserInfoBase>(seats), it, data.pkRecordId)
        }
        rewardLiveData.value = RewardWrap().apply {
            this.gift = gift
            presentGift = req
        }
    }

    /**
     * Hands the stored gifts to [cachedGifts] at once, then refreshes the stored gifts of every
     * gift tab (tab 1 when none is stored) from the server.
     */
    fun syncCachedGifts() {
        cachedGifts.value = ArrayList(LitePal.findAll(GiftConfigAppResp::class.java))
        for (tab in LitePalUtil.getGiftTabList().orEmpty().ifEmpty { listOf(1) }) {
            addDisposable(giftApi.giftListByTab(tab, true).compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ }, giftApi.onError))
        }
    }



}

/*
 * Holds chat-screen state in ObservableLiveData holders and runs two requests: loading common
 * phrases and sending a gift. Each request sets the tapped view unclickable, composes
 * RxUtils.rxSchedulerIoToMain, and restores clickability in doFinally whether it succeeds or
 * fails. Each subscription is passed to e.
 */
package live.dimo.iDimo.ui.message.vm

import android.view.View
import com.jess.arms.vm.BaseViewModel
import livedata.ObservableLiveData
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.api.network.GiftApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.aRequest.PresentGiftReq
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.gift.RewardWrap
import live.dimo.iDimo.entity.common.EmojiBase

class ChatViewModel : BaseViewModel() {

    private val phraseApi by lazy {
        RequestUtil.obtainService(CommonApi::class.java)
    }

    val giftApi by lazy {
        RequestUtil.obtainService(GiftApi::class.java)
    }

    val commonApi by lazy {
        RequestUtil.obtainService(CommonApi::class.java)
    }

    val giftSubject by lazy { ObservableLiveData<List<GiftConfigAppResp>>() }

    val presentSubject by lazy { ObservableLiveData<GiftConfigAppResp?>() }

    /** Result of a successful reward request, set by the request's callback. */
    val rewardLazy = lazy { ObservableLiveData<RewardWrap>() }
    val rewardResult by rewardLazy

    /** Emojis of the chat's emoji board (CommonApi.listEmoji). */
    val sackLazy = lazy { ObservableLiveData<List<EmojiBase>>() }

    val phraseSubject by lazy { ObservableLiveData<Any>() }

    val chatSubject by lazy { ObservableLiveData<Any>() }

    /**
     * 加载常用语
     */
    fun loadPhrases(v: View?) {
        // Phrases that are already loaded are not fetched again; assigning the held value to
        // itself notifies observers once more.
        if (phraseSubject.value != null) {
            phraseSubject.value = phraseSubject.value
            return
        }
        v?.isClickable = false
        e(commonApi.listPhrases(2)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { v?.isClickable = true }
            .subscribe({ phraseSubject.value = it }, commonApi.onError))
    }

    /**
     * 赠送礼物
     */
    fun sendGift(
        v: View?, presentGift: PresentGiftReq, gift: GiftConfigAppResp, sceneType: Int
    ) {
        v?.isClickable = false
        // Gift type 4, or scene type 9 with any gift, goes through sackReward. For example, type 1
        // in scene 9 uses sackReward, while type 1 in any other scene uses reward.
        e((if (gift.giftType == 4 || sceneType == 9) giftApi.sackReward(presentGift)
        else giftApi.reward(presentGift)).compose(RxUtils.rxSchedulerIoToMain())
            .doFinally { v?.isClickable = true }.subscribe({
                // Type 4 posts null. Other types copy this send's continuous time and count from
                // the request onto the passed gift object, which changes it for the caller, and
                // then post it.
                if (gift.giftType == 4) presentSubject.value = null
                else {
                    gift.apply {
                        giftContinuousTime = presentGift.giftContinuousTime
                        giftContinuousNum = presentGift.giftContinuousNum
                    }
                    presentSubject.value = gift
                }
            }, giftApi.onError))
    }
}

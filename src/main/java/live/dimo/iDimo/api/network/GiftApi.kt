/*
 * Loads gift lists and sends gifts through GiftService, mostly returning the service's Observable
 * unchanged. giftListByTab adds a mapping step that writes to the local LitePal database on each
 * response: it tags gifts with their tab, refreshes their stored SvgaExt rows and can replace the
 * tab's stored gifts. The list methods marked deprecated send an empty map.
 */
package live.dimo.iDimo.api.network

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.service.GiftService
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.PresentGiftReq
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.gift.RewardGiftResp
import live.dimo.iDimo.entity.gift.SvgaExt
import io.reactivex.Observable
import org.litepal.LitePal

class GiftApi : BaseRequestApi() {
    private val service: GiftService
        get() = mRepositoryManager.obtainRetrofitService(GiftService::class.java)

    @Deprecated("更新礼物信息和调用礼物列表冲突")
    fun getGiftList(): Observable<BaseResponseWrapper<List<GiftConfigAppResp>?>> {
        val map = hashMapOf<String, Any>()
        return service.giftList(map)
    }

    /**
     * The scene value is sent under the key "giftScenes".
     */
    fun getSackPromotionGiftList(scenes: Int): Observable<BaseResponseWrapper<List<GiftConfigAppResp>?>> {
        val map = hashMapOf<String, Any>("giftScenes" to scenes)
        return service.getSackPromotionGiftList(map)
    }

    fun giftCoinList(): Observable<BaseResponseWrapper<List<GiftConfigAppResp>?>> {
        val map = hashMapOf<String, Any>()
        return service.giftCoinList(map)
    }

    fun giftListByTab(tab: Int, updateSdcard: Boolean): Observable<BaseResponseWrapper<List<GiftConfigAppResp>>> {

        val map = hashMapOf<String, Any>("tab" to tab)
        // The processing runs inside map, so the database writes happen once per emitted response,
        // on whichever thread delivers it, and the mutated wrapper is what subscribers receive.
        return service.giftListByTab(map).map { processGiftListByTab(tab, updateSdcard, it) }
    }


    @Deprecated("更新国家礼物信息和调用国家礼物列表冲突")
    fun listCountryGift(): Observable<BaseResponseWrapper<List<GiftConfigAppResp>?>> {
        val map = hashMapOf<String, Any>()
        return service.listCountryGift(map)
    }

    // 送礼物
    fun reward(presentGift: PresentGiftReq): Observable<BaseResponseWrapper<RewardGiftResp>> {
        return service.reward(presentGift)
    }

    @Deprecated("更新礼袋信息和调用礼袋礼物列表冲突")
    fun sackGiftList(): Observable<BaseResponseWrapper<List<GiftConfigAppResp>?>> {
        val map = hashMapOf<String, Any>()
        return service.sackGiftList(map)
    }

    // 礼袋送礼
    fun sackReward(presentGift: PresentGiftReq): Observable<BaseResponseWrapper<RewardGiftResp>> {
        return service.sackReward(presentGift)
    }

    companion object {
        /**
         * Each gift of a tab's list is tagged with its tab and its stored SvgaExt rows are
         * refreshed; with [updateSdcard] the tab's stored gifts are replaced.
         */
        @JvmStatic
        fun processGiftListByTab(tab: Int, updateSdcard: Boolean, it: BaseResponseWrapper<List<GiftConfigAppResp>>): BaseResponseWrapper<List<GiftConfigAppResp>> {
            // apply returns the same wrapper, and its gifts are changed in place rather than
            // copied.
            return it.apply {
                (data as List<GiftConfigAppResp>?)?.forEach { resp ->
                    resp.giftTab = tab

                    // Gifts of tab 9 leave their stored SvgaExt rows untouched.
                    if (tab!=9) {
                        if (!resp.svga.isNullOrEmpty()) {
                            // A gift's old rows are deleted before its new ones are saved. A gift
                            // with svga set but an empty svgaExtra ends with no rows, and a gift
                            // with an empty svga keeps its old rows.
                            LitePal.deleteAll(SvgaExt::class.java, "giftId = ?", "${resp.giftId}")
                            if (!resp.svgaExtra.isNullOrEmpty()) {
                                for (extra in resp.svgaExtra) {
                                    // Each extra is stamped with its parent's giftId so the next
                                    // refresh's delete-by-giftId finds it.
                                    extra.giftId = resp.giftId
                                    extra.save()
                                }
                            }
                        }
                    }
                }
                if (updateSdcard) {
                    // The tab's stored gifts are deleted at once and the new ones are saved
                    // asynchronously. The result can be emitted before the rows are written, and
                    // the listener ignores whether the save succeeded.
                    data?.let { data ->
                        LitePal.deleteAll(GiftConfigAppResp::class.java, "giftTab = ?", "$tab")
                        LitePal.saveAllAsync(data).listen { success ->

                        }
                    }
                }
            }

        }
    }
}

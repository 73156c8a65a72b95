package mappers

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.ui.message.vm.ChatViewModel

/**
 * Stored gifts are used as they are (as a "db" response); with none stored the gift list is
 * requested from the server ([kind] 5).
 */
class CoinFlatMapper(private val viewModel: ChatViewModel, private val kind: Int) :
    Function<List<GiftConfigAppResp>, ObservableSource<BaseResponseWrapper<List<GiftConfigAppResp>?>>> {

    override fun apply(stored: List<GiftConfigAppResp>): ObservableSource<BaseResponseWrapper<List<GiftConfigAppResp>?>> {
        if (stored.isEmpty()) return viewModel.giftApi.getGiftList()
        val response = BaseResponseWrapper<List<GiftConfigAppResp>?>()
        response.success = true
        response.httpStatus = "db"
        response.data = stored
        return Observable.just(response)
    }
}

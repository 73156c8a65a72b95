package callbacks

import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.ui.message.vm.ChatViewModel

/**
 * Gift list steps of the chat's gift panel: kind 1 takes the gift list out of a response (an
 * empty list when it has none); kind 2 publishes a gift list; kind 4 publishes a response's list.
 */
class LoadCallback(private val viewModel: ChatViewModel, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> return (value as BaseResponseWrapper<List<GiftConfigAppResp>?>?)?.data ?: emptyList<GiftConfigAppResp>()
            2 -> viewModel.giftSubject.value = value as List<GiftConfigAppResp>
            else -> viewModel.giftSubject.value = (value as BaseResponseWrapper<List<GiftConfigAppResp>?>?)?.data ?: emptyList()
        }
        return Unit
    }
}

package giftlist

import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.ui.chatroom.vm.GiftListViewModel

/**
 * A gift tab's gift-list responses (GiftTabFragment.loadGifts). Kind 1 keeps the sack gifts on
 * promotion in the view model; kinds 0 (the tab's list from the device or the server) and 2 (the
 * bag's list) hand the gifts to the tab through giftListLiveData. A failed response without
 * gifts shows its message and changes nothing.
 */
class GiftListResultHandler(private val viewModel: GiftListViewModel, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val response = value as BaseResponseWrapper<List<GiftConfigAppResp>?>
        // The list read from the device comes in a wrapper that is not marked successful, so the
        // gifts themselves decide.
        val gifts = response.data
        if (gifts == null) {
            if (!response.success) showToast(response.errorMessage)
            return Unit
        }
        when (kind) {
            1 -> viewModel.sackPromotionResult = gifts
            else -> viewModel.giftListLiveData.value = gifts
        }
        return Unit
    }
}

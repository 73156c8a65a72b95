package app.search

import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.SearchUserOrRoomResp
import live.dimo.iDimo.ui.homepage.vm.SearchViewModel

/**
 * Result of the search screen's keyword search ([kind] 3): the users and rooms found go to the
 * view model's searchResult; a failure shows the server's message.
 */
class SearchCallback(private val viewModel: SearchViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        val wrapper = result as BaseResponseWrapper<*>
        if (wrapper.success) {
            viewModel.searchResult.value = wrapper.data as SearchUserOrRoomResp?
        } else {
            showToast(wrapper.errorMessage)
        }
        return Unit
    }
}

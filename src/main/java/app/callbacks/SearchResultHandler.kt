/*
 * Applies results observed by CoinGiveOutFragment, with the branch choosing the kind of result: 0
 * a user search response, 1 a success flag, and anything else a description list. The search
 * branch keeps the fragment's selectedUser matched to the user on screen and then recomputes the
 * confirm button from it.
 */
package app.callbacks

import android.view.View
import live.dimo.iDimo.R
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.common.DescriptionVO
import live.dimo.iDimo.entity.common.SearchUserOrRoomResp
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.ui.me.CoinMerchantActivity

/** CoinGiveOutFragment Observe 的 action 分发. */
class SearchResultHandler(private val b: CoinGiveOutFragment, private val branch: Int) :
    Function1<Any?, Unit> {

    override fun invoke(p: Any?): Unit {
        when (branch) {
            0 -> {
                val resp = p as SearchUserOrRoomResp?

                b.selectedUser = null
                // selectedUser is cleared before the check, so an empty or null response never
                // leaves an earlier pick selected while the result panel is hidden.
                if (resp?.users.isNullOrEmpty()) {
                    b.binding.rlSearchResult.visibility = View.GONE
                    showToast(2131820704)
                } else {
                    b.binding.rlSearchResult.visibility = View.VISIBLE
                    b.binding.includeSearchUser.root.visibility = View.VISIBLE
                    // Only the first user of the response is shown and selected, and any further
                    // users are ignored.
                    b.selectedUser = resp?.users?.get(0)
                    b.searchViewModel.value.bindUser(b.pageLoader.value, resp?.users?.get(0) as AppUserInfoDetail)
                    b.pageLoader.value.setVisible(R.id.tvSearchResultAdd, true)
                    b.pageLoader.value.setVisible(R.id.ivSearchResultCTA, true)
                    b.updateConfirmButton()
                }
            }
            1 -> {
                // A null or false payload does nothing. Assets are fetched only when the host
                // activity is CoinMerchantActivity, while the toast appears for any host.
                if (p as Boolean? == true) {
                    if (b.activity is CoinMerchantActivity) {
                        UserDataApi.getAssert()
                    }
                    showToast(2131821813)
                }
            }
            else -> {
                val data = p as List<DescriptionVO>?
                if (data.isNullOrEmpty()) {
                    b.binding.tvDesc.setText(2131820822)
                } else {
                    // Example: title "Rule" and content "No refunds" are shown as "Rule:" on one
                    // line and "No refunds" on the next.
                    b.binding.tvDesc.text = data[0].title + ":\n" + data[0].content
                }
            }
        }
    }
}

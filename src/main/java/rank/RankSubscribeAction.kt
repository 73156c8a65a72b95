package rank

import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rank.AppUserRankResp
import live.dimo.iDimo.ui.homepage.vm.RankListViewModel

/**
 * A rank answer (kind 0: kingdom rank, kind 1: user rank list): its data becomes the page's
 * result; a failure shows the server's message.
 */
class RankSubscribeAction(private val viewModel: RankListViewModel, private val kind: Int) :
    (BaseResponseWrapper<AppUserRankResp>) -> Unit {

    override fun invoke(response: BaseResponseWrapper<AppUserRankResp>) {
        if (response.success) {
            viewModel.rankResult.value = response.data
        } else {
            showToast(response.errorMessage)
        }
    }
}

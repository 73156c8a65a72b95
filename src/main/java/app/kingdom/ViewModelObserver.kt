package app.kingdom

import android.view.View
import app.image.ImageLoader
import format.NumberFormatUtils
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.kingdom.KdGmPrize
import live.dimo.iDimo.entity.kingdom.KdInvitationResp
import live.dimo.iDimo.entity.kingdom.KingdomConfigResp

/**
 * What InvitationFragment does with its view model's data. Kind 5: the kingdom config shows the QR
 * code, the invitee background and the policy link. Kind 6: the invitation config shows the total
 * and this month's income with its remark and ends the pull-to-refresh. Kind 7: a page of prizes
 * replaces (first page) or extends the prize list; paging stops at the server total.
 */
class ViewModelObserver(private val fragment: InvitationFragment, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val binding = fragment.binding
        when (kind) {
            5 -> {
                val config = value as KingdomConfigResp? ?: return Unit
                ImageLoader.load(binding.svQrCode, ImageUrlConfig.getGlobalUrl(config.qrCode))
                ImageLoader.load(binding.svInvitationBg, config.inviteeImg)
                binding.tvShowPolicy.visibility = if (config.policyUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            6 -> {
                binding.refreshLayout.finishRefresh()
                val invitation = value as KdInvitationResp? ?: return Unit
                binding.tvAllIncome.text = NumberFormatUtils.formatDecimal(2, invitation.totalProfit ?: 0.0)
                binding.tvAllMonth.text = NumberFormatUtils.formatDecimal(2, invitation.thisMonthProfit ?: 0.0)
                binding.tvShareMsg.text = invitation.profitRemark
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val response = value as BaseResponseWrapper<BasePageInfoList<KdGmPrize>>? ?: return Unit
                if (!response.success) {
                    showToast(response.errorMessage)
                    return Unit
                }
                val page = response.data ?: return Unit
                val adapter = fragment.itemList
                if (fragment.pageIndex <= 1) adapter.setList(page.list) else adapter.addData(page.list.orEmpty())
                fragment.canLoadMore = adapter.data.size < page.total
            }
            else -> throw IllegalArgumentException("ViewModelObserver kind $kind")
        }
        return Unit
    }
}

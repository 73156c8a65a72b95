package app.kingdom

import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import strings.StringResUtils

/**
 * Posted work of MyKingdomFragment. Kind 0: after the member list is opened, the visible page's
 * unread badge is cleared. Kind 1: the invitation header shows the user's code and loads the
 * kingdom config (QR code, share link). Kind 2: shows the values seeded for the first page.
 */
class KingdomRunnable(private val fragment: MyKingdomFragment, private val kind: Int) : Runnable {

    override fun run() {
        if (fragment.view == null) return
        when (kind) {
            0 -> {
                fragment.unReadCounts[fragment.binding.viewPager.currentItem + 1] = 0
                fragment.updateDisplayedValues()
            }
            1 -> {
                fragment.binding.tvInvitationCode.text =
                    "${StringResUtils.getString(R.string.invite_code)} ${UserDataCenter.appUserInfo?.userCode ?: 0}"
                fragment.viewModel.loadKingdomConfig()
            }
            else -> fragment.updateDisplayedValues()
        }
    }
}

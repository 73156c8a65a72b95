/*
 * Applies asynchronous results to HomeMeFragment's screen. The constructor's branch number chooses
 * what the single invoke handles: 0 ends a pull-to-refresh, 1 fills the counts, profit, area and
 * medal row from a user detail, 2 passes assets on to the fragment, and any other number shows a
 * dialog built from a description list. The medal layout is kept in the fragment's
 * serviceContainer field. Each new detail update either updates that layout in place or removes it
 * and builds a new one.
 */
package app.callbacks

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import live.dimo.iDimo.entity.common.DescriptionVO
import live.dimo.iDimo.entity.user.AppUserAssert
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import app.ui.helper.UserBadgeUtils
import app.dialog.ChoiceDialog
import strings.StringResUtils

/** HomeMeFragment 中按 branch 分发的回调. */
class HomeMeUpdateHandler(private val b: HomeMeFragment, private val branch: Int) : Function1<Any?, Unit> {

    override fun invoke(p: Any?): Unit {
        when (branch) {
            0 -> {
                // Only a refresh that is running is finished, so a branch-0 call with no refresh
                // in progress changes nothing.
                if (b.binding.refreshLayout.isRefreshing) {
                    b.binding.refreshLayout.finishRefresh()
                }
            }
            1 -> {
                // A null payload returns before any view is touched, while a non-null value of
                // another type fails the cast.
                val detail = p as AppUserInfoDetail? ?: return
                val binding = b.binding
                with(binding.includeFriendFollowFans) {
                    tvFriendsCount.text = detail.friendCount.toString()
                    tvFollowCount.text = detail.followingCount.toString()
                    tvFansCount.text = detail.followerCount.toString()
                }
                binding.tvKingdomValue.visibility = View.VISIBLE
                UserBadgeUtils.setNumberText(binding.tvKingdomValue, detail.totalProfit)
                binding.tvAreaName.text = detail.areaName.orEmpty()
                // 勋章为空或数量多于现有视图时，移除旧的勋章布局后重建
                if ((detail.allMedals?.size ?: 0) == 0 || (detail.allMedals?.size ?: 0) > (b.serviceContainer?.childCount ?: 0)) {
                    // Example: with 3 medal views shown and 5 medals arriving, 5 > 3, so the old
                    // container is detached from clHead and the field is cleared. With no
                    // container at all the child count reads as 0, so any positive medal count
                    // also ends up rebuilding.
                    b.serviceContainer?.let { b.binding.clHead.removeView(it) }
                    b.serviceContainer = null
                }
                if (b.serviceContainer == null) {
                    // Whatever createMedalLayout returns, null included, is stored, so a null
                    // result leaves serviceContainer null and the next detail update tries to
                    // build a layout again.
                    val layout = UserBadgeUtils.createMedalLayout(b.requireContext(), detail.userCode, detail.allMedals, detail.allMedals?.size ?: 0, null)
                    b.serviceContainer = layout
                    if (layout != null) {
                        // The layout is sized to its content and constrained only to the
                        // includeLevelSmall root, so it follows that view rather than the parent
                        // edges.
                        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                        // after the level badges, centred on them
                        params.startToEnd = b.binding.includeLevelSmall.root.id
                        params.topToTop = b.binding.includeLevelSmall.root.id
                        params.bottomToBottom = b.binding.includeLevelSmall.root.id
                        b.binding.clHead.addView(layout, params)
                    }
                } else {
                    // This is reached only when the medal count is positive and no larger than the
                    // existing child count, so the current views are updated instead of recreated.
                    b.serviceContainer?.let { UserBadgeUtils.updateMedalViews(it, detail.userCode, detail.allMedals) }
                }
            }
            2 -> {
                val userAssert = p as AppUserAssert?
                b.updateAssets(userAssert)
            }
            else -> {
                // Only the first description is used. A null or empty list leaves both title and
                // content null, and content can stay null even after the title falls back.
                val listBanner = p as List<DescriptionVO>?
                var title: String? = null
                var content: String? = null
                if (!listBanner.isNullOrEmpty()) {
                    title = listBanner[0].title
                    content = listBanner[0].content
                }

                // TextUtils.isEmpty treats null and an empty string alike, so either one makes the
                // title fall back to the fixed string below.
                if (TextUtils.isEmpty(title)) {
                    title = StringResUtils.getString(2131820927)
                }

                // The dialog is built on the host activity rather than the fragment and is shown
                // immediately with cancelable false and start-aligned message text.
                ChoiceDialog(b.requireActivity()).apply {
                    this.title = title
                    cancelable = false
                    message = content
                    messageGravity = Gravity.START
                }.show()
            }
        }
    }
}

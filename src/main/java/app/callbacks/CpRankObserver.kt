/*
 * Applies CP ranking updates to a CpRankFragment, and kind chooses the job. Kind 0 runs when a
 * refresh ends: it stops the refresh animation and shows the empty view only when the adapter
 * holds no rows. Any other kind takes a CpRankResp. When the fragment sits in a CPActivity, that
 * activity's own-ranking row is filled from myInfo. The list rows are then replaced or appended
 * depending on the fragment's pageIndex, and pageIndex moves to 1.
 */
package app.callbacks

import android.view.View
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.cp.CpRankResp
import live.dimo.iDimo.ui.me.CPActivity

class CpRankObserver(val owner: CpRankFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                if (owner.binding.refreshLayout.isRefreshing) owner.binding.refreshLayout.finishRefresh()
                owner.binding.emptyView.rlEmpty.visibility = if (owner.getAdapter().data.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> {
                // A null value skips every update except the finishLoadMore call at the end.
                val results = it as CpRankResp?
                if (results != null) {
                    val activity = owner.activity
                    // The own-ranking row lives in the activity's binding, so it is only filled
                    // when the host is a CPActivity; the list below is updated either way.
                    if (activity is CPActivity) {
                        val host = activity
                        results.myInfo.let {
                            if (it != null) {
                                host.binding.itemCpMy.tvRank.visibility = View.VISIBLE
                                // Rank 0 and ranks above 100 both show "100+". For example, rank
                                // 57 shows "57" and rank 150 shows "100+".
                                if (it.rank == 0) host.binding.itemCpMy.tvRank.text = "100+"
                                else if ((it.rank ?: 0) <= 100) host.binding.itemCpMy.tvRank.text = (it.rank ?: 0).toString()
                                else host.binding.itemCpMy.tvRank.text = "100+"
                                host.binding.itemCpMy.tvCpValueRank.text = (it.value ?: 0).toString()
                                val avatarLeft = it.fromUser?.avatar.orEmpty()
                                // An empty avatar URL falls back to the bundled placeholder
                                // drawable; the right-hand avatar follows the same rule.
                                if (avatarLeft.isEmpty()) ImageLoader.loadResource(host.binding.itemCpMy.svPortrait0, R.drawable._001) else ImageLoader.loadAvatar(host.binding.itemCpMy.svPortrait0, avatarLeft)
                                val avatarRight = it.toUser?.avatar.orEmpty()
                                if (avatarRight.isEmpty()) ImageLoader.loadResource(host.binding.itemCpMy.svPortrait1, R.drawable._001) else ImageLoader.loadAvatar(host.binding.itemCpMy.svPortrait1, avatarRight)
                                // The frame address goes through svgaToPng, and the frame view is
                                // hidden when the result is empty, so a user without a frame
                                // leaves no earlier image visible.
                                val frameLeft = ImageUrlConfig.svgaToPng(it.fromUser?.avatarFrame).orEmpty()
                                if (frameLeft.isNotEmpty()) {
                                    host.binding.itemCpMy.svgaDressUp0.visibility = View.VISIBLE
                                    ImageLoader.loadUrl(host.binding.itemCpMy.svgaDressUp0, frameLeft)
                                } else host.binding.itemCpMy.svgaDressUp0.visibility = View.GONE
                                val frameRight = ImageUrlConfig.svgaToPng(it.toUser?.avatarFrame).orEmpty()
                                if (frameRight.isNotEmpty()) {
                                    host.binding.itemCpMy.svgaDressUp1.visibility = View.VISIBLE
                                    ImageLoader.loadUrl(host.binding.itemCpMy.svgaDressUp1, frameRight)
                                } else host.binding.itemCpMy.svgaDressUp1.visibility = View.GONE
                            } else {
                                // Without myInfo the rank is hidden and the user's own avatar is
                                // placed by sex. Value 1, which is also used when no user info is
                                // loaded, puts it on the left; any other value puts it on the
                                // right. The other slot gets the placeholder.
                                host.binding.itemCpMy.tvRank.visibility = View.GONE
                                host.binding.itemCpMy.tvCpValueRank.setText(R.string.s218)
                                val sex = UserDataCenter.appUserInfo?.sex ?: 1
                                if (sex == 1) {
                                    host.bindMyAvatar(host.binding.itemCpMy.svPortrait0, host.binding.itemCpMy.svgaDressUp0)
                                    ImageLoader.loadResource(host.binding.itemCpMy.svPortrait1, R.drawable._001)
                                } else {
                                    host.bindMyAvatar(host.binding.itemCpMy.svPortrait1, host.binding.itemCpMy.svgaDressUp1)
                                    ImageLoader.loadResource(host.binding.itemCpMy.svPortrait0, R.drawable._001)
                                }
                            }
                        }
                    }
                    // While pageIndex is 0, old rows are dropped before the new ones are added.
                    if (owner.pageIndex == 0) owner.getAdapter().data.clear()
                    owner.getAdapter().addData(results.list.orEmpty())
                    if (owner.getAdapter().data.size >= 0) owner.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    else owner.binding.refreshLayout.finishLoadMore()
                    // Once a result has been applied, later results append to the existing rows
                    // instead of replacing them.
                    owner.pageIndex = 1
                }
                if (results == null) owner.binding.refreshLayout.finishLoadMore()
            }
        }
    }
}

/*
 * Routes one callback signature to several unrelated screens, picking the branch from the
 * constructor's kind and casting self to the type that branch needs, so a mismatched self fails
 * with a ClassCastException on invoke. Kind 1 requests home banner ads through a lazily held
 * AdvApi and returns that call's result. Kinds 2 and 3 unpack a response wrapper into a view model
 * or show its error. Kind 0 spreads a search response over the search tabs and may switch the
 * pager. Any other kind fills the kingdom invitation rank screen. Every branch except kind 1
 * returns Unit.
 */
package homepage

import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView

import retrofit2.Response

import app.home.adapter.BarHost
import app.home.adapter.PanelHost

import base.OnItemClickListener

import grid.GiftGridAdapter

import app.kingdom.KdInvitationRankFragment

import app.circles.ItemSorter

import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.AdvApi
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.common.MergeBean
import live.dimo.iDimo.entity.common.SearchUserOrRoomResp
import live.dimo.iDimo.entity.kingdom.KingdomRankReq
import live.dimo.iDimo.entity.kingdom.KingdomRankUser
import live.dimo.iDimo.ui.base.AdvType
import live.dimo.iDimo.ui.homepage.SearchActivity
import live.dimo.iDimo.ui.homepage.vm.MainHomePageViewModel
import live.dimo.iDimo.ui.homepage.vm.SearchViewModel
import live.dimo.iDimo.widget.navigation.ScaleCircleNavigator

class ActionHandler(
    private val self: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (kind) {
        // Self must be a Lazy whose value is an AdvApi, so the API object is only built on first
        // use.
        1 -> {
            ((self as Lazy<*>).value as AdvApi).listAdvByPosn(AdvType.HOMEFUNC_BANNER)
        }

        2 -> {
            @Suppress("UNCHECKED_CAST")
            val wrapper = p0 as BaseResponseWrapper<Nothing?>
            // On failure nothing is written, so observers of homeData keep the previous value.
            if (wrapper.success) {
                (self as MainHomePageViewModel).homeData.value = wrapper.data
            } else {
                showToast(wrapper.errorMessage)
            }
            // Unit is returned explicitly so every branch except kind 1 yields the same type.
            Unit
        }

        // Same flow as kind 2, but the data goes to the search view model's searchResult.
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val wrapper = p0 as BaseResponseWrapper<Nothing?>
            if (wrapper.success) {
                (self as SearchViewModel).searchResult.value = wrapper.data
            } else {
                showToast(wrapper.errorMessage)
            }
            Unit
        }

        0 -> {
            val it = p0 as SearchUserOrRoomResp?
            val searchActivity = self as SearchActivity
            // Only SearchTabFragment entries are updated, and only tab types 0, 1 and 10;
            // fragments with any other tabType are left unchanged.
            for (baseBindingFragment in searchActivity.fraList) {
                if (baseBindingFragment is SearchTabFragment) {
                    when (baseBindingFragment.tabType) {
                        0 -> {
                            val rooms = it?.rooms
                            // A null response counts as empty, so the empty view shows and the
                            // adapter is cleared.
                            baseBindingFragment.binding.emptyView.rlEmpty.visibility = if (rooms == null || rooms.isEmpty()) VISIBLE else GONE
                            // The adapter is created and attached once per fragment; later
                            // responses reuse it and only replace its data.
                            if (baseBindingFragment.roomAdapter == null) {
                                val giftGridAdapter = GiftGridAdapter(R.layout.item_search_room_layout, 3, null)
                                baseBindingFragment.roomAdapter = giftGridAdapter
                                baseBindingFragment.binding.rcyView.adapter = giftGridAdapter
                                giftGridAdapter.setOnItemClickListener(OnItemClickListener(5))
                            }
                            val roomAdapter = baseBindingFragment.roomAdapter
                            if (roomAdapter != null) {
                                // Clearing before addData makes each response replace the list
                                // rather than append to it.
                                roomAdapter.data.clear()
                                roomAdapter.addData(rooms ?: emptyList())
                            }
                        }

                        1 -> {
                            val users = it?.users
                            baseBindingFragment.binding.emptyView.rlEmpty.visibility = if (users == null || users.isEmpty()) VISIBLE else GONE
                            if (baseBindingFragment.userAdapter == null) {
                                val barHost = BarHost(baseBindingFragment.requireActivity())
                                baseBindingFragment.userAdapter = barHost
                                baseBindingFragment.binding.rcyView.adapter = barHost
                                barHost.setOnItemClickListener(AdapterListener(baseBindingFragment, 0))
                            }
                            val userAdapter = baseBindingFragment.userAdapter
                            if (userAdapter != null) {
                                userAdapter.data.clear()
                                userAdapter.addData(users ?: emptyList())
                            }
                        }

                        10 -> {
                            val rooms3 = it?.rooms
                            val users2 = it?.users
                            // The empty view shows only when rooms and users are both missing or
                            // empty.
                            baseBindingFragment.binding.emptyView.rlEmpty.visibility = if ((rooms3 == null || rooms3.isEmpty())
                                && (users2 == null || users2.isEmpty())
                            ) VISIBLE else GONE
                            if (baseBindingFragment.mergedAdapter == null) {
                                val panelHost = PanelHost(baseBindingFragment.requireActivity())
                                panelHost.setOnItemClickListener(AdapterListener(baseBindingFragment, 1))
                                baseBindingFragment.mergedAdapter = panelHost
                                baseBindingFragment.binding.rcyView.adapter = panelHost
                            }
                            val mergedAdapter = baseBindingFragment.mergedAdapter
                            if (mergedAdapter != null) {
                                mergedAdapter.data.clear()
                                // Rooms come first, tagged 1, then users, tagged 2; for example,
                                // two rooms and one user give three entries typed 1, 1, 2.
                                val list = mutableListOf<MergeBean>()
                                rooms3?.forEach { list.add(MergeBean(1, it)) }
                                users2?.forEach { list.add(MergeBean(2, it)) }
                                mergedAdapter.addData(list)
                            }
                        }
                    }
                }
            }
            // On a response that is not from an explicit search, the pager jumps to the rooms page
            // if any rooms came back, otherwise to the users page if any users did; with neither
            // it stays where it is.
            if (!searchActivity.isSearch && it != null) {
                val rooms4 = it.rooms
                if (rooms4 != null && rooms4.isNotEmpty()) {
                    searchActivity.binding.viewPager.currentItem = 0
                } else {
                    val users3 = it.users
                    if (users3 != null && users3.isNotEmpty()) {
                        searchActivity.binding.viewPager.currentItem = 1
                    }
                }
            }
            Unit
        }

        else -> {
            val result = p0 as KingdomRankReq?

            val kingdomInviteRankFragment = self as KdInvitationRankFragment
            if (result != null) {
                val prizes = result.prizes
                if (prizes != null) {
                    // The label is set only for a non-empty prize list; an empty list leaves the
                    // old text in place.
                    if (prizes.isNotEmpty()) {
                        kingdomInviteRankFragment.binding.tvNumber.text = "NO.1"
                    }

                    // The prize list is replaced and the indicator reset together, so the circle
                    // count always matches the new prize count and both start on the first prize.
                    kingdomInviteRankFragment.prizeAdapter.also { adapter ->
                        adapter.data.clear()
                        adapter.data.addAll(prizes)
                        adapter.notifyDataSetChanged()
                        val circleNavigator = kingdomInviteRankFragment.binding.magicIndicator.navigator as ScaleCircleNavigator
                        circleNavigator.onPageSelected(0)
                        circleNavigator.setCircleCount(adapter.data.size)
                        circleNavigator.requestLayout()
                        // Passing false jumps to the first prize without a scroll animation.
                        kingdomInviteRankFragment.binding.rcyViewPrize.setCurrentItem(0, false)
                    }
                }
            }

            val rankList = mutableListOf<KingdomRankUser>()
            val list = mutableListOf<KingdomRankUser>()

            // The first three entries go to the podium, the rest into the list below it
            result?.list?.forEachIndexed { index, t ->
                if (index < 3) rankList.add(t) else list.add(t)
            }
            // Pads the podium to three slots with placeholders whose userShowCode is -1; with one
            // real entry the added ranks are 2 and 3.
            val size = 3 - rankList.size
            for (i in 0 until size) rankList.add(KingdomRankUser(rank = rankList.size + 1, userShowCode = -1))
            // Pads the lower list to seven rows. The podium is already three long here, so
            // placeholder ranks start after it: with five entries in all, the list holds two real
            // rows plus placeholders ranked 6 to 10; with a null result the podium gets ranks 1 to
            // 3 and the list 4 to 10.
            val size2 = 7 - list.size
            for (i2 in 0 until size2) list.add(KingdomRankUser(rank = list.size + rankList.size + 1, userShowCode = -1))

            // The fragment's items list keeps the sorted podium, and the top adapter is filled
            // from it.
            kingdomInviteRankFragment.items.clear()
            kingdomInviteRankFragment.items.addAll(rankList.sortedWith(ItemSorter(13)))
            // topAdapter and rankAdapter are Lazy, so value creates each adapter on first access.
            kingdomInviteRankFragment.topAdapter.value.also {
                it.data.clear()
                it.addData(kingdomInviteRankFragment.items)
            }
            kingdomInviteRankFragment.rankAdapter.value.also {
                it.data.clear()
                it.addData(list)
            }

            val myInfo = result?.myInfo
            // Without myInfo the holder is not rebound and keeps whatever it showed before.
            if (myInfo != null) {
                kingdomInviteRankFragment.rankAdapter.value.let {
                    val lastItemView = kingdomInviteRankFragment.myItemHolder.value
                    // The rank adapter's own binding fills the holder, and the lines below restyle
                    // it as the user's own row.
                    it.bindUser(lastItemView, myInfo)
                    lastItemView.getViewOrNull<View>(R.id.iv_medal)?.visibility = GONE
                    lastItemView.itemView.setBackgroundResource(R.drawable.base_bg_bottom_item)
                    lastItemView.getViewOrNull<TextView>(R.id.tv_score)?.setTextColor(it.mCustomTextView)
                    lastItemView.getViewOrNull<TextView>(R.id.tv_name)?.setTextColor(it.mCustomTextView)
                    lastItemView.getViewOrNull<TextView>(R.id.tv_number)?.setTextColor(it.mCustomTextView)
                    lastItemView.getViewOrNull<TextView>(R.id.tv_count)?.setTextColor(it.mCustomTextView)
                    // Only adapter type 0 shows the tinted rose icon; other types keep what
                    // bindUser put there.
                    if (it.type == 0) {
                        lastItemView.getViewOrNull<ImageView>(R.id.img_gift)?.let { imageView ->
                            val resources = RoomApplication.context.resources
                            val drawable1 = androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.base_ic_rank_rose, null)
                            val color = it.mCustomTextView
                            var drawable: Drawable? = null
                            // If the drawable cannot be loaded, drawable stays null and the image
                            // view is cleared.
                            if (drawable1 != null) {
                                // The drawable is wrapped before tinting so the tint applies
                                // through DrawableCompat on every API level.
                                drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable1)
                                androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color)
                            }
                            imageView.setImageDrawable(drawable)
                        }
                    }
                }
            }
            Unit
        }
    }

}

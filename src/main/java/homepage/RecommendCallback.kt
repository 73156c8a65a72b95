package homepage

import android.view.View
import app.home.adapter.RecommendBannerAdapter
import app.home.adapter.RoomRecommendAdapter
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.entity.home.ListRoomBase

/**
 * What the home recommend page does with its data; [kind] names which:
 * 0 rooms of followed users (horizontal row and floating ball), 1 a tapped country chip (reload in
 * that country; the leading "all" chip, countryId -11, clears it), 2 a page of recommended rooms,
 * 3 the end of a load, 4 the game groups of the GM section, 5 the banners.
 */
class RecommendCallback(private val fragment: RecommendFragment, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val rooms = p1 as List<ListRoomBase>?
                fragment.horizontalAdapter.setList(rooms)
                val visibility = if (rooms.isNullOrEmpty()) View.GONE else View.VISIBLE
                fragment.binding.rcyHorizontal.visibility = visibility
                fragment.binding.tvFollowTitle.visibility = visibility
                fragment.updateBallLiveVisibility()
            }
            1 -> {
                val country = p1 as Country
                fragment.lastTag = if (country.countryId == -11) null else country.code
                fragment.binding.refreshLayout.autoRefresh()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val page = p1 as BasePageInfoList<ListRoomBase>?
                val first = fragment.firstRoomSection
                val second = fragment.secondRoomSection
                if (page != null && first != null && second != null) {
                    // Page 1 replaces the rooms: the first FIRST_SECTION_SIZE go above the GM
                    // section, the rest below; later pages are appended below.
                    if (page.pageNum <= 1) {
                        first.rooms.clear()
                        second.rooms.clear()
                    }
                    page.list?.forEach {
                        if (page.pageNum <= 1 && first.rooms.size < FIRST_SECTION_SIZE) first.rooms.add(it)
                        else second.rooms.add(it)
                    }
                    fragment.notifyAllAdapters()
                    if (first.rooms.size + second.rooms.size >= page.total) {
                        fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    fragment.playJoinTaskAnimation(0)
                }
                fragment.updateEmptyView()
            }
            3 -> {
                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.refreshLayout.finishLoadMore()
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val groups = p1 as List<List<GameResp>>?
                fragment.vipRoomSection?.let {
                    it.groups.clear()
                    groups?.let { list -> it.groups.addAll(list) }
                    it.notifyDataSetChanged()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val banners = p1 as List<ListAdvResp>?
                fragment.sectionAdapters.filterIsInstance<RecommendBannerAdapter>().forEach {
                    it.banners.clear()
                    banners?.let { list -> it.banners.addAll(list) }
                    it.notifyDataSetChanged()
                }
            }
        }
        return Unit
    }

    companion object {
        const val FIRST_SECTION_SIZE = 4
    }
}

package refreshlistener

import app.chatroom2.RoomMusicFragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import homepage.MainHomePageFragment
import homepage.RecommendFragment
import live.dimo.iDimo.entity.music.MusicResource
import org.litepal.LitePal

/**
 * Home tab listeners; [kind] names which. 17: pull-to-refresh reloads the recommend page and
 * load-more asks for its next page of rooms, both in the chosen country (RecommendFragment.lastTag).
 * 18: a tab picked in the home pager tells every page whether it is now the visible one.
 * RoomMusicFragment's list (kind 17 there too) refreshes the room playlist and loads no more.
 */
class RefreshLoadMoreListener(private val owner: Any, private val kind: Int) :
    OnRefreshLoadMoreListener, OnTabSelectListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The room playlist page (RoomMusicFragment) reloads the tracks saved to the playlist,
        // newest first.
        if (owner is RoomMusicFragment) {
            owner.viewModel.playlistEvents.value =
                LitePal.findAll(MusicResource::class.java).sortedByDescending { it.saveTime }.toMutableList()
            return
        }
        val fragment = owner as RecommendFragment
        fragment.viewModel.refresh(fragment.lastTag)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (owner is RoomMusicFragment) return
        val fragment = owner as RecommendFragment
        fragment.viewModel.loadMore(fragment.lastTag)
    }

    override fun onTabSelect(position: Int) {
        (owner as MainHomePageFragment).onVisibilityChanged(true)
    }

    override fun onTabReselect(position: Int) {
    }
}

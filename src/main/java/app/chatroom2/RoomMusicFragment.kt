/*
 * Shows the room's music list in a refresh layout. initView wires the adapter to a lazily created
 * list, turns off load-more and starts a refresh at once. observeViewModel routes playlist events
 * to MusicCallback kind 0 and play-state changes to kind 1.
 */
package app.chatroom2

import androidx.recyclerview.widget.LinearLayoutManager

import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.ui.chatroom.vm.RoomMusicViewModel

import ui.theme.MusicListAdapter
import refreshlistener.RefreshLoadMoreListener
import app.ui.listener.LiveDataObserver
import app.dialog.Callback
import factory.LazyListFactory
import live.dimo.iDimo.entity.music.MusicResource

import base.BaseBindingFragment

/**
 * 房间页面 - 点歌列表
 */
class RoomMusicFragment : BaseBindingFragment<CommonSmartRecyclerBinding, RoomMusicViewModel>() {

    /**
     * 回调弹窗
     */
    var musicPanel: Callback? = null

    /**
     * 数据
     */
    private val dataList = lazy(initializer = LazyListFactory(15))

    /**
     * 适配器
     */
    private lateinit var mAdapter: MusicListAdapter

    /**
     * 监听
     */
    override fun observeViewModel() {
        // Both observers are bound to this fragment's lifecycle, so they stop delivering when it
        // is destroyed.
        viewModel.playlistEvents.observe(this, LiveDataObserver(20, MusicCallback(this, 0)))
        // 更新播放状态
        viewModel.musicStateLiveData.observe(this, LiveDataObserver(20, MusicCallback(this, 1)))
    }

    override fun initView() {
        binding.rcyView.run {
            layoutManager = LinearLayoutManager(context)
            // The adapter is built over the list held by dataList, which is created on this first
            // access.
            mAdapter = MusicListAdapter(1, dataList.value as MutableList<MusicResource>)
            adapter = mAdapter
        }
        mAdapter.itemClickListener = GiftAnimationCallback(this)
        binding.refreshLayout.run {
            setOnRefreshLoadMoreListener(RefreshLoadMoreListener(this@RoomMusicFragment, 17))
            // Load-more is turned off, so only the refresh listener loads data; autoRefresh
            // triggers it as soon as the view is set up.
            setEnableLoadMore(false)
            autoRefresh()
        }
    }
}

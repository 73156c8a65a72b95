package app.chatroom2

import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.Callback
import base.BaseBindingFragment
import com.jess.arms.vm.NoViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding
import live.dimo.iDimo.entity.music.MusicResource
import ui.theme.MusicListAdapter

/**
 * 房间页面 - 本地音乐: the music files on the device (MusicLoader), each marked when it is
 * already in the room playlist. A track's download button saves it to the playlist (MusicHandler);
 * the sheet's confirm button saves them all (MultiClickListener kind 8).
 */
class RoomMusicListFragment : BaseBindingFragment<CommonSmartRecyclerBinding, NoViewModel>() {

    /** The music sheet's listener. */
    var callback: Callback? = null

    lateinit var mAdapter: MusicListAdapter

    /** Told of each track saved to the playlist, and of null after "save all". */
    var onSaveCallback: ((MusicResource?) -> Unit)? = null

    /** The running "save all" request. */
    var subscription: Disposable? = null

    override fun initView() {
        mAdapter = MusicListAdapter(0, ArrayList())
        binding.rcyView.layoutManager = LinearLayoutManager(context)
        binding.rcyView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(MusicHandler(this, 0))
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { load() }
    }

    override fun loadConfig() {
        load()
    }

    @Suppress("UNCHECKED_CAST")
    private fun load() {
        addDisposable(
            Observable.create(MusicHandler(this, 0))
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({
                    mAdapter.setList(it as List<MusicResource>)
                    binding.refreshLayout.finishRefresh()
                }, {
                    binding.refreshLayout.finishRefresh()
                })
        )
    }

    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }
}

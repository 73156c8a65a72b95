package app.chatroom2

import android.view.View
import live.dimo.iDimo.entity.music.MusicResource
import ui.theme.MusicListAdapter

/**
 * The room playlist page's view-model events (RoomMusicFragment). Kind 0: the playlist was
 * (re)loaded, so the list shows it and the pull-to-refresh ends. Kind 1: the playing track
 * changed, so the rows are drawn again.
 */
class MusicCallback(private val fragment: RoomMusicFragment, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (fragment.view == null) return Unit
        val binding = fragment.binding
        val adapter = binding.rcyView.adapter as MusicListAdapter? ?: return Unit
        when (kind) {
            0 -> {
                adapter.setList(value as List<MusicResource>?)
                binding.refreshLayout.finishRefresh()
                binding.emptyView.root.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> adapter.notifyDataSetChanged()
        }
        return Unit
    }
}

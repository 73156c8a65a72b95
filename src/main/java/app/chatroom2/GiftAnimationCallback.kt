package app.chatroom2

import live.dimo.iDimo.app.live.agora.BackgroundMusicManager
import live.dimo.iDimo.entity.music.MusicResource
import ui.theme.MusicListAdapter

/**
 * A track tapped in the room playlist page (RoomMusicFragment): the page's list becomes the
 * player's playlist and the tapped track plays.
 */
class GiftAnimationCallback(private val fragment: RoomMusicFragment) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val music = value as MusicResource
        val adapter = fragment.binding.rcyView.adapter as MusicListAdapter? ?: return Unit
        val manager = BackgroundMusicManager.getInstance()
        manager.setPlayList(ArrayList(adapter.data))
        manager.playMusicFromIndex(adapter.data.indexOf(music))
        return Unit
    }
}

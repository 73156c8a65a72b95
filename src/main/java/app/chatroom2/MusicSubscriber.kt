package app.chatroom2

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import live.dimo.iDimo.app.live.agora.BackgroundMusicManager
import ui.theme.MusicListAdapter

/**
 * The music sheet's confirm on the room playlist page (MultiClickListener kind 8): the page's
 * tracks become the player's playlist; emits how many tracks it holds.
 */
class MusicSubscriber(private val fragment: RoomMusicFragment) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val tracks = (fragment.binding.rcyView.adapter as MusicListAdapter?)?.data.orEmpty()
        BackgroundMusicManager.getInstance().setPlayList(ArrayList(tracks))
        emitter.onNext(tracks.size)
        emitter.onComplete()
    }
}

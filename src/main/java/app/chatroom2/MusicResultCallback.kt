package app.chatroom2

import android.widget.TextView
import live.dimo.iDimo.app.live.agora.BackgroundMusicManager
import loading.DialogHolder

/**
 * The end of the playlist page's confirm (MusicSubscriber). Both kinds give the confirm button
 * back and close the loading dialog. Kind 0 gets the number of tracks handed to the player and,
 * when there are any, starts the first one; any other kind gets the error.
 */
class MusicResultCallback(private val confirmButton: TextView, private val fragment: RoomMusicFragment, private val kind: Int) :
    (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        confirmButton.isClickable = true
        DialogHolder.reset()
        if (kind == 0 && (value as Int) > 0) {
            BackgroundMusicManager.getInstance().playMusicFromIndex(0)
        }
        return Unit
    }
}

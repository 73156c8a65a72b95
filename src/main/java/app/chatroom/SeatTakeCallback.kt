package app.chatroom

import android.view.View
import app.chatroom2.MediaPickerFragment
import live.dimo.iDimo.ui.me.MyAlbumActivity

/**
 * The "delete" item of the one-item dialog a long press on a picture opens: the picture at
 * [position] leaves the list. Kind 1 is the album screen, any other kind the room-theme picker;
 * both then count their pictures as changed. [view] is the pressed cell.
 */
class SeatTakeCallback(private val view: View, private val owner: Any, private val position: Int, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        when (kind) {
            1 -> {
                val activity = owner as MyAlbumActivity
                activity.mAdapter.removeAt(position)
                activity.hasChanges = true
            }
            else -> {
                val fragment = owner as MediaPickerFragment
                fragment.adapter.removeAt(position)
                fragment.mediaChanged = true
            }
        }
        return Unit
    }
}

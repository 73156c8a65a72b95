package app.ui.extension

import android.view.View
import android.widget.AdapterView
import app.dialog.RoomEmojiDialog
import live.dimo.iDimo.ui.dialog.adapter.EmojiGridViewAdapter

/**
 * An emoji tapped on a page of the room emoji dialog ([kind] 1): the dialog's listeners get the
 * emoji, and the dialog closes.
 */
class EmojiItemClickListener(
    private val adapter: EmojiGridViewAdapter,
    private val dialog: RoomEmojiDialog,
    private val kind: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val emoji = adapter.getItem(position)
        dialog.pageListener?.invoke(emoji)
        dialog.onEmojiClickListener?.onEmojiClick(emoji)
        dialog.dismiss()
    }
}

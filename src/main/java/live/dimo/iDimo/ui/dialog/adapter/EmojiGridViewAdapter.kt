package live.dimo.iDimo.ui.dialog.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.image.ImageLoader
import live.dimo.iDimo.databinding.ItemDialogChatroomEmojiBinding
import live.dimo.iDimo.entity.common.EmojiItem

/**
 * One page of an emoji group in the room emoji dialog's pager: the emojis from page * pageLimit,
 * at most pageLimit of them, each shown by its picture. Pictures load once the page is on screen,
 * or at once when [loadPageData] is set (the first page).
 */
class EmojiGridViewAdapter(
    private val activity: Activity,
    private val emojis: List<EmojiItem>,
    private val pageLimit: Int,
    page: Int
) : BaseAdapter() {

    var loadPageData = false

    private val start = page * pageLimit

    override fun getCount(): Int = (emojis.size - start).coerceIn(0, pageLimit)

    override fun getItem(position: Int): EmojiItem = emojis[start + position]

    override fun getItemId(position: Int): Long = (start + position).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            ItemDialogChatroomEmojiBinding.inflate(activity.layoutInflater, parent, false)
        } else {
            ItemDialogChatroomEmojiBinding.bind(convertView)
        }
        if (loadPageData || parent.isAttachedToWindow) {
            ImageLoader.load(binding.svIcon, getItem(position).file)
        }
        return binding.root
    }
}

package ui.theme

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.view.View
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ItemRoomMusicBinding
import live.dimo.iDimo.entity.music.MusicResource

/**
 * A list of music tracks (item_room_music): number, title and artist. [mode] 1 is the room
 * playlist, whose rows are tapped to play ([itemClickListener] gets the track); mode 0 is the
 * device's music, saved to the playlist through the row's download button (R.id.layer_download).
 */
class MusicListAdapter(val mode: Int, data: MutableList<MusicResource>?) :
    BaseQuickAdapter<MusicResource, BaseViewHolder>(R.layout.item_room_music, data) {

    var itemClickListener: ((Any?) -> Any?)? = null

    init {
        setOnItemClickListener { _, _, position -> itemClickListener?.invoke(this.data[position]) }
        addChildClickViewIds(R.id.layer_download)
    }

    override fun convert(holder: BaseViewHolder, item: MusicResource) {
        val binding = ItemRoomMusicBinding.bind(holder.itemView)
        binding.tvPosition.text = (holder.layoutPosition + 1).toString()
        binding.tvTitle.text = item.title
        binding.tvSubTitle.text = item.artist
        // A device track already in the playlist shows the saved mark.
        binding.ivClose.visibility = if (mode == 0 && item.saveLocal == 1) View.VISIBLE else View.GONE
    }
}

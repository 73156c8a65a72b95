package app.ui.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import live.dimo.iDimo.databinding.ItemDialogChatroomEmojiBinding

/**
 * The group tabs over the room emoji dialog's pager: one picture ([files]) per emoji group. The
 * [selected] tab is drawn opaque, the others dimmed; a tap selects a tab and tells [listener] its
 * position.
 */
class EmojiTabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val files: MutableList<String> = ArrayList()

    var selected = 0

    var listener: ((Any?) -> Any?)? = null

    /** The tab row has no header item. */
    fun hasHeader(): Boolean = false

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDialogChatroomEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = ItemDialogChatroomEmojiBinding.bind(holder.itemView)
        ImageLoader.load(binding.svIcon, files[position])
        holder.itemView.alpha = if (position == selected) 1f else 0.5f
        holder.itemView.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selected
            selected = current
            notifyItemChanged(old)
            notifyItemChanged(current)
            listener?.invoke(current)
        }
    }
}

/*
 * Holds its own list of DialogItem entries; add appends one and notifies only the new last
 * position, so rows already shown are not bound again.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogItem
import live.dimo.iDimo.databinding.ItemDialogRoomSetBinding
import recycler.ItemClickListener

/** The action grid of the room user card: icon and text of each DialogItem; a tap reports the item. */
class RoomUserCardAdapter : RecyclerView.Adapter<RoomUserCardAdapter.Holder>() {

    val items = ArrayList<DialogItem>()
    var onItemClickListener: ItemClickListener? = null

    class Holder(val binding: ItemDialogRoomSetBinding) : RecyclerView.ViewHolder(binding.root)

    fun add(item: DialogItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemDialogRoomSetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvMsg.text = item.msg
        item.resId?.let { holder.binding.ivIcon.setImageResource(it) }
        // The listener is read at tap time, so it may be set after rows are bound; while it is
        // null, taps do nothing.
        holder.itemView.setOnClickListener { onItemClickListener?.onClick(it, item) }
    }
}

package ui.theme

import android.annotation.SuppressLint
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogItem
import app.image.ImageLoader
import live.dimo.iDimo.databinding.ItemDialogListBinding
import live.dimo.iDimo.entity.common.Country

/**
 * Rows of the list-select dialog: each [DialogItem] shows its text and its icon (image URL or
 * drawable); the selected row is marked, and a tap selects the row and hands it to
 * [itemCallback] with the row's position.
 */
class ItemAdapter(private val itemSize: Size?) : RecyclerView.Adapter<ItemAdapter.Holder>() {

    class Holder(val binding: ItemDialogListBinding) : RecyclerView.ViewHolder(binding.root)

    val items = arrayListOf<DialogItem>()
    var isIndexEnabled = false
    var selectedPosition = -1
    var selectedCountry: Country? = null
    var itemCallback: ((Any?, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<DialogItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setItems(list: List<DialogItem>) = setData(list)

    /** The index letter of the row at [position]: the first letter of its country's English name. */
    fun indexLetterAt(position: Int): String? =
        (items.getOrNull(position)?.selValue as? Country)?.nameEn?.take(1)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemDialogListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val b = holder.binding
        b.tvContent.text = item.msg
        val country = item.selValue as? Country
        // With the index bar on, a country row shows the initial its letter group starts with.
        val letter = if (isIndexEnabled) indexLetterAt(position) else null
        b.tvSubTitle.text = letter
        b.tvSubTitle.visibility = if (letter.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemSize?.let {
            b.ivIcon.layoutParams.width = it.width
            b.ivIcon.layoutParams.height = it.height
        }
        when {
            !item.imgUrl.isNullOrEmpty() -> ImageLoader.load(b.ivIcon, item.imgUrl)
            item.resId != null && item.resId != 0 -> b.ivIcon.setImageResource(item.resId)
            else -> b.ivIcon.setImageDrawable(null)
        }
        b.ivIcon.visibility =
            if (item.imgUrl.isNullOrEmpty() && (item.resId == null || item.resId == 0)) View.GONE else View.VISIBLE
        b.root.isSelected = if (selectedCountry != null) country == selectedCountry else position == selectedPosition
        b.root.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selectedPosition
            selectedPosition = pos
            selectedCountry = null
            if (old >= 0) notifyItemChanged(old)
            notifyItemChanged(pos)
            itemCallback?.invoke(items[pos], pos)
        }
    }
}

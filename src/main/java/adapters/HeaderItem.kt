package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ItemGmTitleBinding

/**
 * The title row of one section of the game picker: [kind] 0 the function entries, 1 the diamond
 * games, 2 the gold games, each with its icon; [showDivider] draws the divider above it (every
 * section after the first).
 */
class HeaderItem(
    private val context: Context,
    private val kind: Int,
    private val showDivider: Boolean
) : DelegateAdapter.Adapter<HeaderItem.Holder>() {

    class Holder(val binding: ItemGmTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemGmTitleBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.icDiv.visibility = if (showDivider) View.VISIBLE else View.GONE
        holder.binding.ivIcon.setImageResource(
            when (kind) {
                0 -> R.drawable.icon_coin
                1 -> R.drawable.icon_diamond_coin
                else -> R.drawable.icon_golden_coin
            }
        )
    }

    // A distinct view type per section keeps the headers out of the game cells' recycling.
    override fun getItemViewType(position: Int) = 100 + kind

    override fun getItemCount() = 1
}

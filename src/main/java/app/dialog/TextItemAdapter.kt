/*
 * Adapts owner.host of a MultiTypeDialog for a list. Each row shows an entry's msg and carries the
 * entry itself as its view tag.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import live.dimo.iDimo.databinding.ItemTextBgWhiteBinding

class TextItemAdapter(
    private val owner: MultiTypeDialog,
    private val inflater: LayoutInflater,
) : BaseAdapter() {

    override fun getCount(): Int {
        return owner.host.size
    }

    /**
     * Entries are recovered through each row's tag rather than here; getItem always returns null
     * and every id is 0.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new binding is inflated on every call, so convertView is never reused.
        val b = ItemTextBgWhiteBinding.inflate(inflater)
        b.tvContent.setText(owner.host.get(position).msg)
        b.root.tag = owner.host.get(position)
        return b.root
    }
}

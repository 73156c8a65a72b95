/*
 * Builds the phrase board's list the first time layout is read and lets setPhrases refill it
 * later. The adapter shows the rows and the click handler looks up the phrase by position in the
 * same phrases list, so both see the same order.
 */
package app.panel

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.extension.ExtensionBindingProvider
import app.ui.extension.ExtensionLayoutProvider
import chat.ChatFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.databinding.RcExtensionPhraseBinding
import live.dimo.iDimo.entity.common.PhraseVo

/** The chat's phrase board: a list of ready phrases; a tap hands the phrase to [callback]. */
class FloatPanelHelper(@JvmField val fragment: ChatFragment) {

    @JvmField val phraseBindingLazy: Lazy<Any?> = lazy(ExtensionBindingProvider(fragment, 0))
    @JvmField val containerLazy: Lazy<Any?> = lazy(ExtensionLayoutProvider(this, 0))

    /**
     * While this is null, taps do nothing; its return value is ignored.
     */
    var callback: ((PhraseVo?) -> Any?)? = null

    /**
     * Click positions index this list, so it is only changed in place by setPhrases, which then
     * notifies the adapter.
     */
    private val phrases = ArrayList<PhraseVo>()

    private val adapter = object : BaseQuickAdapter<PhraseVo, BaseViewHolder>(android.R.layout.simple_list_item_1, phrases) {
        override fun convert(holder: BaseViewHolder, item: PhraseVo) {
            // Each row shows the phrase's ph text in the text1 view of the platform's simple list
            // item.
            holder.setText(android.R.id.text1, item.ph)
        }
    }

    /** The board's root, with its list wired on first use. */
    val layout: Lazy<ConstraintLayout> = lazy {
        val root = containerLazy.value as ConstraintLayout
        val list = (phraseBindingLazy.value as RcExtensionPhraseBinding).rcyView
        // Provider kind 1 creates this layout manager only on this first read.
        list.layoutManager = ExtensionLayoutProvider(this, 1).invoke() as LinearLayoutManager
        list.adapter = adapter
        // A tap between a refill and its notify could read a position that no longer exists.
        adapter.setOnItemClickListener { _, _, position -> callback?.invoke(phrases[position]) }
        root
    }

    fun setPhrases(list: List<PhraseVo>?) {
        // A null list leaves the board empty, and the full data-set change redraws every row.
        phrases.clear()
        list?.let { phrases.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}

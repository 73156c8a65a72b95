/*
 * Supplies the values behind CoinGiveOutFragment's lazy properties by branch: 0 a fragment-scoped
 * DescListViewModel, 1 a UserItemBinder, and any other branch a BaseViewHolder on the search-user
 * view.
 */
package app.callbacks

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.ui.base.DescListViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.UserItemBinder

/** CoinGiveOutFragment by lazy 工厂（owner 同一个类）. */
class LazyViewFactory(private val b: CoinGiveOutFragment, private val branch: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (branch) {
        0 -> ViewModelProvider(b).get(DescListViewModel::class.java)
        1 -> UserItemBinder(b.requireActivity())
        else -> BaseViewHolder(b.binding.includeSearchUser.root)
    }
}

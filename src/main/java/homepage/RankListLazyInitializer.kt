/*
 * Lazily supplies a value for RankListBaseActivity chosen by mode. Mode 0 wraps the root of
 * includeItemSel in a BaseViewHolder. Any other mode returns the activity-scoped
 * DescListViewModel, which is the same instance on every call for that activity.
 */
package homepage

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.databinding.ActivityRankListBaseBinding
import live.dimo.iDimo.ui.base.DescListViewModel
import live.dimo.iDimo.ui.homepage.RankListBaseActivity
import androidx.lifecycle.ViewModelProvider

class RankListLazyInitializer(val activity: RankListBaseActivity, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        activity.run {
            return when (mode) {
                0 -> {
                    BaseViewHolder((c as ActivityRankListBaseBinding).includeItemSel.root)
                }
                else -> {
                    ViewModelProvider(this).get(DescListViewModel::class.java)
                }
            }
        }
    }
}

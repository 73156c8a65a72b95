package homepage

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.adapter.BarHost
import app.home.adapter.PanelHost
import base.BaseBindingFragment
import com.jess.arms.vm.NoViewModel
import grid.GiftGridAdapter
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding

/**
 * One tab of the search page (argument "tabType": 0 rooms, 1 users, 10 rooms and users merged).
 * The search page's result handler (ActionHandler kind 0) creates the tab's adapter and fills it.
 */
class SearchTabFragment : BaseBindingFragment<CommonSmartRecyclerBinding, NoViewModel>() {

    var tabType = 0
    var roomAdapter: GiftGridAdapter? = null
    var userAdapter: BarHost? = null
    var mergedAdapter: PanelHost? = null

    override fun initView() {
        tabType = arguments?.getInt("tabType", 0) ?: 0
        binding.layoutTitle.root.visibility = View.GONE
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.rcyView.layoutManager =
            if (tabType == 0) GridLayoutManager(context, 3) else LinearLayoutManager(context)
    }
}

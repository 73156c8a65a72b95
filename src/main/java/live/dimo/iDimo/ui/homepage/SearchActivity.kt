package live.dimo.iDimo.ui.homepage

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.TabPagerAdapter
import app.callbacks.SearchEditorActionListener
import app.ui.listener.LiveDataObserverWrapper
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.base.BaseActivity
import homepage.ActionHandler
import homepage.SearchTabFragment
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ActivitySearchBinding
import live.dimo.iDimo.ui.homepage.vm.SearchViewModel

/**
 * Search of rooms and users (home tab's search icon): a keyword typed and sent from the keyboard
 * is searched, and the results fill the tabs rooms (tabType 0), users (1) and all (10). Until the
 * user picks a tab, each result shows the first tab that has something.
 */
class SearchActivity : BaseActivity<ActivitySearchBinding, SearchViewModel>() {

    val fraList = ArrayList<Fragment>()

    /** true once the user picked a tab; results then no longer switch tabs. */
    var isSearch = false

    override fun a() {
        fraList.clear()
        for (tabType in intArrayOf(0, 1, 10)) {
            fraList.add(SearchTabFragment().apply {
                this.tabType = tabType
                arguments = Bundle().apply { putInt("tabType", tabType) }
            })
        }
        val titles = resources.getStringArray(R.array.search_tabs)
        c.viewPager.adapter = TabPagerAdapter(supportFragmentManager, fraList, titles)
        c.viewPager.offscreenPageLimit = fraList.size
        c.tabLayout.setViewPager(c.viewPager)
        c.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                isSearch = true
            }

            override fun onTabReselect(position: Int) {
            }
        })
        c.editSearch.setOnEditorActionListener(SearchEditorActionListener(this, 4))
        c.ivClear.setOnClickListener { c.editSearch.setText("") }
        c.tvCancel.setOnClickListener { finish() }
    }

    override fun g() {
        d.searchResult.observe(this, LiveDataObserverWrapper(ActionHandler(this, 0)))
    }
}

/*
 * Sets up the coin merchant screen: a two-tab pager (give-out, then withdrawal) tied to the tab
 * layout, a label showing the agent coin stock, and a link to the coin records. The stock comes
 * from the shared UserDataApi.userAssert data. Setup refreshes it with getAssert, and it is
 * observed for the life of the screen, with the observers removed in onDestroy.
 */
package live.dimo.iDimo.ui.me

import android.view.View
import app.base.TabPagerAdapter
import app.callbacks.CoinGiveOutFragment
import app.callbacks.CoinWithdrawFragment
import base.BaseBindingFragment
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import format.NumberFormatUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityCoinMerchantBinding
import live.dimo.iDimo.ui.me.vm.CoinMerchantViewModel

/**
 * The coin merchant (agents only): the coin stock, giving coins out to a user and withdrawing; "pageType" picks the
 * tab shown first.
 */
class CoinMerchantActivity : BaseActivity<ActivityCoinMerchantBinding, CoinMerchantViewModel>() {

    val fragments = ArrayList<BaseBindingFragment<*, *>>()

    override fun a() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        fragments.clear()
        fragments.add(CoinGiveOutFragment())
        fragments.add(CoinWithdrawFragment())
        val titles = arrayOf<CharSequence?>(
            getString(R.string.transaction_category_send_diamond),
            getString(R.string.transaction_category_withdrawal)
        )
        c.viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        c.tabLayout.setupWithViewPager(c.viewPager)
        // The extra is clamped to a valid tab. With two fragments, 5 becomes 1 and -1 becomes 0,
        // and a missing extra opens the give-out tab.
        c.viewPager.currentItem = intent.getIntExtra("pageType", 0).coerceIn(0, fragments.size - 1)
        UserDataApi.getAssert()
    }

    override fun g() {
        // the stock follows every asset refresh, a give-out's included
        UserDataApi.userAssert.observe(this) {
            // A null agentDiamond is formatted as 0.0, and a null asset answer leaves the previous
            // text in place.
            if (it != null) c.tvDiamondValue.text = NumberFormatUtils.format(2, it.agentDiamond ?: 0.0)
        }
    }

    override fun onDestroy() {
        UserDataApi.userAssert.removeObservers(this)
        super.onDestroy()
    }

    @OnViewClick(R.id.ic_back, R.id.iv_record)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> finish()
            // Record pageType 5 selects the coin bills.
            R.id.iv_record -> DiamondRecordActivity.startToList(this, 5)
        }
    }
}

/*
 * Shows a form with account and count fields next to a description loaded under the "Refund" key
 * through a fragment-scoped DescListViewModel. The view model is registered as a lifecycle
 * observer in initViews and removed in onDestroy. Its descListLiveData fills tvDesc, and tapping
 * the background only clears focus and hides the keyboard.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.ViewModelProvider
import utils.ActivityUtils
import base.BaseBindingFragment
import io.rong.imkit.R
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.entity.common.DescriptionVO
import live.dimo.iDimo.databinding.FragmentCoinWithdrawBinding
import live.dimo.iDimo.ui.base.DescListViewModel
import live.dimo.iDimo.ui.me.vm.CoinMerchantViewModel

class CoinWithdrawFragment :
    BaseBindingFragment<FragmentCoinWithdrawBinding, CoinMerchantViewModel>() {
    private val descViewModel: DescListViewModel by lazy {
        ViewModelProvider(this)[DescListViewModel::class.java]
    }

    override fun observeData() {
        // 监听描述文本刷新
        binding.tvTitle.text = ""
        binding.tvDesc.text = ""
        descViewModel.descListLiveData.observe(this) {
            // A null or empty list leaves tvDesc blank as set above; when several descriptions
            // arrive, only the first one's content is shown.
            if (!(it as List<DescriptionVO>?).isNullOrEmpty()) {
                binding.tvDesc.text = it[0].content
            }
        }
    }

    override fun initViews() {
        // 初始化描述数据
        lifecycle.addObserver(descViewModel)

        // 加载退币相关描述
        descViewModel.loadDescriptions(null, "Refund")
    }

    override fun onDestroy() {
        lifecycle.removeObserver(descViewModel)
        super.onDestroy()
    }

    @OnViewClick(R.id.ll_content)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ll_content -> {
                binding.etAccount.clearFocus()
                binding.etCount.clearFocus()
                ActivityUtils.hideSoftInput(
                    activity
                )
            }
        }
    }
}

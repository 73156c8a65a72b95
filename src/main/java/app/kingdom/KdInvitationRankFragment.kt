package app.kingdom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import app.dialog.ActionClickListener
import app.image.ImageLoader
import app.ui.extension.MagicIndicatorPageListener
import app.ui.theme.RankUserAdapter
import app.ui.theme.TopRankAdapter
import base.BaseBindingFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jess.arms.vm.NoViewModel
import homepage.ActionHandler
import live.dimo.iDimo.api.network.KingdomApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.FragmentKdInvitationRankBinding
import live.dimo.iDimo.databinding.ItemInvitationKdPrizeBinding
import live.dimo.iDimo.entity.kingdom.KingdomRankUser
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import live.dimo.iDimo.widget.navigation.ScaleCircleNavigator

/**
 * The kingdom invitation rank page: the prizes of the top places (one pager page per place, with
 * previous/next arrows and dots), the top three and the rest of the board, and the user's own row.
 * The argument "type" picks the board (1 economy, else population); the answer of `kingdom/rank`
 * is shown by ActionHandler (kind 5).
 */
class KdInvitationRankFragment : BaseBindingFragment<FragmentKdInvitationRankBinding, NoViewModel>() {

    /** The podium rows, first three places. */
    val items = mutableListOf<KingdomRankUser>()
    val topAdapter = lazy { TopRankAdapter(type) }
    val rankAdapter = lazy { RankUserAdapter(type, requireContext()) }
    /** The holder of the user's own row, under the board. */
    val myItemHolder = lazy { BaseViewHolder(binding.includeItemMy.root) }
    val prizeAdapter = PrizePagerAdapter()
    private val type: Int get() = arguments?.getInt("type", 1) ?: 1

    override fun initViews() {
        binding.rcyViewTop.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rcyViewTop.adapter = topAdapter.value
        binding.rcyViewRank.layoutManager = LinearLayoutManager(requireContext())
        binding.rcyViewRank.adapter = rankAdapter.value
        binding.rcyViewPrize.adapter = prizeAdapter
        binding.magicIndicator.navigator = ScaleCircleNavigator(requireContext())
        binding.rcyViewPrize.addOnPageChangeListener(MagicIndicatorPageListener(binding.magicIndicator, 1))
        val pageClick = ActionClickListener(this, 19)
        binding.ivPre.setOnClickListener(pageClick)
        binding.ivNext.setOnClickListener(pageClick)
    }

    override fun loadConfig() {
        addDisposable(
            KingdomApi().rank(type)
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ response ->
                    if (response.success) ActionHandler(this, 5).invoke(response.data) else showToast(response.errorMessage)
                }, { e -> showToast(e.message) })
        )
    }

    /** Pages of prizes: each page shows the prizes of one place in a row. */
    class PrizePagerAdapter : PagerAdapter() {
        val data = mutableListOf<List<DrawPrizeVO>>()

        override fun getCount() = data.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val row = LinearLayout(container.context)
            row.orientation = LinearLayout.HORIZONTAL
            val inflater = LayoutInflater.from(container.context)
            for (prize in data[position]) {
                val cell = ItemInvitationKdPrizeBinding.inflate(inflater, row, false)
                ImageLoader.load(cell.svIcon, prize.image)
                cell.tvInfo.text = "${prize.name.orEmpty()} x${prize.quantity ?: 0.0}"
                row.addView(cell.root, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            container.addView(row)
            return row
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        override fun getItemPosition(item: Any) = POSITION_NONE
    }
}

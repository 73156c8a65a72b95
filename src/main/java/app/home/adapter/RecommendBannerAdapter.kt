/*
 * Supplies the home recommend tab's carousel as a single row inside a vlayout DelegateAdapter. The
 * owner fills banners. The row exists only while that list is non-empty, and every bind configures
 * the banner view with an adapter over the list, lifecycle binding, rounding, an indicator and a
 * click listener.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.circles.AdvBannerAdapter
import com.alibaba.android.vlayout.DelegateAdapter
import density.DensityUtils
import com.alibaba.android.vlayout.LayoutHelper
import lazyfactory.LazyValueFactory
import live.dimo.iDimo.databinding.ItemHomeRecommendBannerBinding
import live.dimo.iDimo.ui.homepage.adapter.RecommendBannerIndicator
import navigator.WebNavigator

// 推荐tab-轮播adapter
class RecommendBannerAdapter(val activity: FragmentActivity) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The caller fills and changes this list. After a change, the owner must notify this adapter
     * so the count switches between 0 and 1.
     */
    val banners: MutableList<Any> = mutableListOf<Any>()
    /**
     * Built on first use from LazyValueFactory(22) and returned as the vlayout LayoutHelper for
     * this section.
     */
    private val layoutHelper by lazy(LazyValueFactory(22))
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemHomeRecommendBannerBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = (holder as BannerViewHolder)
        // Every bind attaches a new AdvBannerAdapter and the other settings again. activity must
        // be an AppCompatActivity, otherwise the cast for the lifecycle observer throws.
        vh.banner.setAdapter(AdvBannerAdapter(banners, 1))
            .addBannerLifecycleObserver(activity as AppCompatActivity)
            .setIntercept(false)
            .setBannerRound(DensityUtils.dp2px(activity, 10f).toFloat())
            .setIndicator(RecommendBannerIndicator(activity))
            .setOnBannerListener(WebNavigator(20))
    }

    override fun getItemCount(): Int {
        // All banners share one carousel row, so there are 3 items → 1 row, and an empty list → no
        // row at all.
        return if (banners.isEmpty()) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // The only row always reports view type 101, whatever the position.
        return 101
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return this.layoutHelper as LayoutHelper
    }
}

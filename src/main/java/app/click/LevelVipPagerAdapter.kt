/*
 * Pages through level items and shows each level icon either as a looping SVGA animation or as a
 * static image, chosen by its URL. Animated pages keep their SvgaUtils in svgaByPosition, keyed by
 * position. Each player is made in instantiateItem and released in destroyItem, so each live page
 * owns one player. The caller fills levels (also exposed as items) and must notify the pager after
 * changing it.
 */
package app.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.svga.SvgaUtils
import live.dimo.iDimo.databinding.ItemLevelVipBinding
import live.dimo.iDimo.entity.rich.LevelRichItem
import app.image.ImageLoader
import androidx.viewpager.widget.PagerAdapter as ViewPagerAdapter

class LevelVipPagerAdapter(val context: Context) : ViewPagerAdapter() {

    val levels = ArrayList<LevelRichItem>()
    /** The same list as [levels]. */
    val items: ArrayList<LevelRichItem> get() = levels
    val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Null until the first SVGA page is made; it holds one entry per live animated page.
     */
    var svgaByPosition: HashMap<Int, SvgaUtils>? = null

    override fun getCount(): Int = levels.size
    /**
     * Pages are matched by their root view, which is what instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Releases the page's animation before its view leaves the container. Static pages have no
        // entry, so remove returns null for them.
        val svgUtils = svgaByPosition?.remove(position)
        svgUtils?.release()
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemLevelVipBinding.inflate(inflater, container, false)
        val rootView = binding.getRoot()
        val levelRichItem = levels[position]
        if (ImageUrlConfig.isSvga(levelRichItem.levelIcon)) {
            if (svgaByPosition == null) {
                svgaByPosition = HashMap()
            }
            svgaByPosition?.let {
                // A player still stored for this position is released before it is replaced.
                if (it.containsKey(position)) {
                    svgaByPosition?.remove(position)?.release()
                }
            }
            binding.svIcon.setVisibility(View.GONE)
            binding.svgaIcon.setVisibility(View.VISIBLE)
            svgaByPosition?.put(
                position, SvgaUtils(
                    context,
                    binding.svgaIcon, 0, 0
                ).apply {
                    setEnableRepeat(true)
                    // The icon plays in a loop, loaded from its full URL.
                    resetAnimator(ImageUrlConfig.getGlobalUrl(levelRichItem.levelIcon))
                })
        } else {
            // Static icons hide the SVGA view and load through ImageLoader.
            binding.svIcon.setVisibility(View.VISIBLE)
            binding.svgaIcon.setVisibility(View.GONE)
            ImageLoader.load(binding.svIcon, levelRichItem.levelIcon)
        }
        container.addView(rootView)
        return rootView
    }
}

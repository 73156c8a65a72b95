/*
 * instantiateItem inflates one card per page from items, binds it and adds it to the pager. It
 * returns the card's root, which destroyItem later removes. The pager reads items only through
 * getCount, so after a change to items it must be told with notifyDataSetChanged.
 */
package app.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import live.dimo.iDimo.databinding.ItemLevelCardBinding
import live.dimo.iDimo.entity.rich.LevelRichItem
import live.dimo.iDimo.ui.me.LevelCharmActivity
import live.dimo.iDimo.ui.me.LevelGiftTaskActivity
import app.image.ImageLoader

/**
 * One card per level for the rich (type 0), charm (1) and gift task (2) screens.
 */
class LevelPagerAdapter(val type: Int, val context: Context) : PagerAdapter() {

    /**
     * A charm or gift task screen sets type 1 or 2. Any other context gets 0.
     */
    constructor(context: Context) : this(
        when (context) {
            is LevelCharmActivity -> 1
            is LevelGiftTaskActivity -> 2
            else -> 0
        }, context
    )

    val items = ArrayList<Any>()
    val inflater by lazy { LayoutInflater.from(context) }
    /** Gets the position of a clicked page. */
    var onPageItemListener: ((Int) -> Unit)? = null

    override fun getCount(): Int = items.size

    /**
     * instantiateItem returns the root view itself as the page key, so identity is the match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemLevelCardBinding.inflate(inflater, container, false)
        // Every entry must be a LevelRichItem whatever the type. Any other class makes this cast
        // throw.
        val item = items[position] as LevelRichItem
        ImageLoader.load(binding.svLevelImg, item.levelIcon)
        binding.tvLevel.text = (item.levelSeq ?: 0).toString()
        binding.tvLevelTitle.text = item.levelName
        binding.tvLevelValue.text = item.amount
        // The page's position is fixed when the card is created and is passed to the listener as
        // it stands at the time of the tap.
        binding.root.setOnClickListener { onPageItemListener?.invoke(position) }
        container.addView(binding.root)
        return binding.root
    }
}

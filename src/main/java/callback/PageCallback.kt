package callback

import android.view.View
import app.image.ImageLoader
import homepage.MainHomePageFragment
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.home.ListAdvResp

/**
 * The home function banner ([kind] 29, HOMEFUNC_BANNER) of MainHomePageFragment: the first advert
 * shows as the floating task icon and opens its target when tapped; with none the icon hides.
 */
class PageCallback(private val fragment: MainHomePageFragment, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val adv = (p1 as List<ListAdvResp>?)?.firstOrNull()
        val icon = fragment.binding.svTask
        if (adv == null) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
            ImageLoader.load(icon, adv.imageUrl)
            icon.setOnClickListener { BaseRouter.startAdvAction(adv) }
        }
        fragment.updateBallVisibility()
        return Unit
    }
}

package navigator

import com.youth.banner.listener.OnBannerListener
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.home.ListAdvResp

/**
 * Click on a banner page ([kind] 20: the home recommend carousel; 21: the My Kingdom banner): the
 * tapped ad opens what its type names (room, profile, web page...) through BaseRouter.startAdvAction.
 */
class WebNavigator(private val kind: Int) : OnBannerListener<Any> {

    override fun OnBannerClick(data: Any?, position: Int) {
        BaseRouter.startAdvAction(data as? ListAdvResp)
    }
}

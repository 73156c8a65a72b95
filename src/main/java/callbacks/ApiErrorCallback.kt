package callbacks

import android.content.Intent
import app.chatroom2.GiftTabFragment
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import androidx.viewpager.widget.ViewPager
import app.click.GiftPrizeListAdapter
import app.click.LevelPagerAdapter
import live.dimo.iDimo.entity.rich.LevelRichItem
import live.dimo.iDimo.ui.me.LevelCharmActivity
import live.dimo.iDimo.ui.me.LevelGiftTaskActivity
import live.dimo.iDimo.databinding.ActivityWebViewBinding
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.union.AreaVO
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.ui.main.EmDataActivity
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.main.SplashActivity
import live.dimo.iDimo.ui.main.WebViewActivity
import live.dimo.iDimo.ui.main.vm.UserAreaViewModel
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.rich.LevelGiftVO
import live.dimo.iDimo.entity.rich.LevelRichVO
import live.dimo.iDimo.ui.me.vm.CharmLevelViewModel
import live.dimo.iDimo.ui.me.vm.GiftTaskViewModel

/**
 * One function object for several screens' result steps; [kind] picks the step and what [target]
 * is (an activity or a view model).
 */
class ApiErrorCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // EmDataActivity, 500 ms after start: picks the inviter's (or the default) area by
            // itself and continues the login
            2 -> {
                val activity = target as EmDataActivity
                val loginRequest: LoginRequest? = activity.intent.getParcelableExtra("loginReq")
                val areaId = activity.intent.getIntExtra("inviterAreaId", activity.intent.getIntExtra("defaultAid", 0))
                activity.userAreaViewModel?.selectArea(activity.binding.rlEmpty, loginRequest, areaId, 0)
            }
            // SplashActivity, 900 ms after start: MainActivity decides where a user goes next
            // (login, register or home); extras such as a push payload go along
            3 -> {
                val activity = target as SplashActivity
                val intent = Intent(activity, MainActivity::class.java)
                activity.intent?.extras?.let { intent.putExtras(it) }
                activity.startActivity(intent)
                ChangePageUtils.changeViewInAnim(activity)
                activity.finish()
            }
            // WebViewActivity, 6 s after a reload: the pull-to-refresh spinner stops
            4 -> {
                val activity = target as WebViewActivity
                (activity.c as ActivityWebViewBinding).refreshLayout.isRefreshing = false
            }
            // UserAreaViewModel: the area list from code/area/list
            6 -> {
                val viewModel = target as UserAreaViewModel
                @Suppress("UNCHECKED_CAST")
                val response = value as BaseResponseWrapper<List<AreaVO>>
                if (response.success) {
                    viewModel.areas.value = response.data
                } else {
                    showToast(response.errorMessage)
                }
            }
            // LevelCharmActivity: the own charm level fills the level cards and shows its card
            15 -> {
                val activity = target as LevelCharmActivity
                val level = value as LevelRichVO? ?: return
                showLevels(activity.binding.viewPager, level.levelList, level.level)
            }
            // LevelGiftTaskActivity: the gift level fills the level cards (the card shown fills
            // the upgrade prizes) and this month's prizes fill the upper grid
            16 -> {
                val activity = target as LevelGiftTaskActivity
                val gift = value as LevelGiftVO? ?: return
                (activity.binding.rcyViewGet.adapter as GiftPrizeListAdapter).setList(gift.monthAcquired)
                activity.onPageSelected(showLevels(activity.binding.viewPager, gift.levelList, gift.level))
            }
            // GiftTabFragment: the tab's gift list arrived; the pages are built from it
            25 -> {
                val tab = target as GiftTabFragment
                @Suppress("UNCHECKED_CAST")
                val gifts = value as List<GiftConfigAppResp>?
                tab.giftList.clear()
                gifts?.let { tab.giftList.addAll(it) }
                tab.refreshPager()
            }
            // CharmLevelViewModel / GiftTaskViewModel: level/myCharm, level/myGift
            28, 29 -> {
                val response = value as BaseResponseWrapper<*>
                if (response.success) {
                    if (kind == 28) (target as CharmLevelViewModel).charmLevelData.value = response.data as LevelRichVO?
                    else (target as GiftTaskViewModel).giftTaskData.value = response.data as LevelGiftVO?
                } else {
                    showToast(response.errorMessage)
                }
            }
            else -> throw IllegalArgumentException("ApiErrorCallback kind $kind")
        }
    }

    /** Puts [levels] on the level pager and shows the card of [level] (the first when none matches); returns its position. */
    private fun showLevels(pager: ViewPager, levels: List<LevelRichItem>?, level: Int?): Int {
        val adapter = pager.adapter as LevelPagerAdapter
        adapter.items.clear()
        adapter.items.addAll(levels.orEmpty())
        adapter.notifyDataSetChanged()
        val position = maxOf(0, levels.orEmpty().indexOfFirst { it.levelSeq == level })
        pager.currentItem = position
        return position
    }
}

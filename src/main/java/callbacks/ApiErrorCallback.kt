package callbacks

import android.content.Intent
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
}

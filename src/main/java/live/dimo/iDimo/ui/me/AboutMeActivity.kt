/*
 * Shows the about screen, with the installed version and rows that hand off elsewhere. The
 * update-check row and the rating row both open the app store through BaseRouter.jumpAppStore. The
 * policy and agreement links open through WebNavigator, and account cancellation starts
 * CancelAccountActivity with the shared page-change animation.
 */
package live.dimo.iDimo.ui.me

import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.vm.NoViewModel
import live.dimo.iDimo.R
import live.dimo.iDimo.api.aragreement
import live.dimo.iDimo.api.arpolicy
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityAboutMeBinding
import web.WebNavigator

/**
 * About: the app version, updates and rating in the app store, the privacy policy and user agreement, and the
 * account cancellation.
 */
class AboutMeActivity : BaseActivity<ActivityAboutMeBinding, NoViewModel>() {

    override fun a() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(c.layoutTitle.root).init()
        // The version comes from the app's own package info; flags 0 request only basic fields
        // such as versionName. For example, a versionName of x.y is shown as Vx.y.
        c.tvVersion.text = "V" + packageManager.getPackageInfo(packageName, 0).versionName
    }

    @OnViewClick(
        R.id.ic_back, R.id.rl_check_for_updates, R.id.rl_rating_apps, R.id.tv_privacy_policy,
        R.id.tv_user_agreement, R.id.rl_cancel_account
    )
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> finish()
            R.id.rl_check_for_updates, R.id.rl_rating_apps -> BaseRouter.jumpAppStore()
            R.id.tv_privacy_policy -> WebNavigator.openWeb(this, arpolicy)
            R.id.tv_user_agreement -> WebNavigator.openWeb(this, aragreement)
            R.id.rl_cancel_account -> {
                startActivity(Intent(this, CancelAccountActivity::class.java))
                ChangePageUtils.changeViewInAnim(this)
            }
        }
    }
}

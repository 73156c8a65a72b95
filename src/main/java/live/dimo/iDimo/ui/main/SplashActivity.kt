/*
 * Shows the launch screen. It colors the status bar and closes itself when a launcher intent
 * arrives in a task that already has other activities beneath it. Otherwise it sets the language,
 * loads network references, requests start settings for a stored user, and after 900 ms hands
 * control to ApiErrorCallback on the main thread.
 */
package live.dimo.iDimo.ui.main

import android.content.Intent
import callbacks.ApiErrorCallback
import com.jess.arms.base.BaseActivity
import app.callback.DelegatingConsumer
import live.dimo.iDimo.api.NetworkHelper
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.initLanguage
import live.dimo.iDimo.databinding.ActivitySplashBinding
import live.dimo.iDimo.ui.main.vm.SplashViewModel
import io.reactivex.Observable
import com.gyf.immersionbar.ImmersionBar
import java.util.concurrent.TimeUnit

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun a() {
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        val color = androidx.core.content.ContextCompat.getColor(this, 2131100501)
        immersionBar.barParams.statusBarColor = color
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
        // 不是任务根的启动器入口：交给路由解析后直接关闭
        if (!this.isTaskRoot) {
            val intent = intent
            if (intent != null){
                // Only a MAIN intent with the LAUNCHER category closes the splash early; any other
                // intent in a non-root task continues with the normal startup below.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == intent.action) {
                    BaseRouter.parseIntentData(intent)
                    finish()
                    return
                }
            }
        }

        initLanguage(this)

        // Runs for every launch that reaches this point, whether or not a user is stored.
        NetworkHelper.firstLoadRef()
        if (UserDataCenter.getAppUserInfo() != null){
            // Start settings are requested only when a stored user exists.
            ConfigService.getInstance().getStartSetting(0L, true, null)
        }

        // The 900 ms timer delivers on the Android main thread, so the callback may touch views;
        // its disposable is handed to e.
        val disposable = Observable.timer(900, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(DelegatingConsumer(ApiErrorCallback(this, 3), 14))
        d.e(disposable)
    }
}

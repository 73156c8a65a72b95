/*
 * Signs a user in through the union login endpoint and moves the app from the login screens to the
 * next page. doLogin builds a LoginRequest, runs userLogin through two flatMap steps on an
 * IO-to-main Rx chain and hands the outcome to result consumers. facebookLogin and verifyThenLogin
 * both end in doLogin while skipConfigLoad is true. handleLoginResponse then closes the shared
 * loading dialog, stores the user, posts the login event, finishes the activity stack and opens
 * either the main page or the registration page.
 */
package live.dimo.iDimo.ui.main.vm

import app.dispatch2.DispatchCallback
import stack.ActivityStack
import utils.ActivityUtils
import android.app.Dialog
import android.content.Intent
import android.view.View
import callbacks.FacebookStateMapper
import callbacks.LoginResultAction
import callbacks.LoginResultConsumer
import callbacks.ViewClickAction
import com.jess.arms.vm.BaseViewModel
import app.callback.DelegatingConsumer
import loading.DialogHolder
import dispatch.DispatchLambda
import dispatch.DoFinallyAction
import factory.LazyValueFactory
import flow.GiftResultFunction
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.api.network.LoginApi
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToastLong
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.ui.main.LoginBaseActivity
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.main.RegisterInfoActivity
import app.chat.ui.ClickDispatcher
import org.simple.eventbus.EventBus

class LoginBaseViewModel : BaseViewModel() {
    /**
     * Created on first access from LazyValueFactory and cast to LoginApi; a value of another type
     * fails the cast at that first access.
     */
    val loginApi: LoginApi by lazy {
        LazyValueFactory(20).invoke() as LoginApi
    }

    val loginUnionApi: LoginUnionApi by lazy {
        LazyValueFactory(21).invoke() as LoginUnionApi
    }

    /**
     * Fixed at true, so handleLoginResponse skips ConfigService.loadConfig and facebookLogin takes
     * the doLogin path.
     */
    val skipConfigLoad = true

    /**
     * Phone logins verify the account through the union login first (verifyThenLogin), like the
     * social logins while skipConfigLoad holds; otherwise they call the phone login endpoints
     * directly.
     */
    val needVerify: Boolean
        get() = skipConfigLoad

    /**
     * code/user/login verifies the phone account ([type] MOBILE_PWD or MOBILE_SMS, [secret] the
     * password or code), then the union login signs it in.
     */
    fun verifyThenLogin(view: View, account: String, type: String, secret: String) {
        doLogin(view, account, type, secret)
    }

    fun facebookLogin(view: View, accessToken: String) {
        // The access token becomes doLogin's validParam, with type FACEBOOK and an empty
        // unionCode.
        if (skipConfigLoad) {
            doLogin(view, accessToken, "FACEBOOK", "")
        } else {
            view.isClickable = false
            e(
                loginApi.getFacebookState()
                    .flatMap(FacebookStateMapper(this, accessToken, 1))
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally(DoFinallyAction(3, view))
                    .subscribe(
                        DelegatingConsumer(LoginResultAction(this, 7), 29),
                        DelegatingConsumer(LoginResultAction(this, 0), 20)
                    )
            )
        }
    }

    /**
     * Shows the loading dialog and disables the view before the request. The same ViewClickAction
     * goes to both the success and the error consumer, so either outcome reaches it. Null
     * arguments are sent to userLogin as empty strings.
     */
    fun doLogin(view: View, validParam: String?, type: String?, unionCode: String?) {
        DialogHolder.showLoading()
        view.isClickable = false
        val finishAction = ViewClickAction(0, view)
        val loginRequest = LoginRequest().apply {
            this.type = type
            this.unionCode = unionCode
        }
        // Mutable holders shared by GiftResultFunction and LoginResultConsumer, so a value set in
        // an earlier flatMap step can reach the final consumer.
        val invitedArea = Ref.IntRef()
        val infoWrapper = Ref.ObjectRef<Any?>()

        // The two flatMap steps run in order after userLogin answers, before the result is moved
        // to the main thread.
        e(
            loginUnionApi.userLogin(loginRequest.type ?: "", validParam ?: "", unionCode ?: "")
                .flatMap(GiftResultFunction(invitedArea, this, loginRequest, infoWrapper))
                .flatMap(ClickDispatcher(2, loginRequest, this))
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally(DispatchCallback(12))
                .subscribe(
                    DelegatingConsumer(LoginResultConsumer(invitedArea, finishAction, loginRequest, infoWrapper, this), 25),
                    DelegatingConsumer(DispatchLambda(2, finishAction, this), 26)
                )
        )
    }

    /**
     * Each call first dismisses and drops the shared loading dialog, so it also closes on failure.
     * A failed wrapper only shows its errorMessage, and null data ends the call after that.
     */
    fun handleLoginResponse(wrapper: BaseResponseWrapper<*>) {
        val dialog: Dialog? = DialogHolder.dialog
        if (dialog != null) {
            // Any exception from dismiss is printed and does not stop the login handling.
            try {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        DialogHolder.dialog = null

        if (!wrapper.success) {
            showToastLong(wrapper.errorMessage)
            return
        }

        val appUserInfo = wrapper.data as AppUserInfo? ?: return

        // 1. 更新全局用户数据
        UserDataCenter.login(appUserInfo)

        // 2. 加载全局配置
        if (!skipConfigLoad) ConfigService.getInstance().loadConfig()

        // 3. 发送事件总线
        EventBus.getDefault().post(appUserInfo, "tag_login_success")

        // 4. 获取当前依然活跃的 Activity 上下文
        val currentActivity = ActivityStack.getInstance().currentActivity()

        // 5. 清理 LoginBaseActivity 和它下面的页面
        val stack = ActivityStack.getInstance().activities()
        // currentActivity was read before this loop, so the page switch below still has a context
        // after every stacked activity is finished. LoginBaseActivity instances also get
        // beforeFinish and the bottom exit animation.
        for (activity in stack) {
            if (activity is LoginBaseActivity) {
                ActivityUtils.beforeFinish(activity)
                activity.finish()
                ChangePageUtils.changeViewOutAnimBottom(activity)
            } else {
                activity.finish()
            }
        }

        // 6. 执行页面跳转 (使用当前依然存在的 currentActivity)
        currentActivity?.let { activity ->
            if (appUserInfo.sex == null || appUserInfo.sex != 0) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                ChangePageUtils.changeViewInAnim(activity)
            } else {
                activity.startActivity(Intent(activity, RegisterInfoActivity::class.java))
                ChangePageUtils.changeViewInAnim(activity)
            }
        }
    }
}

/*
 * Runs the start screen that offers Facebook, Google and account login. initView logs the user
 * out, requests the start settings and wires the Facebook SDK to callbackManager; the settings
 * come back through the event-bus subscriber getStartSetting, which can hide account login. In
 * onViewClick, both social logins are blocked until the privacy box is checked. Their results
 * return through onActivityResult, which feeds callbackManager first.
 */
package live.dimo.iDimo.ui.main

import recycler.support.RefreshListener
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import app.ui.listener.CommandRunnable
import app.ui.listener.RefreshLoadMoreListener
import app.ui.listener.TouchListener
import stack.ActivityStack
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.jess.arms.base.BaseActivity
import java.util.Arrays
import loading.DialogHolder
import com.facebook.CallbackManager
import web.WebNavigator
import live.dimo.iDimo.R
import live.dimo.iDimo.api.google.GoogleLoginManager
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityLoginBinding
import live.dimo.iDimo.entity.common.StartSetting
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel
import effects.ViewAnimUtils
import ok.PrefsManager
import org.simple.eventbus.Subscriber
import utils.ActivityUtils
import com.gyf.immersionbar.ImmersionBar

/**
 * 开始页面
 */
class LoginBaseActivity : BaseActivity<ActivityLoginBinding, LoginBaseViewModel>() {
    /**
     * Created in initView, handed every activity result and unregistered in onDestroy. It is null
     * only before initView runs.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Request code given to the Google sign-in and matched in onActivityResult to re-enable the
     * button and read the result.
     */
    val googleRequestCode = 9002

    override fun initView() {

        ImmersionBar.with(this).run {
            barParams.statusBarColor = 0
            statusBarDarkFont(true)
            init()
        }

        callbackManager = CallbackManager.Factory.create()
        // Uses the installed Facebook app when present and falls back to the web dialog otherwise.
        LoginManager.Companion.getInstance().run {
            setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
        }
        LoginManager.Companion.getInstance().registerCallback(
            callbackManager,
            RefreshLoadMoreListener(this, 0)
        )
        UserDataCenter.logout()

        ConfigService.getInstance().getStartSetting(0L, false, null)
        binding.llAccountLogin.post(CommandRunnable(this, 0))

        GlobalParameter.devInfo = null
        //点击区域
        TouchListener(0).run {
            binding.clRoot.setOnTouchListener(this)
            binding.llFacebookLogin.setOnTouchListener(this)
            binding.llGoogleLogin.setOnTouchListener(this)
            binding.cbPrivacy.setOnTouchListener(this)
        }
    }

    @Subscriber(tag = "getStartSetting")
    fun getStartSetting(setting: StartSetting?) {
        // Only the exact string true hides account login; a null setting or any other value leaves
        // it as it is. INVISIBLE keeps the view's space in the layout.
        setting?.let {
            if (it.accountLoginDisable == "true") {
                binding.llAccountLogin.visibility = View.INVISIBLE
            }
        }
    }

    @OnViewClick(
        R.id.llFacebookLogin,
        R.id.llGoogleLogin,
        R.id.llAccountRegister, R.id.tvUserAgreement,
        R.id.tvPrivacyPolicy, R.id.llAccountLogin, R.id.cbPrivacy
    )
    fun onViewClick(view: View) {

        // The invite code is saved whenever the privacy box reads as checked and getCopyCode gives
        // a positive number. Zero or less saves nothing.
        if (view.id == R.id.cbPrivacy) {
            if ((view as CheckBox).isChecked) {
                GlobalParameter.getCopyCode(this).let {
                    if (it > 0)
                        PrefsManager.getInstance().saveLong(it, "inviteCode")
                }
            }
        }
        when (view.id) {
            R.id.llFacebookLogin, R.id.llGoogleLogin -> {

                // An empty or missing signPath only triggers a new settings request; the login
                // below goes on without waiting for it.
                val data = GlobalParameter.signPath
                if (data == null || data.isEmpty())
                    ConfigService.getInstance().getStartSetting(0L, false, null)


                if (!binding.cbPrivacy.isChecked) {
                    ViewAnimUtils.shake(binding.llPrivacyPolicy)
                    return
                }
            }
            else -> {

            }

        }
        when (view.id) {
            R.id.llAccountLogin -> {
                startActivity(Intent(this, LoginPswActivity::class.java))
                ChangePageUtils.changeViewInAnim(this)
            }
            R.id.tvUserAgreement -> {
                val url = "https://www.liveapp.example/web/aragreement.html"
                WebNavigator.openWeb(this, url, null, 28)
            }
            R.id.tvPrivacyPolicy -> {
                val url = "https://www.liveapp.example/web/arpolicy.html"
                WebNavigator.openWeb(this, url, null, 28)
            }
            R.id.llFacebookLogin -> {


                // While the first_fb_login_token flag is unset or true, a tap clears the cached
                // token and sets the flag to false, so that tap always goes through the SDK. Later
                // taps may reuse a cached token.
                var accessToken: AccessToken? = null
                //首次点击时不使用本地缓存的accessToken
                if (PrefsManager.getInstance().prefs.getBoolean(
                        "first_fb_login_token",
                        true
                    )
                ) {
                    AccessToken.setCurrentAccessToken(null)
                    PrefsManager.getInstance().prefs.edit().putBoolean(
                        "first_fb_login_token",
                        false
                    ).apply()
                } else {
                    accessToken = AccessToken.getCurrentAccessToken()
                }

                // A cached, unexpired token goes straight to the view model's facebookLogin
                // without any SDK screen.
                if (accessToken != null && !accessToken.isExpired) {
                    //本地accessToken不为null 且未失效 不需要走授权直接 用本地token向服务器请求登录
                    (viewModel as LoginBaseViewModel).facebookLogin(view, accessToken.token)
                } else {
                    // The button is disabled so repeated taps don't start a second SDK login.
                    view.isClickable = false
                    //走SDK
                    LoginManager.Companion.getInstance().run {
                        val permission = Arrays.asList("public_profile", "email")
                        // Throws a FacebookException before logInWithReadPermissions if any listed
                        // permission is a publish or manage permission.
                        for (item in permission) {
                            if (LoginManager.Companion.isPublishPermission(item)) {
                                throw FacebookException("Cannot pass a publish or manage permission ($item) to a request for read authorization")
                            }
                        }
                        logInWithReadPermissions(this@LoginBaseActivity, permission)
                    }
                }

            }
            R.id.llGoogleLogin -> {
                view.isClickable = false
                DialogHolder.reset()
                GoogleLoginManager.getGoogleIdToken(this, googleRequestCode)
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Exceptions from the Facebook callback are printed and swallowed, so the request-code
            // checks below still run for every result.
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1001 with RESULT_OK closes this screen with the bottom exit animation.
        // Other results for 1001 are ignored.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            ActivityUtils.beforeFinish(this)
            finish()
            ChangePageUtils.changeViewOutAnimBottom(this)
        } else if (requestCode == googleRequestCode) {
            binding.llGoogleLogin.isClickable = true
            GoogleLoginManager.handleSignInResult(data, RefreshListener(this, 6))
        }
    }

    var lastBackPressTime = 0L

    /**
     * Example: a press at 10000 ms with last 0 gives 10000 > 2000, so a toast shows and last
     * becomes 10000. A press at 11500 gives 1500, so the app exits, while one at 12500 gives 2500
     * and only shows the toast again. A gap of exactly 2000 exits.
     */
    override fun onBackPressed() {

        System.currentTimeMillis().let {
            if (it - lastBackPressTime > 2000) {
                showToast(resources.getString(R.string.string_click_exit))
                lastBackPressTime = it
            } else {
                ActivityStack.getInstance().exitApp()
            }

        }
    }

    //释放FB 资源
    override fun onDestroy() {
        LoginManager.Companion.getInstance()
        // Detaches the callback registered in initView from the shared LoginManager.
        LoginManager.getInstance().unregisterCallback(callbackManager)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /** Read before the login screen is opened after a logout (it loads this class). */
        const val initMarker = 0
    }
}

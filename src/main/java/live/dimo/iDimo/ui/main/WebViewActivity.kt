/*
 * Shows a web page inside the app for a URL passed in the "url" extra. The URL is trimmed and run
 * through ImageUrlConfig.getGlobalUrl, and the screen closes with a toast when the result is
 * empty. Other extras adjust behaviour: "loadCurrentPage" turns off history navigation, "addLog"
 * attaches a log view, and "closeRefresh" disables pull to refresh. Both the back key and the back
 * icon first try to step back through the web view's history through goBackIfPossible and close
 * the screen only when that returns false. Pause, resume and destroy are passed on to
 * WebViewUtils, and activity results are passed to chromeClient.
 */
package live.dimo.iDimo.ui.main

import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.callback.DelegatingConsumer
import app.dialog.ConfirmDialog
import app.ui.listener.CommandRunnable
import app.ui.listener.LazyProvider
import app.ui.listener.ProgressChromeClient
import callbacks.ApiErrorCallback
import com.jess.arms.base.BaseActivity
import dispatch.DispatchLambda
import handler.ItemClickHandler
import java.util.concurrent.TimeUnit
import live.dimo.iDimo.R
import live.dimo.iDimo.app.socket.PrintLog
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.common.webControl.SuperJSApi
import live.dimo.iDimo.common.webControl.WebViewUtils
import live.dimo.iDimo.databinding.ActivityWebViewBinding
import live.dimo.iDimo.ui.main.vm.SplashViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.gyf.immersionbar.ImmersionBar
import strings.StringResUtils
import utils.ActivityUtils

class WebViewActivity : BaseActivity<ActivityWebViewBinding, SplashViewModel>() {
    /**
     * Defaults to empty, so a missing "url" extra leads to the empty check in setup, which closes
     * the screen.
     */
    var url: String = ""
    var originalUrl: String? = null
    var loadCurrentPage = false
    /**
     * Null when the "addLog" extra is absent; the checks compare with true, so null counts as off.
     */
    var addLogEnabled: Boolean? = null
    var chromeClient: ProgressChromeClient? = null

    @Suppress("UNCHECKED_CAST")
    val jsApi: SuperJSApi by lazy(LazyProvider(this, 1) as () -> SuperJSApi)

    override fun a() {
        val titleRoot = (c as ActivityWebViewBinding).layoutTitle.root
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            titleBar(titleRoot)
            init()
        }
        intent?.also { intent ->
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url") ?: ""
            }
            if (intent.hasExtra("originalUrl")) {
                originalUrl = intent.getStringExtra("originalUrl")
            }
            if (intent.hasExtra("cookie")) {
                intent.getStringExtra("cookie")
            }
            // Stays false unless the extras carry true for this key.
            intent.extras?.also { extras ->
                loadCurrentPage = extras.getBoolean("loadCurrentPage", false)
            }
        }
        url = ImageUrlConfig.getGlobalUrl(url.trim())
        // With an empty URL the screen hides the keyboard and finishes; the return keeps the rest
        // of the setup from running.
        if (url.isEmpty()) {
            showToast(R.string.get_url_failed)
            ActivityUtils.hideKeyboard(this)
            finish()
            return
        }
        (c as ActivityWebViewBinding).refreshLayout.setColorSchemeColors(
            resources.getColor(
                R.color.sub_color
            )
        )
        (c as ActivityWebViewBinding).refreshLayout.setOnRefreshListener(
            ItemClickHandler(this, 15)
        )
        // Queued on the UI thread, so it runs only after this setup has returned.
        window.decorView.post(CommandRunnable(this, 4))
        intent?.also {
            it.extras?.also { extras ->
                if (extras.containsKey("addLog")) {
                    // The same flag later decides whether PrintLog is released in onDestroy.
                    addLogEnabled = extras.getBoolean("addLog", false)
                    if (addLogEnabled == true) {
                        PrintLog.getInstance().addLogView(
                            this@WebViewActivity,
                            (c as ActivityWebViewBinding).root
                        )
                    }
                }
                if (extras.containsKey("closeRefresh")) {
                    // Only an explicit true disables pull to refresh; a missing key or false
                    // leaves it on.
                    if (extras.getBoolean("closeRefresh", false)) {
                        (c as ActivityWebViewBinding).refreshLayout.isEnabled = false
                    }
                }
            }
        }
    }

    /**
     * 优先 WebView 回退
     *
     * @return 是否处理了回退事件
     */
    fun goBackIfPossible(): Boolean {
        // Returns false when loadCurrentPage is set, when the web view has no URL yet, or when
        // there is no history, which lets callers close the screen. Only otherwise does it go back
        // and report true.
        if (loadCurrentPage) {
            return false
        }
        if (TextUtils.isEmpty((c as ActivityWebViewBinding).webView.url)) {
            return false
        }
        if ((c as ActivityWebViewBinding).webView.canGoBack()) {
            (c as ActivityWebViewBinding).webView.goBack()
            return true
        } else {
            return false
        }
    }

    /**
     * 重新加载 WebView 页面资源
     */
    fun reloadPage() {
        (c as ActivityWebViewBinding).webView.reload()
        with(d) {
            // Reloads right away, then starts a 6-second timer that is delivered on the main
            // thread.
            Observable.timer(6L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    DelegatingConsumer(ApiErrorCallback(this@WebViewActivity, 4), 15)
                ).also { disposable ->
                    e(disposable)
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only once a chrome client has been assigned.
        if (chromeClient != null) {
            chromeClient!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // Reading the lazy jsApi here creates it if it was never used. The web view and log view
        // are torn down before super.onDestroy.
        jsApi.onDestroy()
        WebViewUtils.webViewOnDestroy((c as ActivityWebViewBinding).webView)
        if (addLogEnabled == true) {
            PrintLog.getInstance().release()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down of back is intercepted. Returning true after a history step keeps the
        // default handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (goBackIfPossible()) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        WebViewUtils.webViewOnPause((c as ActivityWebViewBinding).webView)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10317) {
            // Shows a hint dialog when the permission was denied
            if (grantResults.size == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                val dialog = ConfirmDialog(this)
                dialog.apply {
                    content = StringResUtils.getString(R.string.app_alert)
                    onConfirm = DispatchLambda(1, this@WebViewActivity, dialog)
                }
                dialog.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        WebViewUtils.webViewOnResume((c as ActivityWebViewBinding).webView)
    }


    @OnViewClick(
        value = [
            R.id.ic_back
        ]
    )
    fun onViewClick(view: View) {
        if (view.id == R.id.ic_back) {
            // Works like the back key, but also hides the keyboard before finishing.
            if (goBackIfPossible().not()) {
                ActivityUtils.hideKeyboard(this)
                finish()
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0

        /** Opens [url] in this in-app web page. */
        @JvmStatic
        fun openWebPage(activity: android.app.Activity, url: String) {
            // Only "url" is set, so the other extras take their defaults: history back enabled,
            // refresh on and no log view.
            activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("url", url))
        }
    }
}

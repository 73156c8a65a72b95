/*
 * Bottom sheet hosting a WebView for a UrlParams target. initView first checks for a host activity
 * and params. It then applies display options from the params' extras and wires the refresh
 * layout, AdvWebViewClient, a progress chrome client and a JavaScript bridge. Finally it loads the
 * URL with an optional referer header. resolveActivity supplies the activity to all of these, and
 * the lifecycle overrides forward pause, resume and destroy to the WebView and the bridge.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback4.CallbackDispatcher
import java.util.concurrent.TimeUnit
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.webControl.SuperJSApi
import live.dimo.iDimo.common.webControl.WebViewUtils
import live.dimo.iDimo.databinding.ActivityWebViewBinding
import live.dimo.iDimo.entity.common.UrlParams
import qi.ImageLoadCallback
import stack.ActivityStack
import density.DensityUtils
import app.ui.listener.ProgressChromeClient

class WebViewDialog : BaseBottomSheet() {

    /**
     * Built on first access, which in initView is the addJavascriptInterface call, so it uses the
     * activity resolved by then.
     */
    private val jsBridge: SuperJSApi by lazy { SuperJSApi(resolveActivity(), binding.webView) }
    private var reloadTimer: io.reactivex.disposables.Disposable? = null
    lateinit var binding: ActivityWebViewBinding
    var hostActivity: Activity? = null
    var loadCurrentPage = false
    var params: UrlParams? = null

    override fun initView(view: View) {
        // Without an activity or params there is nothing to show, so the sheet closes before
        // touching the WebView.
        resolveActivity() ?: run {
            dismiss()
            return
        }
        val webViewParams = params
        if (webViewParams == null) {
            dismiss()
            return
        }
        var bgParams = false
        webViewParams.extras?.let { b ->
            loadCurrentPage = b.getBooleanExtra("loadCurrentPage", false)
            val extra = b.getStringExtra("extra")
            if (extra?.contains("goneTitle") == true) {
                binding.layoutTitle.root.visibility = View.GONE
            }
            bgParams = extra?.contains("bgBlack") == true
        }
        // With bgBlack, the root becomes a half-transparent backdrop that closes on tap, and only
        // the content area is sized. Otherwise the root itself is sized. Either way the height is
        // 82% of the screen height; for example, 2000 px gives 1640.
        if (bgParams) {
            binding.rlRoot.setOnClickListener(CloseOrBackClickListener(this, 0))
            binding.rlRoot.setBackgroundColor(Color.parseColor("#80000000"))
            binding.nonVideoLayout.layoutParams.height =
                (DensityUtils.screenHeight(resolveActivity()) * 0.82f).toInt()
        } else {
            binding.rlRoot.layoutParams.height =
                (DensityUtils.screenHeight(resolveActivity()) * 0.82f).toInt()
        }
        binding.refreshLayout.let {
            it.setColorSchemeColors(resources.getColor(R.color.color_7d5ff7))
            it.setOnRefreshListener(ImageLoadCallback(this, 17))
        }
        binding.webView.let {
            val wvc = AdvWebViewClient(this).apply {
                setLoadCache(true)
            }
            it.webViewClient = wvc
            val chrome = ProgressChromeClient(this, resolveActivity())
            it.webChromeClient = chrome
            WebViewUtils.settingWebView(it)
            it.addJavascriptInterface(jsBridge, "WebViewJavascriptBridge")
            val headers = HashMap<String, String>()
            // Set only when the params carry an original URL, which is the case when
            // AdvWebViewClient opens a nested sheet from a page.
            webViewParams.originalUrl?.let { headers["referer"] = it }
            it.loadUrl(
                WebViewUtils.urlAppendParams(ImageUrlConfig.getGlobalUrl(webViewParams.mUrl?.trim())),
                headers
            )
        }
        binding.layoutTitle.icBack.setOnClickListener(
            CloseOrBackClickListener(this, 1)
        )
    }

    fun resolveActivity(): Activity? {
        if (null == hostActivity) {
            // Falls back to the top of the activity stack and caches the result, so later calls
            // return the same activity.
            hostActivity = ActivityStack.getInstance().getTopActivity()
        }
        // Dismisses when no activity can be found, but still returns the null to the caller.
        hostActivity ?: dismiss()
        return hostActivity
    }

    fun reloadPage() {
        binding.webView.reload()
        // Disposing the previous timer keeps repeated reloads from queuing several pending
        // 6-second callbacks.
        reloadTimer?.dispose()
        reloadTimer = io.reactivex.Observable.timer(6L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                ResultConsumer(CallbackDispatcher(this, 26), 7)
            )
    }

    fun stopRefresh() {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned only here, and every other method reads it, so none of them may run
        // before onCreateView.
        binding = ActivityWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        jsBridge.onDestroy()
        // Cancels any pending reload timer so it cannot fire after the sheet is gone.
        reloadTimer?.dispose()
        WebViewUtils.webViewOnDestroy(binding.webView)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        WebViewUtils.webViewOnPause(binding.webView)
    }

    override fun onResume() {
        super.onResume()
        WebViewUtils.webViewOnResume(binding.webView)
    }
}

package app.ui.listener

import android.view.View
import app.chatroom3.WebViewClientImpl
import app.record.ButtonBarHolder
import app.ui.helper.GiftMarqueeManager
import io.rong.imlib.model.MessageContent
import com.google.android.material.appbar.CollapsingToolbarLayout
import live.dimo.iDimo.ui.me.LevelCharmActivity
import live.dimo.iDimo.ui.me.LevelGiftTaskActivity
import live.dimo.iDimo.ui.me.LevelRichActivity
import live.dimo.iDimo.ui.me.MemberRecordActivity
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.webControl.WebViewUtils
import live.dimo.iDimo.databinding.ActivityWebViewBinding
import live.dimo.iDimo.ui.main.WebViewActivity
import live.dimo.iDimo.ui.main.LoginBaseActivity
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.main.RegisterInfoActivity

/**
 * Shared runnable; [kind] picks the screen step it runs and [owner] is that screen.
 * Kind 0: once LoginBaseActivity is laid out, the start settings stored from an earlier run decide
 * whether account login shows (the fresh ones arrive later through the "getStartSetting" event).
 * Kind 2: once MainActivity has built its tabs, the first tab (Home) shows.
 * Kind 3: once RegisterInfoActivity is laid out, its confirm button follows the prefilled fields.
 * Kind 4: WebViewActivity's page: web settings, clients, the JS bridge, then the url loads (with
 * the original url as referer).
 */
class CommandRunnable(private val owner: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (owner as LoginBaseActivity).getStartSetting(LitePalUtil.getStartSetting())
            2 -> (owner as MainActivity).selectTab(0)
            3 -> (owner as RegisterInfoActivity).updateConfirmButton()
            4 -> {
                val activity = owner as WebViewActivity
                val webView = (activity.c as ActivityWebViewBinding).webView
                WebViewUtils.settingWebView(webView)
                webView.webViewClient = WebViewClientImpl()
                val chromeClient = ProgressChromeClient(activity, activity)
                activity.chromeClient = chromeClient
                webView.webChromeClient = chromeClient
                webView.addJavascriptInterface(activity.jsApi, "WebViewJavascriptBridge")
                val headers = HashMap<String, String>()
                activity.originalUrl?.let { headers["referer"] = it }
                webView.loadUrl(WebViewUtils.urlAppendParams(activity.url), headers)
            }
            // The level screens, once laid out: the collapsed app bar keeps the toolbar below the
            // status bar
            15 -> (owner as LevelCharmActivity).binding.run { keepToolbar(toolbarLayout, includeBaseToolbar.toolbar) }
            16 -> (owner as LevelGiftTaskActivity).binding.run { keepToolbar(toolbarLayout, includeBaseToolbar.toolbar) }
            17 -> (owner as LevelRichActivity).binding.run { keepToolbar(toolbarLayout, includeBaseToolbar.toolbar) }
            // MemberRecordActivity, once laid out: the empty view shows only while no member is listed
            18 -> (owner as MemberRecordActivity).run { (emptyView.value as ButtonBarHolder).show(mAdapter.data.isEmpty()) }
            // Kind 23: a marquee message taken off GiftMarqueeManager's queue away from the main thread
            23 -> GiftMarqueeManager.showMessage(owner as MessageContent)
            else -> throw IllegalArgumentException("CommandRunnable kind $kind")
        }
    }
}

private fun keepToolbar(layout: CollapsingToolbarLayout, toolbar: View) {
    layout.minimumHeight = toolbar.bottom
}

package app.ui.listener

import android.app.Activity
import android.view.View
import android.webkit.WebView
import app.dialog.WebViewDialog
import live.dimo.iDimo.common.webControl.SuperChromeClient
import live.dimo.iDimo.databinding.ActivityWebViewBinding
import live.dimo.iDimo.ui.main.WebViewActivity

/**
 * The chrome client of an in-app web page ([owner]: WebViewActivity or WebViewDialog): the
 * progress bar follows the page load, the pull-to-refresh spinner stops once the page is loaded,
 * and on WebViewActivity the page title becomes the screen title.
 */
class ProgressChromeClient(private val owner: Any, activity: Activity?) : SuperChromeClient(activity) {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        when (owner) {
            is WebViewActivity -> {
                val binding = owner.c as ActivityWebViewBinding
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
                if (newProgress >= 100) binding.refreshLayout.isRefreshing = false
            }
            is WebViewDialog -> if (newProgress >= 100) owner.stopRefresh()
        }
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        if (owner is WebViewActivity && !title.isNullOrEmpty() && !title.startsWith("http")) {
            (owner.c as ActivityWebViewBinding).layoutTitle.commonTitle.text = title
        }
    }
}

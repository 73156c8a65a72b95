/*
 * Handles navigation inside a WebViewDialog's page. App-scheme links are decoded into an advert
 * action and handed to BaseRouter. Ordinary URLs either load in place, reload the current page, or
 * open another stacked WebViewDialog, depending on the dialog's loadCurrentPage flag and its
 * current URL. Each finished page load also ends the dialog's pull-to-refresh spinner.
 */
package app.dialog

import utils.ActivityUtils
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import java.net.URLDecoder
import java.util.regex.Pattern
import json.JsonUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.webControl.SuperViewClient
import live.dimo.iDimo.entity.common.UrlParams
import live.dimo.iDimo.entity.home.ListAdvResp

class AdvWebViewClient(private val dialog: WebViewDialog) : SuperViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs after every finished load, including pull-to-refresh reloads, so the spinner stops
        // once content arrives.
        dialog.stopRefresh()
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, s: String?): Boolean {
        if (s != null) {
            // app links carry a URL-encoded advert action right after the scheme
            if (s.startsWith("livedimo://")
            ) {
                try {
                    val tag = "livedimo://|\\?"
                    val tel = Pattern.compile(tag)
                    val ss2 = s.split(tel)
                    val split = ss2[1]
                    val s2 = URLDecoder.decode(split, "UTF-8")
                    val objBean: ListAdvResp? = JsonUtils.fromJson(s2, ListAdvResp::class.java)
                    if (objBean != null) {
                        BaseRouter.startAdvAction(objBean)
                        val activity = dialog.resolveActivity()
                        if (activity != null) {
                            ActivityUtils.finishActivity(activity)
                        }
                        dialog.dismiss()
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Even when decoding or parsing fails, the link is consumed, so the WebView never
                // tries to load the custom scheme.
                return true
            }
            if (dialog.loadCurrentPage) {
                dialog.binding.webView.loadUrl(s)
            } else {
                if (dialog.binding.webView.url == s) {
                    dialog.binding.webView.reload()
                } else {
                    ImageLoader.cacheTime = 0
                    val activity = dialog.resolveActivity()
                    if (activity is FragmentActivity) {
                        val fragment = WebViewDialog()
                        fragment.hostActivity = activity
                        // The new sheet receives the target link together with the URL of the page
                        // it was opened from.
                        fragment.params = UrlParams(s, dialog.binding.webView.url)
                        fragment.show(activity.supportFragmentManager, null)
                    }
                }
            }
        }
        // Returning true for every URL, null included, means the WebView never navigates by
        // itself; every load goes through the branches above.
        return true
    }
}

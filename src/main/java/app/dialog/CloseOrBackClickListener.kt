/*
 * Handles a WebViewDialog's close and back taps, either moving the embedded web view back one page
 * or hiding the keyboard and dismissing the dialog.
 */
package app.dialog

import android.text.TextUtils
import android.view.View
import utils.ActivityUtils

// action 0 always closes; any other value first steps back in the web view history
class CloseOrBackClickListener(val dialog: WebViewDialog, val action: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        dialog.resolveActivity()
            ?.let { ActivityUtils.hideKeyboard(it) }
        dialog.dismiss()
      }
      else -> {
        // With loadCurrentPage set, an empty URL or no back history, control falls through to the
        // dismissal below.
        if (!dialog.loadCurrentPage) {
          if (!TextUtils.isEmpty(dialog.binding.webView.url)) {
            if (dialog.binding.webView.canGoBack()) {
              dialog.binding.webView.goBack()
              return
            }
          }
        }
        dialog.resolveActivity()
            ?.let { ActivityUtils.hideKeyboard(it) }
        dialog.dismiss()
      }
    }
  }
}

/*
 * Reacts to a Boolean outcome from a bottom-sheet action. When it is true, it shows a success
 * toast, dismisses the sheet and calls UserDataApi.getAssert() to reload the user's assets; when
 * it is false, nothing happens. The kind value only picks a branch, and all three branches run the
 * same steps.
 */
package app.callbacks

import app.dialog.BottomSheetDialog
import live.dimo.iDimo.R
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.ui.me.DressUpActivity
import live.dimo.iDimo.ui.me.MyWalletActivity

class AssetRefreshCallback(val dialog: BottomSheetDialog, val kind: Int) : (Boolean) -> Unit {
  override fun invoke(result: Boolean) {
    when (kind) {
      0 -> {
        val defaultValue = DressUpActivity.defaultValue
        if (result) {
          showToast(R.string.success)
          dialog.dismiss()
          UserDataApi.getAssert()
        }
      }
      1 -> {
        val defaultPageType = MyWalletActivity.DEFAULT_PAGE_TYPE
        if (result) {
          showToast(R.string.success)
          dialog.dismiss()
          UserDataApi.getAssert()
        }
      }
      else -> {
        if (result) {
          showToast(R.string.success)
          dialog.dismiss()
          UserDataApi.getAssert()
        }
      }
    }
  }
}

/*
 * Fills the dress-up screen from two kinds of results. Kind 0 takes an asset record and writes its
 * totals into activity.c, cast to ActivityDressUpBinding. Any other kind takes a description list
 * and shows it in a left-aligned confirm dialog that has no cancel button.
 */
package app.callbacks

import android.view.Gravity
import app.dialog.ConfirmDialog
import format.NumberFormatUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ActivityDressUpBinding
import live.dimo.iDimo.entity.common.DescriptionVO
import live.dimo.iDimo.entity.user.AppUserAssert
import live.dimo.iDimo.ui.me.DressUpActivity
import strings.StringResUtils

class DressUpDataCallback(val activity: DressUpActivity, val kind: Int) : (Any?) -> Unit {
  override fun invoke(result: Any?) {
    when (kind) {
      0 -> {
        val assetRes = result as AppUserAssert?
        val defaultValue = DressUpActivity.defaultValue
        // A null asset leaves both text views as they were; inside, a null exp or expExpireToday
        // is formatted as 0.0.
        if (assetRes != null) {
          (activity.c as ActivityDressUpBinding).tvCreditsValue.text =
            NumberFormatUtils.formatDecimal(1, assetRes.exp?.toDouble() ?: 0.0)
          val aseetTxt = NumberFormatUtils.formatDecimal(1, assetRes.expExpireToday?.toDouble() ?: 0.0)
          (activity.c as ActivityDressUpBinding).tvExpire.text =
            "${StringResUtils.getString(R.string.gold_expired_tip)} $aseetTxt"
        }
      }
      else -> {
        val dialogTipValue = result as List<DescriptionVO>?
        val defaultValue = DressUpActivity.defaultValue

        // Only the first description is used. A null or empty list, or empty content, gives null,
        // and a missing title becomes empty, so title null with content "B" gives two line breaks
        // followed by "B".
        val desObj = if (dialogTipValue.isNullOrEmpty() || dialogTipValue[0].content.isNullOrEmpty()) null else "${dialogTipValue[0].title ?: ""}\n\n${dialogTipValue[0].content}"
        // When there is no usable description, the dialog shows the nothing string instead.
        val dialogTip = if (desObj.isNullOrEmpty()) StringResUtils.getString(R.string.nothing) else desObj

        val confirmDialog = ConfirmDialog(activity)
        confirmDialog.title = StringResUtils.getString(R.string.dress_up)
        confirmDialog.showCancel = false
        confirmDialog.content = dialogTip
        confirmDialog.contentGravity = Gravity.START
        confirmDialog.cancelable = false
        confirmDialog.show()
      }
    }
  }
}

package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import live.dimo.iDimo.databinding.LoadingDialogMdBinding

/**
 * A spinner over [activity] while a request runs; only its request's result dismisses it.
 */
class LoadingDialog(val activity: Activity) : Dialog(activity) {

    val binding: LoadingDialogMdBinding = LoadingDialogMdBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}

/*
 * Shows a centered CP result dialog whose header layout depends on isTopResult and whose two
 * portrait slots are filled through the portraitBinder callback. createView inflates the binding
 * that bindViews later reads. The caller-set fields isTopResult, portraitBinder and title must be
 * assigned before bindViews runs, because it reads them only once.
 */
package app.dialog

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.callbacks.CpResultDialogCallback
import app.image.ImageLoader
import app.chat.ui.ActivityClickListener
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.databinding.DialogCpResultBinding
import density.DensityUtils

class CpResultDialog(private val activity: FragmentActivity) : BaseDialog(activity) {

    private lateinit var binding: DialogCpResultBinding
    var isTopResult = false
    var portraitBinder: CpResultDialogCallback? = null
    var title: String? = null

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun bindViews() {
        binding.tvConfirm.setOnClickListener(ActivityClickListener(this, 19))
        // Top results get a 180dp-wide header image at a 1.75 aspect ratio and move the background
        // down 43dp; other results only size and set the 48dp small icon.
        if (isTopResult) {
            val lp = binding.svTopResult.layoutParams as ConstraintLayout.LayoutParams
            binding.svTopResult.setAspectRatio(1.75f)
            lp.width = DensityUtils.dpToPx(activity, 180F)
            ImageLoader.loadImageRes(binding.svTopResult, R.drawable.icon_dialog_top_cp_success)
            val lpBg = binding.ivBg.layoutParams as ConstraintLayout.LayoutParams
            lpBg.topMargin = DensityUtils.dpToPx(activity, 43F)
        } else {
            binding.ivCpSmallIcon.run {
                layoutParams.width = DensityUtils.dpToPx(activity, 48F)
                setImageResource(R.drawable.icon_dialog_cp_success_bg)
            }
        }
        // A null title leaves the text empty rather than showing "null".
        binding.tvTitle.text = title ?: ""
        // sex 1 (also the default) fills the 0/A slots first, otherwise the 1/B slots
        val mySex = UserDataCenter.getAppUserInfo()?.sex ?: 1
        if (mySex == 1) {
            // If portraitBinder is null, neither slot is filled and both keep their layout
            // defaults.
            portraitBinder?.invoke(
                binding.svPortrait0,
                binding.svgaDressUp0,
                binding.tvUserNameA,
                binding.svPortrait1,
                binding.svgaDressUp1,
                binding.tvUserNameB
            )
        } else {
            portraitBinder?.invoke(
                binding.svPortrait1,
                binding.svgaDressUp1,
                binding.tvUserNameB,
                binding.svPortrait0,
                binding.svgaDressUp0,
                binding.tvUserNameA
            )
        }
    }

    override fun createView(): View {
        // binding is assigned only here, so bindViews and the click listener depend on this
        // running first.
        binding = DialogCpResultBinding.inflate(layoutInflater)
        return binding.root
    }
}

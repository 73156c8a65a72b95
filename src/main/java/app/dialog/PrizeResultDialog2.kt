/*
 * Fills a prize-result dialog from a DrawPrizeVO. When resultType is 1 or 2, populateViews
 * restyles the card. It then shows either the prize image or the user's nickname in gradient text,
 * builds the quantity text from the prize type, and wires the confirm button. binding is lateinit
 * and is assigned only in createContentView, so that call must run before populateViews.
 * resultType stays null unless the caller sets it, and then no restyling happens.
 */
package app.dialog

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.helper.UserBadgeUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.databinding.DialogUserPrizeResultBinding
import live.dimo.iDimo.entity.prize.DrawPrizeVO
import app.image.ImageLoader
import format.NumberFormatUtils
import density.DensityUtils
import strings.StringResUtils
import textutil.NumberPadUtil

class PrizeResultDialog2(private val drawPrize: DrawPrizeVO, private val activity: Activity) :
    BaseDialog(activity) {
    lateinit var binding: DialogUserPrizeResultBinding
    var listener: PrizeResultListener? = null
    var resultType: Int? = null

    override fun populateViews() {
        // Only values 1 and 2 restyle the card; null or any other value keeps the layout's
        // defaults.
        resultType?.let {
            if (it == 1 || it == 2) {
                // This 30 dp value in pixels is reused below as the icon and button top margins
                // and the bottom spacer height, so they stay in step with the card corners.
                val radius = DensityUtils.dpToPx(activity, 30f)
                binding.cardRoot.radius = radius.toFloat()

                val color = activity.resources.getColor(R.color.colorWhite)

                binding.tvTitle.setTextColor(color)
                (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    DensityUtils.dpToPx(activity, 42f)
                (binding.svIcon.layoutParams as ConstraintLayout.LayoutParams).topMargin = radius
                (binding.includeBtnTwo.root.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    radius
                binding.tvInfo.setTextColor(color)


                binding.viewBottom.layoutParams.height = radius


                binding.svBg.visibility = View.VISIBLE
                ImageLoader.loadResource(binding.svBg, R.mipmap.bg_result2)

                binding. includeBtnTwo .tvConfirm.setBackgroundResource(R.mipmap.btn_confirm)


                // Restyled results cannot be closed by tapping outside the dialog.
                this.setCanceledOnTouchOutside(false)
                val layoutParams: ViewGroup.LayoutParams = binding.svIcon.layoutParams
                // Only type 2 widens the icon to 176 dp, while both types get a 100 dp height.
                if (it == 2) {
                    layoutParams.width = DensityUtils.dpToPx(activity, 176f)
                }
                layoutParams.height = DensityUtils.dpToPx(activity, 100f)
                // Type 2 swaps in the thanks-for-participating title and icon. A non-null
                // drawPrize.image below still either reloads svIcon from a URL or hides it.
                if (it == 2) {
                    binding.tvTitle.setText(R.string.prize_thanks_for_participating)
                    ImageLoader.loadResource(binding.svIcon, R.mipmap.prize_sorry)
                }
            }
        }
        drawPrize.image?.let {
            // Values starting with "http" or "/" are loaded as images. Anything else is split on
            // commas, so "a,b" becomes ["a","b"], and passed to applyGradientText.
            if (it.startsWith("http") || it.startsWith("/")) {
                binding.svIcon.visibility = View.VISIBLE
                ImageLoader.loadUrl(binding.svIcon, it)
                binding.tvUserName.visibility = View.INVISIBLE
            } else {
                binding.svIcon.visibility = View.INVISIBLE
                val tvUserName = binding.tvUserName
                tvUserName.visibility = View.VISIBLE
                tvUserName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                tvUserName.setTextColor(Color.BLACK)
                // Falls back to an empty string when there is no user info or nickname.
                tvUserName.text =  UserDataCenter.appUserInfo?.nickname ?: ""

                UserBadgeUtils.applyGradientText(
                    tvUserName,
                    it.split(",")
                )
            }
        }
        // A null quantity is formatted as 0.0.
        var quantity = NumberFormatUtils.formatNumber(2, drawPrize.quantity ?: 0.0)

        // If quantity formats as "3", types 5 and 6 get the Exp suffix, type 3 uses
        // dialog_prize_res4, types 1 and 4 show "3", and any other type shows "x3".
        binding.tvInfo.text =
            when (drawPrize.type) {
                5, 6 -> {
                    NumberPadUtil.appendSuffix(quantity, "Exp")
                }

                3 -> {
                    StringResUtils.formatString(context, R.string.dialog_prize_res4, quantity)
                }

                1, 4 -> {
                    quantity
                }

                else -> {
                    "x" + quantity
                }
            }
        // Only the confirm button stays visible, and its ActionClickListener receives this dialog
        // and 6.
        binding.includeBtnTwo.tvCancel.visibility = View.GONE
        binding.includeBtnTwo.tvConfirm.setOnClickListener(
            ActionClickListener( this,6)
        )

    }


    override fun createContentView(): View {
        binding = DialogUserPrizeResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getHeightPx(): Int {
        return DensityUtils.dpToPx(context, 38f)
    }

}

/*
 * Shows a centered dialog with a rich power's name, level and a popup image. An existing popImage
 * is used as it is. When popImage is empty, the popup image name is built from the plain image
 * file name. The naming rule depends on whether the host is LevelVIPActivity, where the level text
 * is also cleared.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import qi.ImageLoadCallback
import app.image.ImageLoader
import java.util.Locale
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.databinding.ActivityLevelVipBinding
import live.dimo.iDimo.databinding.DialogRichDescBinding
import live.dimo.iDimo.entity.rich.RichPower
import live.dimo.iDimo.ui.me.LevelVIPActivity
import density.DensityUtils

class RichDescDialog(private val richPower: RichPower, private val activity: Activity) : BaseDialog(activity) {
    lateinit var binding: DialogRichDescBinding

    override fun createView(): View {
        binding = DialogRichDescBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogWidth(): Int {
        return DensityUtils.dpToPx(context, 30f)
    }

    override fun bindData() {
        binding.ivClose.setOnClickListener(ActionClickListener(this, 8))
        binding.tvName.setText(richPower.name)
        // The level is shown with a prefix, so level 5 gives "Lv.5".
        binding.tvInfo.setText("Lv." + richPower.level)
        var popImage = richPower.popImage
        if (activity is LevelVIPActivity) {
            binding.tvInfo.setText("")
            if (popImage.isNullOrEmpty()) {
                val image = richPower.image
                if (image != null) {
                    // The file name is split at its first dot, so "vip_car.png" becomes "vip_car"
                    // and ".png".
                    val name = image.substring(0, image.indexOf("."))
                    val ext = image.substring(image.indexOf("."))
                    val stepSet = setOf(
                        "vip_level",
                        "vip_avatar_frame",
                        "vip_car",
                        "vip_name_card"
                    )
                    val key = richPower.key
                    // The four stepped keys also carry the VIP page being viewed, counted from 1.
                    // With pager index 2, "vip_car.png" gives "vip_car_pop_3.png"; other keys give
                    // "vip_car_pop.png".
                    popImage = if (key != null && key in stepSet) {
                        name + "_pop_" + (((activity).binding as ActivityLevelVipBinding).viewPager.currentItem + 1) + ext
                    } else {
                        name + "_pop" + ext
                    }
                }
            }

            ImageLoader.load(binding.svLogo, popImage, ImageLoadCallback(this,11))
        } else {
            if (popImage.isNullOrEmpty()) {
                val image = richPower.image
                if (image != null) {
                    val name = image.substring(0, image.indexOf("."))
                    val ext = image.substring(image.indexOf("."))
                    // Arabic is matched by language prefix, and a missing language also picks
                    // "_pop_ar". For example, "en-US" gives "name_pop_en.png".
                    val p: String = if (ApiRequestHelper.getLanguage()
                            ?.lowercase(Locale.US)?.startsWith("ar") ?: true
                    ) "_pop_ar" else "_pop_en"
                    popImage = name + p + ext
                }
            }

            ImageLoader.load(binding.svLogo, popImage, ImageLoadCallback(this,11))
        }
    }


}

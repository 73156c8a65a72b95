/*
 * Shows a VIP rules image centred in a dialog. The image URL comes from the stored start settings;
 * if that is null or empty, it is built from the CDN prefix, the account id and an Arabic or
 * English file name chosen by the request language.
 */
package app.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import java.util.Locale
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.databinding.DialogVipDescBinding
import app.image.ImageLoader
import density.DensityUtils

/**
 * vip规则弹窗
 */
class VipDescDialog(activity: Activity) :
    BaseDialog(activity) {
    lateinit var binding: DialogVipDescBinding

    override fun setupViews() {
        var imgUrl: String? = ""
        // With no stored setting the URL stays empty and the built URL is used instead.
        LitePalUtil.getStartSetting()?.let { setting -> imgUrl = setting.vipRuleImg }
        if (imgUrl.isNullOrEmpty()) {
            imgUrl =
                ImageUrlConfig.getCdnUrlPre() + "/" + UserDataCenter.aid + "/img/level/vip_rule_pop_"
            // Example: language "ar-SA" gives a URL ending "vip_rule_pop_ar.png", and "fr" gives
            // "vip_rule_pop_en.png". With a null language, the URL ends at "vip_rule_pop_" with no
            // file name.
            ApiRequestHelper.language?.let {
                imgUrl = imgUrl + (
                    if (it.lowercase(
                            Locale.US
                        ).startsWith("ar")
                    ) "ar.png" else "en.png"
                )
            }
        }
        // The image appears only on success. If both bitmap and throwable are null, nothing
        // changes.
        ImageLoader.loadWithCallback(binding.svLogo, imgUrl) { bitmap: Bitmap?, throwable: Throwable? ->
            if (bitmap != null) {
                binding.svLogo.visibility = View.VISIBLE
            } else if (throwable != null) {
            }
        }
    }

    override fun createView() = DialogVipDescBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    override fun getGravity() = Gravity.CENTER

    override fun getDialogHeight() = DensityUtils.dp2px(context, 26f)
}

/*
 * Shows a centered dialog with a rule image. The image URL comes from the cpRuleImg field of the
 * cp config JSON in the start settings; if that is missing, a CDN path is built instead. Once the
 * image loads, the view's height is resized to match the picture's aspect ratio.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import image.load
import json.JsonUtils
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.databinding.DialogCpRuleBinding
import java.util.Locale

/**
 * A null activity throws a NullPointerException here, from the non-null assertion.
 */
class CpRuleDialog(context: Activity?) : BaseDialog(context!!) {

    lateinit var binding: DialogCpRuleBinding

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun createView(): View {
        binding = DialogCpRuleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {

        // 关闭
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // 数据
        val data = LitePalUtil.getStartSetting()   // 启动配置
        val jsonObject = JsonUtils.parseObject(data?.cpConfig)

        var rule = jsonObject?.getString("cpRuleImg")
        // A null or empty cpRuleImg falls back to the built path; with no language, that path ends
        // at the bare cp_rule_pop_ prefix.
        if (rule.isNullOrEmpty()) {
            StringBuilder().apply {
                append(ImageUrlConfig.getCdnUrlPre())
                append("/")
                append(UserDataCenter.aid)
                append("/img/conf/cp_rule_pop_")

            }.apply {

                // 按语言区分弹窗图片，没有语言时不加后缀
                var language = ApiRequestHelper.getLanguage()?.lowercase(Locale.US)
                // Any language starting with ar gets ar.png; every other language gets en.png.
                rule = if (language == null) {
                    toString()
                } else if (language.startsWith("ar")) {
                    append("ar.png").toString()
                } else {
                    append("en.png").toString()
                }
            }
        }

        binding.svLogo.load(rule) {
            val params = binding.svLogo.layoutParams
            if (binding.svLogo.drawable != null) {
                // Skipping a zero intrinsic width avoids dividing by zero.
                if (binding.svLogo.drawable.intrinsicWidth > 0) {
                    // For example, a 600x900 image in a 400-wide view gives 900/600*400 = 600.
                    val height =
                        binding.svLogo.drawable.intrinsicHeight.toFloat()/binding.svLogo.drawable.intrinsicWidth.toFloat()*params.width
                    params.height = height.toInt()
                    binding.svLogo.layoutParams = params
                }
            }
        }
    }


}

/*
 * Shows a titled screen with one image sized to the screen width, taking both from the title and
 * bgUrl extras. Without a bgUrl it stops after setting the title, so the image, its height and the
 * confirm button are left as the layout has them.
 */
package live.dimo.iDimo.ui.main

import android.util.Size
import android.view.ViewGroup
import app.ui.listener.BackClickListener
import com.jess.arms.base.BaseActivity
import com.jess.arms.vm.NoViewModel
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.glideload.GlideEngine
import live.dimo.iDimo.databinding.ActivityImgBinding
import density.DensityUtils
import strings.StringResUtils
import com.gyf.immersionbar.ImmersionBar

class BigImgActivity : BaseActivity<ActivityImgBinding, NoViewModel>() {

    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(binding.layoutTitle.root)
        immersionBar.init()
        binding.layoutTitle.icBack.setOnClickListener(BackClickListener(this, DEFAULT_VALUE))

        val title: String?
        var bgUrl: String?
        val intent = intent
        if (intent != null) {
            title = intent.getStringExtra("title")
            val temp = if (title == null) "" else title
            binding.layoutTitle.commonTitle.text = temp
            bgUrl = intent.getStringExtra("bgUrl")
            if (bgUrl == null || bgUrl.isEmpty()) {
                return
            }
            // Falls back to 375 by 390 when no size can be read from the URL.
            val originSize =
                StringResUtils.getImageSize(bgUrl) ?: Size(375, 390)
            val params: ViewGroup.LayoutParams = binding.svBg.layoutParams
            val maxW =
                DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(
                    this,
                    32f
                )
            // Keeps the image's aspect ratio at width maxW. With the fallback size, a 1080 px
            // screen and 96 px for 32 dp, maxW is 984 and the height is 390 * 984 / 375 = 1023
            // after truncation. The product is taken as an Int before the 1f makes the division a
            // float one.
            params.height = (originSize.height * maxW * 1f / originSize.width).toInt()
            GlideEngine.createGlideEngine()
                .loadImage(this, ImageUrlConfig.getGlobalUrl(bgUrl), binding.svBg)
            binding.btConfirm.setText(R.string.knows)
            binding.btConfirm.setOnClickListener(BackClickListener(this, 1))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

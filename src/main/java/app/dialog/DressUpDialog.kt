package app.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.svga.SvgaUtils
import live.dimo.iDimo.databinding.DialogDressUpDescBinding
import live.dimo.iDimo.entity.dress.DressUpVO

/**
 * Shows one dress-up item: its SVGA animation when it has one, else its image, and its name.
 * [layoutMode] is the mode of the list the item was picked from.
 */
class DressUpDialog(val layoutMode: Int, val data: DressUpVO, val activity: FragmentActivity) :
    BaseDialog(activity) {

    lateinit var binding: DialogDressUpDescBinding
    /** The dress-ups listed along with this one (netty.LazyFactory kind 8 builds their adapter). */
    val items = ArrayList<Any?>()
    private var svga: SvgaUtils? = null

    override fun createView(): View {
        binding = DialogDressUpDescBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun bindData() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvUserName.text = data.name
        val animation = data.svga
        if (!animation.isNullOrEmpty()) {
            binding.svIcon.visibility = View.GONE
            binding.svgaDressUp.visibility = View.VISIBLE
            svga = SvgaUtils(activity, binding.svgaDressUp).apply {
                setEnableRepeat(true)
                resetAnimator(ImageUrlConfig.getGlobalUrl(animation))
            }
        } else {
            binding.svgaDressUp.visibility = View.GONE
            binding.svIcon.visibility = View.VISIBLE
            ImageLoader.load(binding.svIcon, data.image)
        }
    }

    override fun dismiss() {
        svga?.release()
        svga = null
        super.dismiss()
    }
}

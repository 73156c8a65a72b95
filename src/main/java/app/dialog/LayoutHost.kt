package app.dialog

import android.view.Gravity
import android.view.View
import app.image.ImageLoader
import density.DensityUtils
import live.dimo.iDimo.databinding.DialogPkResultBinding
import live.dimo.iDimo.entity.pk.RoomPkInfo
import live.dimo.iDimo.ui.chatroom.ChatroomActivity

/**
 * Result of a finished room PK: the red and blue scores, their share on the bar and the winner's
 * crown. The close button dismisses it.
 */
class LayoutHost(val activity: ChatroomActivity, val pkInfo: RoomPkInfo) : BaseDialog(activity) {

    lateinit var binding: DialogPkResultBinding

    override fun getGravity(): Int = Gravity.CENTER

    override fun getDialogWidth(): Int = DensityUtils.dp2px(context, 30)

    override fun createContentView(): View {
        binding = DialogPkResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun populateViews() {
        val red = pkInfo.redValue ?: 0
        val blue = pkInfo.blueValue ?: 0
        binding.tvASupporterNum.text = red.toString()
        binding.tvBSupporterNum.text = blue.toString()
        binding.sbPkProgress.max = 100
        // An empty PK is shown as an even bar.
        binding.sbPkProgress.progress = if (red.toLong() + blue == 0L) 50 else (red.toLong() * 100 / (red.toLong() + blue)).toInt()
        binding.sbPkProgress.isEnabled = false
        binding.icWinA.visibility = if (red > blue) View.VISIBLE else View.INVISIBLE
        binding.icWinB.visibility = if (blue > red) View.VISIBLE else View.INVISIBLE
        ImageLoader.load(binding.svTop, if (blue > red) pkInfo.blueImage else pkInfo.redImage)
        binding.ivClose.setOnClickListener(ActionClickListener(this, 5))
    }
}

/*
 * Shows a level-up popup with the sender's name, avatar and an optional animated avatar frame. It
 * then shows a rich level badge for fromType 1 or a charm level badge for fromType 2, and closes
 * at once for any other type. A one-second timer starts the frame animation and then dismisses the
 * popup. Detaching releases the animation and disposes the timer.
 */
package app.dialog

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.TimeUnit
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.svga.SvgaUtils
import live.dimo.iDimo.databinding.DialogUserUpgradeBinding
import live.dimo.iDimo.entity.sys.MsgLevel
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import app.image.ImageLoader
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import strings.StringResUtils
import density.DensityUtils

class UserUpgradeDialog(
    private val msgLevel: MsgLevel,
    private val activity: ChatroomActivity
) : BaseDialog(activity) {
    private var subscription: Disposable? = null
    lateinit var binding: DialogUserUpgradeBinding
    private var svgaUtils: SvgaUtils? = null

    override fun setupViews() {
        msgLevel.fromUser?.let {
            binding.tvTitle.text = it.nickname
            ImageLoader.load(binding.svHead, it.avatar)
            it.avatarFrame?.let { path: String ->
                binding.svgaDressUp.visibility = View.VISIBLE
                // Set only when the sender has an avatar frame; otherwise it stays null and the
                // timer's animation start is skipped.
                svgaUtils = SvgaUtils(activity, binding.svgaDressUp)
                svgaUtils?.setEnableRepeat(true)
                svgaUtils?.resetAnimator(ImageUrlConfig.getGlobalUrl(path))
            }
        }
        // A null amount shows as 0. For example, amount 12 with type 1 puts 12 in the subtitle,
        // loads the rich level image for 12 and shows the text "12".
        when (msgLevel.fromType) {
            1 -> {
                binding.tvSubTitle.text =
                    StringResUtils.format(context, R.string.msg_rich_title, msgLevel.amount ?: 0)
                binding.includeLevel.apply {
                    svCharm.visibility = View.GONE
                    tvCharmLevel.visibility = View.GONE
                    ImageLoader.loadLevel(svRich, ImageUrlConfig.getRichLevel(msgLevel.amount ?: 0))
                    tvRichLevel.text = "${msgLevel.amount ?: 0}"
                }
            }
            2 -> {
                binding.tvSubTitle.text =
                    StringResUtils.format(context, R.string.msg_charm_title, msgLevel.amount ?: 0)
                binding.includeLevel.apply {
                    svRich.visibility = View.GONE
                    tvRichLevel.visibility = View.GONE
                    (svCharm.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginStart = 0
                    }
                    ImageLoader.loadLevel(svCharm, ImageUrlConfig.getCharmLevel(msgLevel.amount ?: 0))
                    tvCharmLevel.text = "${msgLevel.amount ?: 0}"
                }
                // Only the charm variant changes the text colour and background.
                val color = activity.resources.getColor(R.color.color_ffe194)
                binding.tvTitle.setTextColor(color)
                binding.tvSubTitle.setTextColor(color)
                ImageLoader.loadResource(binding.svBg, R.drawable.bg_user_upgrade_red)
            }
            else -> {
                // Returning here skips the timer, so nothing later calls dismiss again.
                dismiss()
                return
            }
        }
        // The interval emits 0 at once, then 1, 2 and 3 a second apart, and take(4) completes
        // after 3. The animation therefore starts at about two seconds and the popup closes at
        // about three. doFinally dismisses on completion, on error, and also on dispose.
        subscription =
            Observable.interval(0L, 1L, TimeUnit.SECONDS).take(4L).compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { dismiss() }.subscribe(
                    { it?.let { aLong: Long -> if (aLong == 2L) svgaUtils?.startAnimation() } },
                    { e: Throwable? -> e?.printStackTrace() })
    }

    override fun createView() = DialogUserUpgradeBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    override fun getGravity() = Gravity.CENTER

    override fun getDialogHeight() = DensityUtils.dp2px(context, 44f)

    override fun onDetachedFromWindow() {
        // The animation is released before the timer is disposed, and an exception while disposing
        // is only printed, so super is still called.
        svgaUtils?.release()
        try {
            subscription?.dispose()
            subscription = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDetachedFromWindow()
    }
}

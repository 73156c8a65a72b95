/*
 * Shows a lucky bag as a centered dialog in the chat room. It inflates its binding, draws the
 * sender's avatar with a 1 dp orange border, and sends background taps to ActionClickListener with
 * code 4. coinType and the lazily built sending flag are shared with LuckyBagDrawCallback, and
 * comboTimer, if set, is disposed when the window detaches.
 */
package app.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import density.DensityUtils
import app.image.ImageLoader
import live.dimo.iDimo.databinding.DialogLuckyBagRealBinding
import live.dimo.iDimo.entity.chatroom.RoomLuckyBagInfo
import live.dimo.iDimo.ui.chatroom.ChatroomActivity

class LuckyBagDialog(act: ChatroomActivity, luckyBag: RoomLuckyBagInfo) : BaseDialog(act) {
    lateinit var binding: DialogLuckyBagRealBinding
    val activity = act
    val luckyBag = luckyBag
    var comboTimer: io.reactivex.disposables.Disposable? = null
    val comboBackground = lazy(DialogLazyInit(5))
    var coinType = 0
    /**
     * LuckyBagDrawCallback casts this value to AtomicBoolean and sets it back to false after a
     * failed or empty draw.
     */
    val sending = lazy(DialogLazyInit(6))

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getAnimStyle(): Int = 0

    override fun createView(): View {
        return DialogLuckyBagRealBinding.inflate(layoutInflater).apply {
            // binding is lateinit and is assigned only here, so createView must run before
            // bindViews reads it.
            binding = this
        }.root
    }

    override fun bindViews() {
        // 加载头像
        val lineColor = Color.parseColor("#FFFFB764")
        val strokeWidth = DensityUtils.dp2px(activity, 1f)
        ImageLoader.loadAvatarWithBorder(binding.svUser, luckyBag.senderAvatar, lineColor, strokeWidth)
        binding.ivBg.setOnClickListener(ActionClickListener(this, 4))
    }

    override fun onDetachedFromWindow() {
        // The timer is disposed before super so its callbacks stop once the window is gone.
        comboTimer?.dispose()
        super.onDetachedFromWindow()
    }
}

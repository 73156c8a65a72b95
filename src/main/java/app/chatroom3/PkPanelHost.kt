/*
 * open builds the bar on its first call, adds it to the seat layout once and then redraws it.
 * update redraws only a bar that is already built, so calls before the first open do nothing. Each
 * redraw reads the joined room's PK info at that moment.
 */
package app.chatroom3

import android.view.View
import android.widget.RelativeLayout
import app.image.ImageLoader
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.databinding.LayoutPkABBinding
import live.dimo.iDimo.ui.chatroom.ChatroomActivity

/**
 * The PK bar above the seats: the two teams' images, their values and the share of the red team.
 * Built on first open (PkLayoutFactory kind 0) and refreshed from the room's RoomPkInfo.
 */
class PkPanelHost(@JvmField val activity: ChatroomActivity) {

    /**
     * Kept as a Lazy object rather than a delegate, so update can ask isInitialized without
     * building the layout.
     */
    @Suppress("UNCHECKED_CAST")
    val bindingLazy: Lazy<LayoutPkABBinding> = lazy(PkLayoutFactory(this, 0) as () -> LayoutPkABBinding)

    fun open() {
        val binding = bindingLazy.value
        // A view that already has a parent cannot be added again, so later opens skip the add and
        // only redraw.
        if (binding.root.parent == null) {
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            activity.binding.rlSeats.addView(binding.root, params)
        }
        update()
    }

    fun update() {
        if (!bindingLazy.isInitialized()) return
        val binding = bindingLazy.value
        val pkInfo = ChatRoomCenter.instance.joinRoomInfoValue?.roomPkInfo
        // No PK info hides the bar but keeps it attached, ready for the next update.
        if (pkInfo == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE
        ImageLoader.load(binding.svGroupA, pkInfo.redImage.orEmpty())
        ImageLoader.load(binding.svGroupB, pkInfo.blueImage.orEmpty())
        val red = pkInfo.redValue ?: 0
        val blue = pkInfo.blueValue ?: 0
        binding.tvASupporterNum.text = red.toString()
        binding.tvBSupporterNum.text = blue.toString()
        binding.sbPkProgress.max = 100
        // Red share in percent. For red 30 and blue 10 that is 3000 / 40 = 75. When both are 0 it
        // is 50, which avoids dividing by zero. Long math keeps red * 100 from overflowing Int.
        binding.sbPkProgress.progress = if (red.toLong() + blue == 0L) 50 else (red.toLong() * 100 / (red.toLong() + blue)).toInt()
    }
}

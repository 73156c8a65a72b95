/*
 * Runs one of several title-area jobs for a ChatActivity, chosen by type and meant to be posted as
 * a Runnable. Type 0 sets the medal row's end margin from the room left beside the name. Type 1
 * installs a fresh ChatFragment for the current chat params and loads the cached user detail.
 * Every other type only refreshes the title.
 */
package app.chat.ui2

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.R
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.common.rtlFactor
import live.dimo.iDimo.databinding.ActivityChatBinding
import live.dimo.iDimo.ui.message.ChatActivity

class ChatTitleTask(
    private val activity: ChatActivity,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Shift the medal row by the free space after the name, unless the user is a VIP
                val measuredWidth = activity.binding.layoutTitle.tvName.width
                val textWidth = activity.binding.layoutTitle.tvName.paint.measureText(
                    activity.binding.layoutTitle.tvName.text.toString()
                )
                // Example: a 300px name view holding 200px of text leaves 100, and with endSpace
                // 40 the margin is 60 times rtlFactor, truncated to Int. No margin is set unless
                // the space exceeds endSpace.
                val spaceLeft = measuredWidth - textWidth
                val param =
                    activity.binding.layoutTitle.llMedals.layoutParams as ConstraintLayout.LayoutParams
                var right = 0
                if (spaceLeft > activity.endSpace) {
                    val left = spaceLeft - activity.endSpace
                    right = (left * rtlFactor).toInt()
                }
                if ((activity.viewModel.userInfo.value?.vipLevel ?: 0) > 0) {
                    right = 0
                }
                // A zero result leaves the layout params untouched, so a margin set by an earlier
                // run stays in place.
                if (right != 0) {
                    param.setMargins(0, 0, right, 0)
                    param.marginStart = 0
                    param.topMargin = 0
                    param.marginEnd = right
                    param.bottomMargin = 0
                }
                activity.binding.layoutTitle.llMedals.requestLayout()
            }

            1 -> {
                // This throws if chatParams is null. The fragment gets the params under the key
                // chatParams, and commitAllowingStateLoss lets the replace go through even after
                // the activity has saved its state.
                val chatParams = activity.chatParams!!
                val args = Bundle()
                args.putParcelable("chatParams", chatParams)
                val fragment = ChatFragment()
                fragment.arguments = args
                activity.chatFragment = fragment
                val fm: FragmentManager = activity.supportFragmentManager
                fm.beginTransaction().replace(R.id.container, activity.chatFragment!!).commitAllowingStateLoss()
                activity.setUserDetail(null, AppUserInfoDetailManager.getInstance().getDBUserDetailByUserCode(activity.chatParams!!.targetId))
                return
            }

            2, 3 -> {
                activity.setTitle()
            }

            else -> {
                activity.setTitle()
            }
        }
    }
}

package app.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base.TabPagerAdapter
import app.callback4.CallbackDispatcher
import app.chatroom3.DispatchRunnable
import live.dimo.iDimo.databinding.DialogShareUserListBinding
import live.dimo.iDimo.entity.common.ShareParams
import live.dimo.iDimo.im.message.user.UserShareMsg
import share.ShareUserListFragment

/**
 * Bottom sheet that shares a room (share type 1) or a user (type 2) with people picked on its
 * pages. The pages and tabs are built by DispatchRunnable type 14 once the view exists.
 */
class ShareDialog : BaseBottomSheet() {

    lateinit var binding: DialogShareUserListBinding

    /** Set by the caller before show; also read as [hostActivity]. */
    var activity: Activity? = null

    var hostActivity: Activity?
        get() = activity
        set(value) {
            activity = value
        }

    /** What is shared; also read as [shareParams]. */
    var params: ShareParams? = null

    var shareParams: ShareParams?
        get() = params
        set(value) {
            params = value
        }

    val fragments = ArrayList<Fragment>()

    var pagerAdapter: TabPagerAdapter<Fragment>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShareUserListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        binding.icBack.setOnClickListener { dismiss() }
        DispatchRunnable(14, this, activity ?: requireActivity()).run()
        binding.btConfirm.setOnClickListener { share() }
    }

    /** Sends what is shared to every user checked on the pages (CallbackDispatcher 28), then closes. */
    private fun share() {
        val p = params ?: return
        val message = UserShareMsg.obtainRoomShare(p.shareType, p.shareImg, p.roomName, p.roomCode.toString())
        val send = CallbackDispatcher(message, 28)
        fragments.filterIsInstance<ShareUserListFragment>().flatMap { it.checkedUsers }.forEach { send.invoke(it) }
        dismiss()
    }
}

/*
 * Routes taps on a circle feed row to navigation and actions: the avatar opens the author's
 * profile, the greet button opens a chat, the more button offers delete or report, and the like
 * button toggles a like. A tap on the row itself opens the post detail. Every handler reads the
 * row model from the adapter data at the tapped position and uses the owning CirclesPageFragment
 * for the activity, strings and view model.
 */
package app.circles

import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import app.callback3.CallbackDispatcher
import app.dialog.DialogItem
import app.dialog.MultiTypeDialog
import web.WebNavigator
import router.CircleRouter
import app.navigation.UserProfileNavigator
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp

class CircleItemClickListener(
    val fragment: CirclesPageFragment
) : OnItemChildClickListener,
    OnItemClickListener {

    /**
     * The row at position is cast to UserSharingListInfoResp, so the adapter is expected to hold
     * only that type.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val model =
            adapter.data[position] as UserSharingListInfoResp
        when (view.id) {
            R.id.sv_head -> {
                // A missing userCode opens the profile for code 0.
                UserProfileNavigator.openProfile(fragment.requireActivity(),
                    null,
                    model.userCode ?: 0
                )
            }
            R.id.tv_greet -> {
                // A missing nickname or userCode becomes an empty string in the chat params.
                val chatParams = ChatParams(model.nickname ?: "", model.userCode?.toString() ?: "" )
                WebNavigator.openChat(fragment.requireActivity(),
                    chatParams,
                    null
                )
            }
            R.id.iv_more -> {
                val morePopItems = arrayListOf<DialogItem>()
                // Own posts can be deleted, other users' posts can be reported
                if (UserDataCenter.appUserInfo?.userCode ?: -1 == model.userCode ?: 0) {
                    // Option 1 is delete and option 2 is report. When no user is logged in, the
                    // left side is -1. A post with a null userCode becomes 0, so those two do not
                    // match and report is offered.
                    morePopItems.add(DialogItem(fragment.getString(R.string.circles_home_circles_del), 1))

                } else {
                    morePopItems.add(DialogItem(fragment.getString(R.string.tips_report_title), 2))
                }
                MultiTypeDialog(fragment.requireActivity(),morePopItems, null)?.apply {
                    // The dispatcher receives the fragment, code 12, the tapped view and the row
                    // model, so the chosen option can act on this post.
                    lazyHolder = CallbackDispatcher(fragment, 12, view, model)
                }?.show()
            }
            R.id.tv_praise -> {
                fragment.viewModel.toggleLike(view,model)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model =
            adapter.data[position] as UserSharingListInfoResp
        // A row tap opens the detail screen by the post's sharingId.
        CircleRouter.openDetail(fragment.requireActivity(), model.sharingId)
    }

}

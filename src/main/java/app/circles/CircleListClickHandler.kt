/*
 * Routes taps on the circle list. Tapping a row opens that sharing's detail screen through
 * CircleRouter. Child views are told apart by id: one toggles a like through the fragment's view
 * model, and the more button opens a dialog with a single option, delete or report. That dialog
 * hands the chosen option to a CallbackDispatcher bound to the fragment, the tapped view and the
 * item. Every branch reads the fragment's activity, view model or strings, so taps must arrive
 * while the fragment is attached.
 */
package app.circles

import android.view.View
import app.callback3.CallbackDispatcher
import app.dialog.DialogItem
import app.dialog.MultiTypeDialog
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import com.chad.library.adapter.base.BaseQuickAdapter
import router.CircleRouter

class CircleListClickHandler(private val fragment: CircleListFragment) : OnItemChildClickListener, OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a UserSharingListInfoResp; any other type throws
        // ClassCastException.
        val item = adapter.data[position] as UserSharingListInfoResp
        CircleRouter.openCircleDetail(fragment.requireActivity(), item.sharingId)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as UserSharingListInfoResp
        when (view.id) {
            R.id.rl_root -> {
                fragment.viewModel.toggleLike(view, item)
            }
            R.id.iv_more -> {
                val array = ArrayList<DialogItem>()
                val userInfo = UserDataCenter.getAppUserInfo()
                // The fallbacks differ on purpose: a missing login gives -1 and a missing post
                // owner gives 0, so two missing codes never match and such posts get "report".
                val userCode = userInfo?.userCode ?: -1
                val resp = item.userCode?.toInt() ?: 0
                // Option 1 for the user's own post, option 2 for posts of others
                if (userCode == resp) {
                    array.add(DialogItem(fragment.getString(R.string.delete), 1))
                } else {
                    array.add(DialogItem(fragment.getString(R.string.report), 2))
                }
                MultiTypeDialog(fragment.requireActivity(), array, null).apply {
                    // The dialog's selection is handled later through lazyHolder, which keeps the
                    // view and item the menu was opened for.
                    lazyHolder = CallbackDispatcher(fragment, 13, view, item)
                    show()
                }
            }
        }
    }
}

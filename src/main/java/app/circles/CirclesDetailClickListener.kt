/*
 * Handles taps on a circles post in the detail screen, with the mode field choosing the action.
 * Mode 0 opens a chat with the author, 1 opens a menu to delete or report, 2 opens the author's
 * profile, and any other value toggles the like. The two public constructors only reorder the
 * arguments of the private one, and the two-argument constructor always gives mode 0.
 */
package app.circles

import android.content.Intent
import android.view.View
import nk.ResultCallbackHandler
import app.dialog.DialogItem
import app.dialog.MultiTypeDialog
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.ui.circles.CirclesDetailActivity
import live.dimo.iDimo.ui.circles.UserDetailActivity
import live.dimo.iDimo.ui.circles.vm.CirclesDetailViewModel
import live.dimo.iDimo.ui.message.ChatActivity

class CirclesDetailClickListener private constructor(
    @JvmField val mode: Int,
    @JvmField val resp: UserSharingListInfoResp,
    @JvmField val activity: CirclesDetailActivity
) : View.OnClickListener {

    constructor(resp: UserSharingListInfoResp, activity: CirclesDetailActivity) : this(0, resp, activity)

    constructor(activity: CirclesDetailActivity, resp: UserSharingListInfoResp, mode: Int) : this(mode, resp, activity)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A missing nickname or user code becomes an empty string in the ChatParams that
                // ChatActivity receives under the key chatParams.
                val nickName = resp.nickname ?: ""
                val chatParams =
                    ChatParams(nickName, resp.userCode?.toString() ?: "")
                val intent = Intent(activity, ChatActivity::class.java).apply {
                    putExtra("chatParams", chatParams)
                }
                activity.startActivity(intent)
                ChangePageUtils.changeViewInAnim(activity)
            }

            1 -> {
                activity.apply {
                    val arrayList = ArrayList<DialogItem>()
                    // The -1 and 0 fallbacks keep two missing codes from counting as ownership;
                    // owners get the delete item with id 1 and everyone else gets the report item
                    // with id 2.
                    if ((UserDataCenter.getAppUserInfo()?.userCode ?: -1) == (resp.userCode
                            ?: 0)
                    ) {
                        arrayList.add(
                            DialogItem(
                                getString(R.string.delete_comment), 1
                            )
                        )
                    } else {
                        arrayList.add(
                            DialogItem(
                                getString(R.string.report_comment), 2
                            )
                        )
                    }
                    val dialog = MultiTypeDialog(activity, arrayList, null)
                    // The chosen item is handled by a ResultCallbackHandler built with 3, the
                    // activity and this post.
                    dialog.lazyHolder = ResultCallbackHandler(3, activity, resp)
                    dialog.show()
                }
            }

            2 -> {
                val userCode = resp.userCode ?: 0
                // A missing or non-positive user code opens nothing; the profile's result returns
                // to the activity under request code 1003.
                if (userCode > 0) {
                    val intent = Intent(activity, UserDetailActivity::class.java)
                    intent.putExtra("userCode", userCode)
                    activity.startActivityForResult(intent, 1003)
                    ChangePageUtils.changeViewInAnim(activity)
                }
            }

            else -> {
                (activity.viewModel as CirclesDetailViewModel).toggleLike(v!!, resp)
            }
        }
    }
}

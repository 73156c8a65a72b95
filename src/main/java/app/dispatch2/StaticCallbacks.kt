/*
 * One object serves two roles. As a child click listener, it reads the tapped row as a comment and
 * branches on the tapped view's id. As an Action, it only clears the loading dialog. Deleting a
 * comment goes through a ConfirmDialog, whose answer decides whether the delete request is sent.
 */
package app.dispatch2

import android.view.View
import app.dialog.ConfirmDialog
import app.navigation.UserProfileNavigator
import app.ui.helper.ResponseCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import io.reactivex.functions.Action
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.CirclesApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.circles.UserSharingComment
import live.dimo.iDimo.ui.circles.CirclesDetailActivity
import loading.DialogHolder

/**
 * Callbacks that need nothing but what they are handed. [kind] 17: a tap in a comment row of a
 * post's detail (avatar: the commenter's profile; more: delete the comment after confirming);
 * 18: a request ended, the loading dialog goes.
 */
class StaticCallbacks(private val kind: Int) : OnItemChildClickListener, Action {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's rows must be UserSharingComment, or this cast throws.
        val comment = adapter.data[position] as UserSharingComment
        when (view.id) {
            // A comment with no userCode opens the profile for code 0.
            R.id.sv_head -> UserProfileNavigator.openProfile(view.context, null, comment.userCode ?: 0)
            R.id.iv_more -> {
                // A tap from any other screen does nothing, and so does a tap on a screen with no
                // loaded post.
                val activity = view.context as? CirclesDetailActivity ?: return
                val post = activity.viewModel.loadingState.value ?: return
                val dialog = ConfirmDialog(activity)
                dialog.message = activity.getString(R.string.delete_comment)
                dialog.onConfirm = { confirmed ->
                    if (confirmed) {
                        // The request is tied to the view model's disposables; a success goes to
                        // ResponseCallback with the comment id, the post and code 6, and an error
                        // goes to the API's onError.
                        activity.viewModel.addDisposable(
                            CirclesApi.getInstance().sharingCommentDelete(post.sharingId ?: 0, comment.commentId ?: 0)
                                .compose(RxUtils.rxSchedulerIoToMain())
                                .subscribe({ ResponseCallback(comment.commentId ?: 0, post, 6).invoke(it) },
                                    CirclesApi.getInstance().onError)
                        )
                    }
                }
                dialog.show()
            }
        }
    }

    override fun run() {
        DialogHolder.reset()
    }
}

package app.chatroom2

import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.event.CommentEvent
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.ui.circles.CirclesDetailActivity
import org.simple.eventbus.EventBus

/**
 * Text sent from an input. [kind] 3: a comment on the post of a CirclesDetailActivity; once the
 * server keeps it, "tag_circle_comment_event" tells the screens (the detail reloads its comments,
 * the lists count one more).
 */
class InputSendCallback(private val target: Any, private val kind: Int) : (String) -> Unit {

    override fun invoke(text: String) {
        val activity = target as CirclesDetailActivity
        val viewModel = activity.viewModel
        viewModel.addDisposable(
            viewModel.api.commentSave(activity.sharingId, text)
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ response ->
                    if (response.success) {
                        EventBus.getDefault().post(CommentEvent(true, activity.sharingId), "tag_circle_comment_event")
                    } else {
                        showToast(response.errorMessage)
                    }
                }, viewModel.api.onError)
        )
    }
}

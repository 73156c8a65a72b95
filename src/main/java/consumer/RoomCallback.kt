package consumer

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.ui.chatroom.vm.CreateChatroomViewModel

/**
 * The two ends of deleting a room from its settings screen (DispatchLambda kind 11). Kind 4 gets
 * the room/delete response with (viewModel, view): on success the room is left and the settings
 * screen closes; otherwise the message is shown and the delete button works again. Kind 0 gets a
 * failed request with (view, viewModel): the button works again and the API shows the error.
 */
class RoomCallback(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                (first as View).isClickable = true
                (second as CreateChatroomViewModel).roomApi().onError.accept(obj as Throwable)
            }
            else -> {
                val view = second as View
                val wrap = obj as BaseResponseWrapper<*>
                if (wrap.success) {
                    ChatRoomCenter.getInstance().exit()
                    var context = view.context
                    while (context !is Activity && context is ContextWrapper) context = context.baseContext
                    (context as? Activity)?.finish()
                } else {
                    view.isClickable = true
                    showToast(wrap.errorMessage)
                }
            }
        }
    }
}

package rocket

import android.view.View
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel

/**
 * A failed rocket prize draw ([kind] 2, the room's rocket button): the error is printed and the
 * button becomes clickable again so the draw can be retried.
 */
class RocketDrawErrorHandler(
    private val viewModel: ChatroomViewModel,
    private val view: View?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (p1 as? Throwable)?.printStackTrace()
        view?.isClickable = true
        return Unit
    }
}

package app.chat.ui2

import app.chatroom3.SideGiftController
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class ChatLazyFactory(
    private val fragment: ChatFragment,
    private val type: Int
) : () -> Any {

    /**
     * Type 0 returns a new holder of a weak reference to the fragment. Any other type builds a SideGiftController on the fragment's
     * root layout, which needs an attached fragment because requireActivity throws otherwise.
     */
    override fun invoke(): Any {
        when(type) {
            0 -> {
                val holder = Ref.ObjectRef<WeakReference<ChatFragment>>()
                holder.element = WeakReference(fragment)
                return holder
            }
            else -> {
                return SideGiftController(
                    fragment.requireActivity(), (fragment.binding).rootLayout
                )
            }

        }
    }
}

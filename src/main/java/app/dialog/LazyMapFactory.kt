package app.dialog

import stack.ActivityStack
import ui.theme.InvitationAdapter

/**
 * First-use values of dialog fields: [kind] 11 the prize grid adapter of PrizeDialog, 20 the
 * activity now on top (RoomMusicDialog's host); any other kind has no value.
 */
class LazyMapFactory<T>(private val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        11 -> InvitationAdapter()
        20 -> ActivityStack.getInstance().getTopActivity()
        else -> null
    } as T
}

package factory

import java.util.LinkedList
import live.dimo.iDimo.app.live.ChatRoomCenter

// Lazily creates a shared value; [kind] selects which one.
class IntLazyFactory(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // GameListLoader's queue of games still to show.
        17 -> LinkedList<Any?>()
        // The room the user has joined.
        26 -> ChatRoomCenter.instance.joinRoomInfo
        // The smallest scale of a flying gift image (GiftLayoutDimens.slideOffset): it grows from
        // this to this + 1, then shrinks back while it flies.
        25 -> 0.5f
        else -> throw IllegalArgumentException("IntLazyFactory kind $kind")
    }
}

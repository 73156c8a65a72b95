package factory

import live.dimo.iDimo.R
import strings.StringResUtils

/**
 * Lazily creates a list or a label a screen holds; [kind] selects which one.
 */
class LazyListFactory(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // RoomMusicFragment's song list, shared with its adapter.
        15 -> ArrayList<Any?>()
        // The time label of a user blocked with no end (unblockTime -1) in the blocked list.
        17 -> StringResUtils.getString(R.string.forever)
        else -> throw IllegalArgumentException("LazyListFactory kind $kind")
    }
}

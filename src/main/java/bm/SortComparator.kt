package bm

import live.dimo.iDimo.entity.rich.LevelRichItem
import live.dimo.iDimo.entity.user.PhotoAlbum

/**
 * The order of a profile's photos ([kind] 29: the album banner): by their place in the album.
 * Kind 13: the VIP levels (LevelVipCallback's tabs), by level sequence.
 */
class SortComparator(private val kind: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int = when (kind) {
        13 -> ((a as LevelRichItem).levelSeq ?: 0).compareTo((b as LevelRichItem).levelSeq ?: 0)
        else -> (a as PhotoAlbum).seq.compareTo((b as PhotoAlbum).seq)
    }
}

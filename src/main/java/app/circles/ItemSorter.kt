package app.circles

import live.dimo.iDimo.entity.kingdom.KingdomRankUser
import live.dimo.iDimo.entity.music.MusicResource
import live.dimo.iDimo.entity.rank.RankItem
import live.dimo.iDimo.entity.user.PhotoAlbum

/**
 * The orders lists are shown in, by [kind]: 0 and 3 photos by their place in the album, 8 saved
 * music newest first, 10 ranking rows and 13 kingdom ranking users by rank.
 */
class ItemSorter(private val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        0, 3 -> (a as PhotoAlbum).seq.compareTo((b as PhotoAlbum).seq)
        8 -> (b as MusicResource).saveTime.compareTo((a as MusicResource).saveTime)
        10 -> ((a as RankItem).rank ?: 0).compareTo((b as RankItem).rank ?: 0)
        13 -> ((a as KingdomRankUser).rank ?: 0).compareTo((b as KingdomRankUser).rank ?: 0)
        else -> 0
    }
}

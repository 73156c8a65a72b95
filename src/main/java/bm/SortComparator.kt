package bm

import live.dimo.iDimo.entity.user.PhotoAlbum

/**
 * The order of a profile's photos ([kind] 29: the album banner): by their place in the album.
 */
class SortComparator(private val kind: Int) : Comparator<PhotoAlbum> {

    override fun compare(a: PhotoAlbum, b: PhotoAlbum): Int = a.seq.compareTo(b.seq)
}

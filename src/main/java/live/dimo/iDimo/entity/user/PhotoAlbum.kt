/*
 * Pairs an id, file string and sequence number with an optional LocalMedia.
 */
package live.dimo.iDimo.entity.user

import com.luck.picture.lib.entity.LocalMedia

data class PhotoAlbum(
    var myId: Int = 0,
    var file: String = "",
    var seq: Int = 0,
    var media: LocalMedia? = null
)

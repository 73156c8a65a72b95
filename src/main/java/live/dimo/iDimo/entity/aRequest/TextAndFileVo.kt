/*
 * Immutable data class pairing a text, an integer type and a PhotoAlbum list.
 */
package live.dimo.iDimo.entity.aRequest

import live.dimo.iDimo.entity.user.PhotoAlbum

data class TextAndFileVo(val fileList: List<PhotoAlbum>,val text :String,val type : Int)

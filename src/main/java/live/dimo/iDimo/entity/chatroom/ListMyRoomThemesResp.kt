/*
 * Holds system and user theme photo lists, both null until set.
 */
package live.dimo.iDimo.entity.chatroom

import live.dimo.iDimo.entity.user.PhotoAlbum

class ListMyRoomThemesResp {
    var sysThemes: List<PhotoAlbum>? = null
    var userThemes: List<PhotoAlbum>? = null
}

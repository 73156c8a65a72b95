package live.dimo.iDimo.entity.home

/**
 * The start setting's roomListBg JSON: the image paths the room list cards use as backgrounds.
 */
class RoomListBG {
    var list: List<String>? = null
}

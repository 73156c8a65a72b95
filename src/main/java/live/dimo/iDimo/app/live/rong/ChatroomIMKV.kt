/*
 * Builds and recognises chatroom key-value keys: the fixed "room" key and seat keys that are "s"
 * plus a seat number, e.g. seat 3 gives "s3".
 */
package live.dimo.iDimo.app.live.rong

import strings.StringResUtils

object ChatroomIMKV {

    /**
     * Returns -1 for keys without the leading "s"; otherwise it parses the text after the "s" with
     * parseSeatIndex.
     */
    fun getSeatIndexByKey(seatKey: String): Int {
        if (!isSeatKey(seatKey)) return -1
        return StringResUtils.parseSeatIndex(seatKey.substring(1))
    }

    val roomKey: String = "room"
    fun getSeatKey(seatSeq: Int): String = "s${seatSeq}"
    fun isRoomKey(key: String?): Boolean = key != null && roomKey == key
    fun isSeatKey(key: String?): Boolean = key != null && key.startsWith("s")

}

/*
 * Room type record with image, seat count, seq and value, defaulting to empty or zero.
 */
package live.dimo.iDimo.entity.chatroom

data class RoomTypeResp(
    val image: String? = "",
    val seatCount: Int? = 0,
    val seq: Int? = 0,
    val value: Int? = 0
){
    override fun toString(): String = "RoomTypeResp(image=$image, seatCount=$seatCount, seq=$seq, value=$value)"
}

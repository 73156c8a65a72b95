/*
 * Holds the request parameters for a rank list. Every field is nullable; rangeType defaults to 1
 * and the rest to 0.
 */
package live.dimo.iDimo.entity.rank

data class GetListReq(
    var listType: Int? = 0,
    var period: Int? = 0,
    var roomCode: Int? = 0,
    var which: Int? = 0,
    var rangeType: Int? = 1
) {
    override fun toString(): String {
        return "GetListReq(listType=$listType, period=$period, roomCode=$roomCode, which=$which, rangeType=$rangeType)"
    }
}

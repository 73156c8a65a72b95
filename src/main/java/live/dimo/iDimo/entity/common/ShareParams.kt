/*
 * Share parameters for a room, where every field is required, mutable and non-null.
 */
package live.dimo.iDimo.entity.common

data class ShareParams(var shareType: Int, var roomCode: Int, var shareImg: String, var roomName: String)

/*
 * @Keep data class that wraps a single nullable RoomPkInfo.
 */
package live.dimo.iDimo.entity.sys

import androidx.annotation.Keep

import live.dimo.iDimo.entity.pk.RoomPkInfo

@Keep
data class MsgPK(
    var fromObj: RoomPkInfo? = null,
)

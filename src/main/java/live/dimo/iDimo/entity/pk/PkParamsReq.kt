/*
 * Request body that asks to start a PK in a room, giving its type, duration and the red and blue
 * member lists.
 */
package live.dimo.iDimo.entity.pk

data class PkParamsReq(
    /**
     * 房間編號
     */
    var roomCode: Int? = null,

    /**
     * PK類型
     */
    var pkType: Int? = null,

    /**
     * PK持續的時間
     */
    var duration: Int? = null,

    /**
     * 紅方PK成員列表
     */
    var redMembers: ArrayList<Int>? = null,

    /**
     * 藍方PK成員列表
     */
    var blueMembers: ArrayList<Int>? = null
)

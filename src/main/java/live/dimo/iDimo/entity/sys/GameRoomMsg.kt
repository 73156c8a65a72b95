/*
 * Game message carrying a GameResp and amount text, plus the sender and extra list inherited from
 * MsgBase.
 */
package live.dimo.iDimo.entity.sys

import live.dimo.iDimo.entity.chatroom.GameResp

class GameRoomMsg(
    var fromObj: GameResp? = null,
    var amount: String? = null
) : MsgBase<Any>()

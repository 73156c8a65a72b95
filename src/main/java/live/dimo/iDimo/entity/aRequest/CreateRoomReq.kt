/*
 * Holds room creation settings, including two game id and info pairs. When resolving the actual
 * game, the roomGm pair takes precedence over the plain one.
 */
package live.dimo.iDimo.entity.aRequest

import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.chatroom.GameResp

import com.alibaba.fastjson2.annotation.JSONField

open class CreateRoomReq {

    var gmInfo: GameResp? = null

    var roomGmInfo: GameResp? = null

    var roomCode: Int? = 0
    var roomShowCode: Int? = 0
    var name: String? = ""

    var countryCode: String? = ""

    var type: Int? = 0
    var seatCount: Int? = 0

    var gameId: Int? = 0

    var roomGmId: Int? = 0
    var theme: String? = ""

    var star: Boolean? = false
    var music: Boolean? = false

    // 是否需要密码
    var hasPwd: Boolean? = false
    var sign: String? = ""

    /**
     * 实际游戏ID，优先房主游戏ID
     */
    @JSONField(serialize = false)
    fun getRealGameId(): Int {
        // A roomGmId that is null, zero or negative falls back to gameId, which is 0 when null;
        // for example, roomGmId 0 and gameId 7 give 7.
        return if ((roomGmId ?: 0) > 0) roomGmId ?: 0 else (gameId ?: 0)
    }

    /**
     * 实际游戏信息，优先房主游戏信息
     */
    @JSONField(serialize = false)
    fun getRealGmInfo(): GameResp? {
        return roomGmInfo ?: gmInfo
    }

    // 是否有游戏房
    @JSONField(serialize = false)
    fun hasGame(): Boolean {
        return when {
            (roomGmId ?: 0) > 0 && roomGmInfo != null && (roomGmInfo?.playType ?: 4) <= 3 -> {
                true
            }

            (gameId ?: 0) > 0 && gmInfo != null -> {
                true
            }

            else -> false
        }
    }

    // 是否为开黑房
    @JSONField(serialize = false)
    fun isOpenGame(): Boolean {
        // Outside UserDataCenter's mode, the result is always false.
        if (!UserDataCenter.isMode()) return false
        return hasGame()
    }
}

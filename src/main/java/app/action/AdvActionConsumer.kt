package app.action

import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.rocket.RoomRocketInfo

/**
 * Stateless room callbacks chosen by [kind]. Kind 17 takes the rocket info response and hands a
 * successful one to ChatRoomCenter (fromType 1); the other kinds (15 and 24: errors of the
 * one-second lucky-bag tickers, 23) drop what they get.
 */
class AdvActionConsumer(val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            17 -> {
                val response = value as BaseResponseWrapper<*>
                if (response.success) {
                    ChatRoomCenter.getInstance().updateRocketInfo(response.data as RoomRocketInfo?, 1)
                }
            }
        }
    }
}

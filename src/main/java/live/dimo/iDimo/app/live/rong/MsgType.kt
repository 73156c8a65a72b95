/*
 * Integer codes stored in a message's msgType field to tell room message kinds apart; LayoutType
 * holds a separate code for the normal text layout.
 */
package live.dimo.iDimo.app.live.rong

object MsgType {
    const val WELCOME = 101
    const val JOIN = 102
    const val TO_WELCOME = 103
    const val FOLLOW = 104
    const val INPUT_TEXT = 105
    const val ROOM_GIFT = 106
    const val ROOM_REWARD = 107
    const val LUCKY_BAG = 108

    const val USER_GIFT = 201
    const val SHARE = 202
    const val EMOJI = 203

    object LayoutType {
        const val TEXT_NORMAL = 100
    }

}

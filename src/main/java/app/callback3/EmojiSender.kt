/*
 * Sends a picked emoji as an emoji message to the current chat's target id, using the emoji item's
 * file as the message's emoji URL; always returns null.
 */
package app.callback3

import chat.ChatFragment
import live.dimo.iDimo.entity.common.EmojiItem
import live.dimo.iDimo.im.message.room.EmojiMessage

import ui.UserShareSender

class EmojiSender(val chat: ChatFragment) : Function1<EmojiItem, Any?> {

    override fun invoke(item: EmojiItem): Any? {
        val emojiMsg = EmojiMessage()

        emojiMsg.setEmojiUrl(item.file)
        val targetId = chat.getRongExtension().targetId
        UserShareSender.sendEmoji(targetId, emojiMsg)
        return null
    }
}

package listener

import live.dimo.iDimo.entity.common.EmojiItem

/** Told when the user picks an emoji in an emoji panel. */
fun interface OnEmojiClickListener {
    fun onEmojiClick(emoji: EmojiItem)
}

package app.ui.extension

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.emoji.EmojiAdapter
import chat.ChatFragment
import io.rong.imlib.model.ConversationIdentifier
import live.dimo.iDimo.databinding.DialogRoomEmojiBinding
import live.dimo.iDimo.entity.common.EmojiBase
import live.dimo.iDimo.entity.common.EmojiItem

/**
 * The chat's emoji board: a grid of the emojis of the loaded groups. A tap hands the emoji to
 * [onResult] (which sends it to the conversation).
 */
class GiftBoardHelper(@JvmField val fragment: ChatFragment, @JvmField val conversation: ConversationIdentifier) {

    @JvmField val emojiList: MutableList<EmojiItem> = ArrayList()
    @JvmField val inflaterLazy: Lazy<Any?> = lazy(EmojiViewProvider(this, 2))
    private val bindingLazy: Lazy<Any?> = lazy(EmojiViewProvider(this, 0))
    private val adapterLazy: Lazy<Any?> = lazy(EmojiViewProvider(this, 3))

    /** The board's root, sized for the board container; built with its grid on first use. */
    val layout: Lazy<LinearLayout> = lazy {
        val root = EmojiViewProvider(this, 1).invoke() as LinearLayout
        getBinding().viewPager.visibility = View.GONE
        getBinding().rcyTitle.layoutManager = GridLayoutManager(root.context, 5)
        getBinding().rcyTitle.adapter = adapter()
        adapter().setOnItemClickListener { _, _, position -> onResult?.invoke(emojiList[position]) }
        root
    }

    var onResult: ((EmojiItem) -> Any?)? = null

    fun getBinding(): DialogRoomEmojiBinding = bindingLazy.value as DialogRoomEmojiBinding

    private fun adapter(): EmojiAdapter = adapterLazy.value as EmojiAdapter

    /** Shows the emojis of every group in [groups], in group order. */
    fun setEmojis(groups: List<EmojiBase>?) {
        emojiList.clear()
        groups?.forEach { group -> group.emojis?.let { emojiList.addAll(it) } }
        if (adapterLazy.isInitialized()) adapter().notifyDataSetChanged()
    }

    /** Drops the result callback and the shown emojis when the chat closes. */
    fun release() {
        onResult = null
        emojiList.clear()
    }

    @Suppress("unused")
    private fun inflater(): LayoutInflater = inflaterLazy.value as LayoutInflater
}

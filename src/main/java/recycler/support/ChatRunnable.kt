package recycler.support

import chat.ChatFragment

/** Deferred chat start-up step: looks up the chat's earlier gift notices (kind 12). */
class ChatRunnable(private val fragment: ChatFragment, private val kind: Int) : Runnable {

    override fun run() {
        if (fragment.isAdded) ChatFragment.searchGiftMessages(fragment)
    }
}

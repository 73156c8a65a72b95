package app.future

import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.message.ChatActivity

/**
 * Kind 2: MainActivity was opened with "chatParams" (from a notification or another screen); that
 * chat opens.
 */
class GameCallback(private val kind: Int, private val activity: MainActivity, private val chatParams: ChatParams) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                if (activity.isFinishing) return
                ChatActivity.startAty(activity, chatParams, null)
            }
            else -> throw IllegalArgumentException("GameCallback kind $kind")
        }
    }
}

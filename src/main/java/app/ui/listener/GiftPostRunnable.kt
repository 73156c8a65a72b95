package app.ui.listener

import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.message.ChatActivity

/**
 * Kind 0: a push or link that names a private conversation ([targetId], [conversationType]) opens
 * that chat from MainActivity.
 */
class GiftPostRunnable(
    private val activity: MainActivity,
    private val kind: Int,
    private val targetId: String,
    private val conversationType: String,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                if (activity.isFinishing) return
                ChatActivity.startAty(activity, ChatParams("", targetId, conversationType), null)
            }
            else -> throw IllegalArgumentException("GiftPostRunnable kind $kind")
        }
    }
}

package app.ui.listener

import app.chat.ui2.MainMessageFragment
import live.dimo.iDimo.ui.main.MainActivity

/**
 * What MainActivity does with its view model's data. Kind 0: the unread message count becomes the
 * Messages tab's badge. Kind 1: popups to show go into the main screen's popup queue.
 */
class MainObserverCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val index = activity.fragments.indexOfFirst { it is MainMessageFragment }
                if (index >= 0) activity.navigationController?.setMessageNumber(index, (value as Int?) ?: 0)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                activity.d.dispatchPendingPops(activity, value as HashMap<String, Any?>?)
            }
            else -> throw IllegalArgumentException("MainObserverCallback kind $kind")
        }
    }
}

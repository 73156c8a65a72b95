package chat

import android.view.View

/**
 * Opens a board for the tapped [view] once the keyboard is hidden: kind 0 the emoji board, any
 * other kind the phrase panel.
 */
class ViewPanelRunnable(
    private val fragment: ChatFragment,
    private val view: View,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (kind == 0) {
            ChatFragment.showGiftBoard(fragment, view)
        } else {
            ChatFragment.showFloatPanel(fragment, view)
        }
    }
}

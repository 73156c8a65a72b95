package chat

/** Opens a board once the keyboard is hidden: kind 0 the gift panel, any other kind the voice panel. */
class PanelRunnable(private val fragment: ChatFragment, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 0) {
            ChatFragment.refreshGiftPanel(fragment)
        } else {
            ChatFragment.refreshBallPanel(fragment)
        }
    }
}

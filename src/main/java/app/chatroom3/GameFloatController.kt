package app.chatroom3

/**
 * Keeps the floating game of [window] in front: views added to the activity's content later
 * (room dialogs, effects) would otherwise cover it.
 */
class GameFloatController(val window: GameFloatWindow) {

    fun update() {
        if (window.binding.root.parent != null) {
            window.binding.root.bringToFront()
        }
    }
}

package app.chatroom

import android.app.Activity
import android.view.View

/**
 * What happens when a task guide over a view of a screen is closed (GuideHelper.showGuide). Kind
 * 2: the guided view is tapped for the user, so the room's games open right after the game-task
 * guide; nothing happens once the screen is finishing.
 */
class ViewActionCallback(private val kind: Int, private val view: View, private val activity: Activity) : () -> Unit {

    override fun invoke() {
        if (activity.isFinishing) return
        view.performClick()
    }
}

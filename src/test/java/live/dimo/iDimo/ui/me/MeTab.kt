package live.dimo.iDimo.ui.me

import android.app.Activity
import android.view.View
import app.callbacks.HomeMeFragment
import live.dimo.iDimo.databinding.FragmentHomeMeBinding
import live.dimo.iDimo.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helper: the Me tab of the main screen, and the screens its rows start. */
object MeTab {

    /** Opens the main screen of the logged-in user, taps [row] of its Me tab and opens the screen that tap starts. */
    fun <T : Activity> tap(type: Class<T>, row: (FragmentHomeMeBinding) -> View): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(main.fragments.size - 1)
        val me = main.fragments.last() as HomeMeFragment
        row(me.binding).performClick()
        val started = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(type, started).setup().get()
    }
}

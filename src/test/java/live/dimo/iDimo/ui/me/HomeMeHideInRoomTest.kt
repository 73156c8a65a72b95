/*
 * Checks under Robolectric that the Me tab's hide-in-room switch reaches the stub server. The test
 * edits the stub's record of the logged-in user, setting 3000 spent and the flag off. It then
 * opens the main screen on its last tab, waits for the row to show, clicks the switch and waits
 * until the record's flag turns on.
 */
package live.dimo.iDimo.ui.me

import android.view.View
import app.callbacks.HomeMeFragment
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Me tab's hide-in-room switch, a VIP privilege: turning it on is stored on the server. */
@RunWith(RobolectricTestRunner::class)
class HomeMeHideInRoomTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun turningTheSwitchOnHidesTheUserInRoomsOnTheServer() {
        val me = StubServer.get().store.users[TestSession.login().userCode]!!
        me.spent = 3000.0
        me.hideInRoom = false
        // The record is set before the screen is built, so the tab's first load from the stub
        // already sees these values.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.selectTab(activity.fragments.size - 1)
        val tab = activity.fragments.last() as HomeMeFragment
        TestSession.idleUntil { tab.binding.rlJoinHide.visibility == View.VISIBLE }
        tab.binding.switchJoinHide.performClick()
        TestSession.idleUntil { me.hideInRoom }
        assertTrue(me.hideInRoom)
    }
}

/*
 * Seeds 1500 coins spent on the stub's record of the logged-in user, opens the wealth level page
 * and checks which level item its pager selects.
 */
package live.dimo.iDimo.ui.me

import live.dimo.iDimo.TestSession
import live.dimo.iDimo.entity.rich.LevelRichItem
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wealth level page opens on the level the server computed from the coins spent. */
@RunWith(RobolectricTestRunner::class)
class LevelRichActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun richLevelPageShowsTheServersLevel() {
        val me = StubServer.get().store.users[TestSession.login().userCode]!!
        me.spent = 1500.0
        val activity = Robolectric.buildActivity(LevelRichActivity::class.java).setup().get()
        // The pager starts at index 0, so waiting for a later index shows that it has moved to the
        // user's level.
        TestSession.idleUntil { activity.pagerAdapter.count > 0 && activity.binding.viewPager.currentItem > 0 }
        val pager = activity.binding.viewPager
        // With 1500 spent the pager rests on index 3, whose item is named Lv.3.
        assertEquals(3, pager.currentItem)
        assertEquals("Lv.3", (activity.pagerAdapter.items[pager.currentItem] as LevelRichItem).levelName)
    }
}

package live.dimo.iDimo.ui.main

import homepage.MainHomePageFragment
import homepage.RecommendFragment
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A logged-in user opens the main screen: its bottom tabs, and the Home tab listing the server's rooms. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun homeTabListsTheRecommendedRooms() {
        TestSession.login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home, Circles, (Kingdom in mode), Messages and Me
        assertEquals(if (UserDataCenter.isMode()) 5 else 4, activity.navigationController!!.itemCount)
        val home = activity.fragments[0] as MainHomePageFragment
        TestSession.idleUntil { home.isAdded && home.isVisible }
        assertTrue(home.isVisible)

        val recommend = home.pageFragments[home.binding.viewPager.currentItem] as RecommendFragment
        TestSession.idleUntil { recommend.firstRoomSection?.rooms?.isNotEmpty() == true }
        val names = (recommend.firstRoomSection!!.rooms + recommend.secondRoomSection!!.rooms).map { it.name }
        assertEquals(setOf("Evening Music", "Tea Talk", "Private Lounge"), names.toSet())
    }
}

package homepage

import app.home.adapter.RecommendBannerAdapter
import app.home.adapter.RoomViewHolder
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Home tab's recommend page: the server's banners, and a tapped room card joining that room. */
@RunWith(RobolectricTestRunner::class)
class RecommendFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun showsTheBannersAndJoinsATappedRoom() {
        TestSession.login("10000000002")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.fragments[0] as MainHomePageFragment
        TestSession.idleUntil { home.isAdded && home.isVisible }
        val recommend = home.pageFragments[home.binding.viewPager.currentItem] as RecommendFragment
        val banner = recommend.sectionAdapters.filterIsInstance<RecommendBannerAdapter>().first()
        TestSession.idleUntil { banner.banners.isNotEmpty() && recommend.firstRoomSection?.rooms?.isNotEmpty() == true }
        assertEquals(listOf("img/adv/evening_music.png", "img/adv/event.png"),
            banner.banners.map { (it as ListAdvResp).imageUrl })
        // Two banners but one adapter item: the banners share a single row.
        assertEquals(1, banner.itemCount)

        // Tap the card of a room without a password
        val list = recommend.binding.rcyView
        // Robolectric gives the RecyclerView no child views until it is measured and laid out;
        // 4000 px of height leaves room for the section rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // the first section holds the first rooms of the page (3 seed rooms: all of them)
        val first = recommend.firstRoomSection!!.rooms
        // Each room card's tag is its index in the first section's rooms, which maps a view back
        // to its room.
        val card = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { list.getChildViewHolder(it) is RoomViewHolder }
            .first { first[it.tag as Int].hasPwd != true }
        val room = first[card.tag as Int]
        card.performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        TestSession.idleUntil {
            // Other started activities are consumed and skipped; the loop ends only on the chat
            // room screen or at the time limit.
            started = app.nextStartedActivity?.takeIf { it.component?.className == ChatroomActivity::class.java.name }
            started != null
        }
        assertNotNull("the tapped room did not open", started)
        assertTrue(StubServer.get().store.rooms[room.roomCode]!!.online.contains(UserDataCenter.currentUserCode()))
    }
}

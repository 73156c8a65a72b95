package homepage

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import live.dimo.iDimo.R
import androidx.recyclerview.widget.RecyclerView
import app.chatroom3.FloatWindowManager
import app.home.adapter.BannerViewHolder
import app.home.adapter.CountryAdapter
import app.home.adapter.GameAdapter
import app.home.adapter.RegionalViewHolder
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.homepage.RankListBaseActivity
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.main.SplashActivity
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

/** The Home tab: tapping the recommend page's banners, country chips and ranking icon, and the games page. */
@RunWith(RobolectricTestRunner::class)
class RecommendPageJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    /**
     * Set by openRecommend, and read by the games tests, which therefore call openRecommend first.
     */
    private lateinit var home: MainHomePageFragment

    /** Logs [phone] in, opens the main screen and waits for the recommend page's rooms and banners. */
    private fun openRecommend(phone: String = "10000000001"): RecommendFragment {
        TestSession.login(phone)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = activity.fragments[0] as MainHomePageFragment
        TestSession.idleUntil { home.isAdded && home.isVisible }
        val recommend = home.pageFragments[home.binding.viewPager.currentItem] as RecommendFragment
        // Both rooms and first-section items must be there before the layout pass, or the holder
        // lookups that follow would find no rows.
        TestSession.idleUntil {
            recommend.firstRoomSection?.rooms?.isNotEmpty() == true && recommend.sectionAdapters[0].itemCount > 0
        }
        layOut(recommend.binding.rcyView)
        return recommend
    }

    private fun layOut(list: RecyclerView) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
    }

    /**
     * Only laid-out children are searched, so a row outside the 1080 by 4000 layout is not found
     * and first() throws.
     */
    private fun <T> holderOf(list: RecyclerView, type: Class<T>): T =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance(type).first()

    /**
     * Non-matching intents are consumed and dropped; a null class name accepts the next intent of
     * any kind. Returns null if nothing matches within idleUntil's limit.
     */
    private fun nextStarted(className: String?): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        TestSession.idleUntil {
            val next = app.nextStartedActivity
            if (next != null && (className == null || next.component?.className == className)) started = next
            started != null
        }
        return started
    }

    @Test
    fun tappedBannersJoinTheirRoomAndOpenTheirPage() {
        val recommend = openRecommend()
        val banner = holderOf(recommend.binding.rcyView, BannerViewHolder::class.java).banner
        // The ViewPager2's first child is its inner RecyclerView, whose view holders are the
        // banner pages.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView

        // The first banner (ROOM 300001, Evening Music) joins that room
        pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
        assertNotNull("the room banner did not open the room", nextStarted(ChatroomActivity::class.java.name))
        // Proves that the join reached the server, not only that a screen opened.
        assertTrue(StubServer.get().store.rooms[300001]!!.online.contains(UserDataCenter.currentUserCode()))

        // The second banner (BROWSER_H5) opens its url in the browser
        banner.setCurrentItem(banner.currentItem + 1, false)
        // Laying the list out again lets the newly current banner page get a view holder before it
        // is looked up.
        layOut(recommend.binding.rcyView)
        pages.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
        // The browser intent is checked by its action and data, not by class name, so any next
        // intent is taken.
        val browser = nextStarted(null)
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertEquals("https://www.service.example/web/event.html", browser?.dataString)
    }

    @Test
    fun tappedCountryChipListsOnlyThatCountrysRooms() {
        // The app starts at its launcher, which fetches the start settings and their country chips
        TestSession.login()
        // The wait after this makes sure the global country list is filled before the main screen
        // is built.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        TestSession.idleUntil { GlobalParameter.regionalCountryList?.isNotEmpty() == true }
        val recommend = openRecommend()
        val chips = holderOf(recommend.binding.rcyView, RegionalViewHolder::class.java).regionalList
        val countries = chips.adapter as CountryAdapter
        val egypt = countries.data.indexOfFirst { it.code == "EG" }
        // The chip list is laid out on its own at an exact 1080 px width, so the chip at the Egypt
        // index has a view holder to click.
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        chips.layout(0, 0, 1080, chips.measuredHeight)
        chips.findViewHolderForAdapterPosition(egypt)!!.itemView.performClick()

        // Waits until the first section shows only the one seed room of that country.
        TestSession.idleUntil { recommend.firstRoomSection!!.rooms.map { it.name } == listOf("Tea Talk") }
        assertEquals("EG", recommend.lastTag)
        // Both room sections are checked together, so no room from another country may remain in
        // the second one.
        assertEquals(listOf("Tea Talk"), (recommend.firstRoomSection!!.rooms + recommend.secondRoomSection!!.rooms).map { it.name })
    }

    @Test
    fun charmIconOpensTheRankingWithTheUsersNames() {
        val recommend = openRecommend()
        recommend.binding.svRankCharm.performClick()
        val intent = nextStarted(RankListBaseActivity::class.java.name)
        assertNotNull("the charm icon did not open the ranking", intent)
        assertEquals(0, intent!!.getIntExtra("pageType", -1))

        val ranking = Robolectric.buildActivity(RankListBaseActivity::class.java, intent).setup().get()
        // Rows with userShowCode -1 are left out of both the wait and the names.
        TestSession.idleUntil { ranking.topRankAdapter.data.any { it.userShowCode != -1 } }
        val names = ranking.topRankAdapter.data.filter { it.userShowCode != -1 }.map { it.nickname }
        // containsAll, not equality, so other users may also appear in the charm ranking.
        assertTrue(names.toString(), names.containsAll(listOf("Host Amal", "Host Omar")))
    }

    @Test
    fun wealthRankingListsTheGiversOfThePeriodTappedAndTheUsersOwnRow() {
        // four new givers: 900 coins ten days ago, 500 three days ago, 300 and 100 today
        val store = StubServer.get().store
        // Phones 10000000041 to 10000000044; each login returns that giver's user code, kept in
        // that order.
        val givers = (41..44).map { TestSession.login("100000000$it").userCode }
        val ago = listOf(10, 3, 0, 0)
        listOf(900.0, 500.0, 300.0, 100.0).forEachIndexed { i, coins ->
            store.giftLog.add(JsonObject().apply {
                // 86,400,000 ms is one day, so the four entries are 10, 3, 0 and 0 days back; for
                // example, the first is now minus 864,000,000 ms.
                addProperty("time", System.currentTimeMillis() - ago[i] * 86_400_000L)
                addProperty("from", givers[i])
                // Every gift goes to the first giver, so the givers differ only in what they sent
                // and when.
                addProperty("to", givers[0])
                addProperty("value", coins)
            })
        }
        val recommend = openRecommend()
        recommend.binding.svRankWealth.performClick()
        val ranking = Robolectric.buildActivity(RankListBaseActivity::class.java, nextStarted(RankListBaseActivity::class.java.name)).setup().get()
        val page = ranking.fragments[1] as RankListFragment
        // Drops rows with userShowCode -1 and sorts by rank, giving user codes from first place
        // down; it is re-read on each call, as the list changes with the period.
        val top = { page.rankList.filter { it.userShowCode != -1 }.sortedBy { it.rank }.map { it.userCode } }
        TestSession.idleUntil { page.rankList.isNotEmpty() }

        ranking.c.tvDay.performClick()
        // Day: only today's 300 and 100 count, so the third and fourth givers lead in that order;
        // take(2) lets other rows follow.
        TestSession.idleUntil { top().take(2) == givers.subList(2, 4) }
        assertEquals(givers.subList(2, 4), top().take(2))
        ranking.c.tvWeek.performClick()
        // Week: the 500 from three days ago joins, so the second, third and fourth givers rank in
        // that order, and the list holds nothing else.
        TestSession.idleUntil { top() == givers.subList(1, 4) }
        assertEquals(givers.subList(1, 4), top())
        ranking.c.tvYear.performClick()
        // Year: all four gifts count, and the list reads exactly as the 900, 500 and 300 givers.
        TestSession.idleUntil { top() == givers.subList(0, 3) }
        assertEquals(givers.subList(0, 3), top())
        // the fourth giver is the list's first row, under the podium; the own row shows the user
        val row = TestSession.laidOut(page.binding.rcyView).findViewHolderForAdapterPosition(0)!!.itemView
        // Rank 4 in that first row is the giver of 100.
        assertEquals("4", row.findViewById<TextView>(R.id.txt_rank).text.toString())
        assertEquals("Host Amal", ranking.c.includeItemSel.root.findViewById<TextView>(R.id.txt_name).text.toString())
    }

    @Test
    fun aGameTappedOnTheGamesPageOpensARoomPlayingIt() {
        // Logs in a seed user who is used only here, so the one room where it is online must be
        // the room the game opened.
        openRecommend("10000000045")
        // Page 0 of the home pager holds the games page; openRecommend had waited on the recommend
        // page instead.
        home.binding.viewPager.currentItem = 0
        val games = home.pageFragments[0] as HomeGmAdapter
        TestSession.idleUntil { (games.binding.rcyView.adapter as? GameAdapter)?.data?.isNotEmpty() == true }
        // laidOut gives the games list a phone-sized layout so that row 0 has a view holder.
        TestSession.laidOut(games.binding.rcyView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = nextStarted(ChatroomActivity::class.java.name)
        assertNotNull("the game opened no room", intent)
        // single() requires the user to be online in exactly one room, so a join left over from
        // elsewhere would fail here.
        val room = StubServer.get().store.rooms.values.single { it.online.contains(UserDataCenter.currentUserCode()) }
        assertEquals(1, room.info.get("gameId").asInt)
        // the user leaves, as the other tests start outside any room
        Robolectric.buildActivity(ChatroomActivity::class.java, intent).setup().get().exitRoom()
        // Both the activity's exit and the float window's release are called, and the wait
        // confirms the app no longer marks the user as in a room.
        FloatWindowManager.getInstance().releaseRoom()
        TestSession.idleUntil { !UserDataCenter.onRoom }
    }

    @Test
    fun gamesPageListsTheServersGames() {
        openRecommend()
        home.binding.viewPager.currentItem = 0
        val games = home.pageFragments[0] as HomeGmAdapter
        TestSession.idleUntil { (games.binding.rcyView.adapter as? GameAdapter)?.data?.isNotEmpty() == true }
        // Both names and order come from the server's seed games.
        assertEquals(listOf("Lucky Lottery", "Lucky Bag"), (games.binding.rcyView.adapter as GameAdapter).data.map { it.name })
    }
}

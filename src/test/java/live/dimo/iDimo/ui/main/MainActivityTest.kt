/*
 * Opens MainActivity as a logged-in user against StubServer. The first test checks the number of
 * bottom tabs and the room names on the Home tab's recommend page. Under a fixed screen
 * configuration, with a post seeded by the second account, the second test requires
 * TestSession.unusable to report nothing for the whole window once each tab's content has height.
 * This covers the Home, Circles and Messages tabs. The third test raises the server's app version
 * and requires a ConfirmDialog whose confirm starts the market link. The last test dispatches a
 * pending draw popup and checks the PrizeDialog's prize ids.
 */
package live.dimo.iDimo.ui.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import app.chat.ui2.MainMessageFragment
import app.circles.CirclesHomeFragment
import app.circles.CirclesPageFragment
import app.dialog.ConfirmDialog
import app.dialog.PrizeDialog
import homepage.MainHomePageFragment
import homepage.RecommendFragment
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.api.network.CirclesApi
import live.dimo.iDimo.entity.aRequest.TextAndFileVo
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.main.vm.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A logged-in user opens the main screen: its bottom tabs, the Home tab listing the server's rooms, every control of
 * the Home and Circles tabs on screen with a word or a picture, the server's update offer.
 */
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
        // Fragments attach after setup returns, so the wait ends once Home is added and visible.
        TestSession.idleUntil { home.isAdded && home.isVisible }
        assertTrue(home.isVisible)

        // The recommend page is whichever page the view pager shows, found by its current index.
        val recommend = home.pageFragments[home.binding.viewPager.currentItem] as RecommendFragment
        // Only the first section is awaited; the second is read with !! right after, so it must
        // also be set by then.
        TestSession.idleUntil { recommend.firstRoomSection?.rooms?.isNotEmpty() == true }
        val names = (recommend.firstRoomSection!!.rooms + recommend.secondRoomSection!!.rooms).map { it.name }
        // The names are compared as a set, so neither their order nor which section holds a room
        // matters.
        assertEquals(setOf("Evening Music", "Tea Talk", "Private Lounge"), names.toSet())
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun homeCirclesAndMessagesTabsShowEveryControlWithAWordOrPicture() {
        TestSession.login("10000000002")
        // A post by another account gives the Circles list a row to lay out; blockingFirst waits
        // until it is stored.
        CirclesApi.getInstance().saveSharing(TextAndFileVo(ArrayList(), "Morning run done", 0)).blockingFirst()
        TestSession.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        main.selectTab(0)
        val home = main.fragments[0] as MainHomePageFragment
        TestSession.idleUntil { home.isAdded && home.isVisible }
        val recommend = home.pageFragments[home.binding.viewPager.currentItem] as RecommendFragment
        val cards = recommend.binding.rcyView
        // a room card is laid out (its tag is its position)
        TestSession.idleUntil { (0 until cards.childCount).any { cards.getChildAt(it).tag is Int && cards.getChildAt(it).height > 0 } }
        // An empty list means TestSession.unusable found nothing to report anywhere in the
        // window's view tree.
        assertEquals(emptyList<String>(), TestSession.unusable(main.window.decorView))

        main.selectTab(1)
        val circles = main.fragments[1] as CirclesHomeFragment
        // The Circles tab is read only after its pager has both page fragments.
        TestSession.idleUntil { circles.isAdded && circles.fragments.size == 2 }
        val posts = circles.fragments[circles.binding.viewPager.currentItem] as CirclesPageFragment
        // The first post row must have a height before the window is checked.
        TestSession.idleUntil { posts.isAdded && (posts.binding.rcyView.findViewHolderForAdapterPosition(0)?.itemView?.height ?: 0) > 0 }
        assertEquals(emptyList<String>(), TestSession.unusable(main.window.decorView))

        // Messages is found by type, since its tab index shifts with the optional Kingdom tab.
        val messages = main.fragments.filterIsInstance<MainMessageFragment>().single()
        main.selectTab(main.fragments.indexOf(messages))
        TestSession.idleUntil { messages.isVisible && messages.viewModel.recommendUsers.value != null && messages.binding.tvMsgHi.height > 0 }
        assertEquals(emptyList<String>(), TestSession.unusable(main.window.decorView))
    }

    @Test
    fun theServersUpdateOfferOpensTheStoreWhenAccepted() {
        val store = StubServer.get().store
        // The server's version is raised above the app's, and the finally block puts it back
        // because the store outlives this test.
        store.appVersionCode = 2
        store.appVersion = "1.1.0"
        try {
            TestSession.login()
            // the store app is installed
            val app = RuntimeEnvironment.getApplication()
            val storeLink = Uri.parse("market://details?id=" + app.packageName)
            // A resolve entry for the market link, limited to the com.android.vending package,
            // makes the store app appear installed.
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, storeLink).setPackage("com.android.vending"),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } })
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var offer: ConfirmDialog? = null
            // also() keeps the found dialog in offer while the wait lambda returns whether one was
            // shown.
            TestSession.idleUntil { ShadowDialog.getShownDialogs().filterIsInstance<ConfirmDialog>().firstOrNull()?.also { offer = it } != null }
            assertEquals("Version 1.1.0 is out", offer!!.findViewById<TextView>(R.id.tv_title).text.toString())

            offer!!.findViewById<TextView>(R.id.tv_confirm).performClick()
            var started: Intent? = null
            // Earlier started intents are skipped until one carries the store link; if the queue
            // runs dry, break keeps the last intent popped and the assertion below fails on it.
            while (started?.data != storeLink) started = shadowOf(app).nextStartedActivity ?: break
            assertEquals(storeLink, started?.data)
            // Accepting the offer leaves the main screen open.
            assertFalse(activity.isFinishing)
        } finally {
            // These restore the values the other tests expect.
            store.appVersionCode = 1
            store.appVersion = "1.0.0"
        }
    }

    @Test
    fun theLotteryPopupShowsTheServersThreePrizesInItsGrid() {
        TestSession.login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the popup queue's draw flag, as a sign-in answer with popDraw or the daily-lottery banner gives it; the
        // stand-in's sign-in always answers popDraw false, and its lottery prize list holds three prizes
        (activity.d as MainViewModel).dispatchPendingPops(null, hashMapOf<String, Any?>("popDraw" to true))
        var dialog: PrizeDialog? = null
        // as? yields null while the latest dialog is of another kind, so the wait goes on until a
        // PrizeDialog is showing.
        TestSession.idleUntil { dialog = ShadowDialog.getLatestDialog() as? PrizeDialog; dialog?.isShowing == true }
        // the three prizes and the centre placeholder
        assertEquals(listOf(1, 2, 3, -1), dialog?.adapter?.data?.map { it?.id })
        assertTrue(dialog!!.isShowing)
    }
}

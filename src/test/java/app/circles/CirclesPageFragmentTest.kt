package app.circles

import android.view.View
import android.widget.TextView
import app.dialog.MultiTypeDialog
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.api.network.CirclesApi
import live.dimo.iDimo.databinding.DialogListSelectBinding
import live.dimo.iDimo.entity.aRequest.TextAndFileVo
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.stub.server.Store
import live.dimo.iDimo.ui.base.ReportType
import live.dimo.iDimo.ui.circles.ReportUserActivity
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The friends feed of the Circles tab: a post's time, liking a post, deleting one's own, reporting someone else's. */
@RunWith(RobolectricTestRunner::class)
class CirclesPageFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    private val store = StubServer.get().store
    private val other = store.users.values.single { it.phone == "10000000002" }
    private lateinit var main: MainActivity
    private lateinit var page: CirclesPageFragment

    /** Publishes a text post as the seed user [phone], then logs the first seed user in again. */
    private fun publish(phone: String, text: String): Store.Post {
        TestSession.login(phone)
        // blockingFirst waits for the server's answer, so the new post is already in the store
        // when the store's last post is taken as its record.
        CirclesApi.getInstance().saveSharing(TextAndFileVo(ArrayList(), text, 0)).blockingFirst()
        return store.posts.values.last()
    }

    /** Opens the Circles tab's friends page and returns the row of [post] once it is shown. */
    private fun row(post: Store.Post): () -> View? {
        // JUnit builds a new instance for each test, so the activity is created at the first call
        // of row in every test.
        if (!::main.isInitialized) {
            main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val tab = main.fragments.filterIsInstance<CirclesHomeFragment>().single()
            main.navigationController!!.setSelect(main.fragments.indexOf(tab))
            // The friends page is the second of the tab's fragments, so the wait needs both of
            // them present.
            TestSession.idleUntil { tab.isAdded && tab.fragments.size == 2 }
            page = tab.fragments[1] as CirclesPageFragment
        }
        // The lambda repeats the lookup by sharing id on each call, so callers get the current row
        // view even after the list rebinds, as it does after a like.
        val row = {
            val index = page.mAdapter.data.indexOfFirst { it.sharingId == post.sharingId }
            page.binding.rcyView.findViewHolderForAdapterPosition(index)?.itemView
        }
        TestSession.idleUntil { row() != null }
        return row
    }

    /** Taps the more button of the row and the single item of the menu it opens, which reads [label]. */
    private fun tapMoreMenuItem(row: View, label: String) {
        row.findViewById<View>(R.id.iv_more).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MultiTypeDialog
        val list = (dialog.ext2 as DialogListSelectBinding).listView
        // Only item 0 is checked for the label, so the menu must put the expected action first;
        // the click below also uses position 0.
        assertTrue(TestSession.texts(list.adapter.getView(0, null, list)).contains(label))
        list.performItemClick(list.getChildAt(0), 0, 0)
    }

    @Test
    fun likingAndUnlikingAFriendsPostChangesTheCount() {
        val post = publish("10000000002", "Morning run done")
        val me = TestSession.login()
        // The viewer follows the poster in the store before the page opens.
        store.users[me.userCode]!!.following.add(other.userCode)
        val row = row(post)
        assertTrue(row()!!.findViewById<TextView>(R.id.tv_time).text.isNotEmpty())
        val praise = { row()!!.findViewById<TextView>(R.id.tv_praise) }
        assertEquals("0", praise().text.toString())

        praise().performClick()
        // Waits on both the store and the count text, as the server's update and the row's new
        // count arrive separately.
        TestSession.idleUntil { post.likes.contains(me.userCode) && praise().text.toString() == "1" }
        assertEquals(setOf(me.userCode), post.likes)
        assertEquals("1", praise().text.toString())

        praise().performClick()
        // A second tap unlikes: the store's set empties and the count text goes back to 0.
        TestSession.idleUntil { post.likes.isEmpty() && praise().text.toString() == "0" }
        assertTrue(post.likes.isEmpty())
        assertEquals("0", praise().text.toString())
    }

    @Test
    fun deletingOwnPostRemovesItFromServerAndFeed() {
        // Posted by the first seed user, the same account that logs in next, so the post is the
        // viewer's own and its menu offers Delete.
        val post = publish("10000000001", "Delete me later")
        TestSession.login()
        tapMoreMenuItem(row(post)()!!, "Delete")
        // Both the server's record and the adapter's data must lose the post, not just one of
        // them.
        TestSession.idleUntil { !store.posts.containsKey(post.sharingId) && page.mAdapter.data.none { it.sharingId == post.sharingId } }
        assertFalse(store.posts.containsKey(post.sharingId))
        assertTrue(page.mAdapter.data.none { it.sharingId == post.sharingId })
    }

    @Test
    fun reportingSomeoneElsesPostOpensTheReportScreenForIt() {
        val post = publish("10000000002", "Buy followers here")
        val me = TestSession.login()
        store.users[me.userCode]!!.following.add(other.userCode)
        tapMoreMenuItem(row(post)()!!, "Report")
        // The report screen is started with an intent, so the shadow's next started activity is
        // read, and its extras must carry the post's sharing id and the circle report type.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ReportUserActivity::class.java.name, intent.component!!.className)
        assertEquals(post.sharingId, intent.getIntExtra("busId", -1))
        assertEquals(ReportType.CIRCLE.type, intent.getIntExtra("pageType", -1))
    }
}

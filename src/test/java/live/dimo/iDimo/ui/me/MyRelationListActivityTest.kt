/*
 * Seeds a follow from the logged-in user to the seed user Omar in the stub store and opens the
 * relation list on its following tab. It checks Omar's row, then taps the row's button and waits
 * until the stub no longer lists the follow.
 */
package live.dimo.iDimo.ui.me

import android.content.Intent
import android.widget.TextView
import app.callbacks.GiftAnimationCallback
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The following list: it shows whom the server says the user follows, and its row button unfollows. */
@RunWith(RobolectricTestRunner::class)
class MyRelationListActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun followingTabListsTheFollowedUserAndUnfollowsFromTheRow() {
        val me = TestSession.login()
        val store = StubServer.get().store
        val omar = store.users.values.single { it.phone == "10000000002" }
        store.users[me.userCode]!!.following.add(omar.userCode)

        // pageType 1 selects the second of the three tabs, the one checked below.
        val intent = Intent(RuntimeEnvironment.getApplication(), MyRelationListActivity::class.java).putExtra("pageType", 1)
        val activity = Robolectric.buildActivity(MyRelationListActivity::class.java, intent).setup().get()
        // Both the three pages and the selected page's data arrive after setup, so the test waits
        // for both.
        TestSession.idleUntil { activity.fragments.size == 3 && (activity.fragments[1] as GiftAnimationCallback).adapter.data.isNotEmpty() }
        val page = activity.fragments[1] as GiftAnimationCallback
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertEquals(listOf("Host Omar"), page.adapter.data.map { it.nickname })

        val list = page.binding.rcyView
        // Laying out the list makes the row's holder exist.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Host Omar", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // On a followed row this button unfollows, and the change is read from the stub record.
        row.findViewById<TextView>(R.id.tv_add).performClick()
        TestSession.idleUntil { omar.userCode !in store.users[me.userCode]!!.following }
        assertFalse(omar.userCode in store.users[me.userCode]!!.following)
    }
}

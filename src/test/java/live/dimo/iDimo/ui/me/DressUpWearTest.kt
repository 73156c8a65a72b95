/*
 * Gives the signed-in user one owned, unworn dress item with id 1 that expires a day from now,
 * then opens the dress-up store. It toggles the item through the first page's rcyView0 grid.
 * Tapping tile 1 must set the item's wear flag in the stub store. Once the page itself shows the
 * item as worn, tapping tile 0 must clear the flag.
 */
package live.dimo.iDimo.ui.me

import android.view.View
import app.callbacks.DressUpPageFragment
import com.google.gson.JsonObject
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.entity.dress.DressUpVO
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dress-up store's own items: wearing an owned frame, then taking it off with the first tile. */
@RunWith(RobolectricTestRunner::class)
class DressUpWearTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun wearingAnOwnedFrameAndTakingItOffIsStoredOnTheServer() {
        val me = StubServer.get().store.users[TestSession.login().userCode]!!
        me.dress.clear()
        me.dress[1] = JsonObject().apply {
            addProperty("id", 1)
            // 86,400,000 ms is one day, so the item stays unexpired while the test runs.
            addProperty("expire", System.currentTimeMillis() + 86_400_000L)
            addProperty("wear", false)
        }
        val activity = Robolectric.buildActivity(DressUpActivity::class.java).setup().get()
        // The wait ends once pageAdapter holds two entries, so tile 1 is the owned frame.
        TestSession.idleUntil { activity.items.isNotEmpty() && (activity.items[0] as DressUpPageFragment).pageAdapter.data.size == 2 }
        val page = activity.items[0] as DressUpPageFragment
        val grid = page.binding.rcyView0
        fun cell(position: Int): View {
            grid.measure(1080, 1920)
            grid.layout(0, 0, 1080, 1920)
            return grid.findViewHolderForAdapterPosition(position)!!.itemView
        }
        cell(1).performClick()
        TestSession.idleUntil { me.dress[1]!!.get("wear").asBoolean }
        assertTrue(me.dress[1]!!.get("wear").asBoolean)

        // The store changing does not mean the grid was refreshed, so this waits, with the
        // argument 5, until the page's own entry at position 1 reads as worn.
        TestSession.idleUntil(5) { (page.pageAdapter.data.getOrNull(1) as DressUpVO?)?.wear == true }
        cell(0).performClick()
        TestSession.idleUntil { !me.dress[1]!!.get("wear").asBoolean }
        assertFalse(me.dress[1]!!.get("wear").asBoolean)
    }
}

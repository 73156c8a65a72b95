/*
 * Sets kingdomProfit directly on two server user records: 900 for the logged-in user and 500 for
 * the user with the second phone. It then opens KingRankActivity and checks that Host Amal comes
 * before Host Omar, both in the adapter's first two entries and in the first row of the top list.
 */
package live.dimo.iDimo.ui.kd

import android.widget.TextView
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The kingdom rank: the top of the list shows the users with the most kingdom profit on the server. */
@RunWith(RobolectricTestRunner::class)
class KingRankActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun rankListsUsersByKingdomProfit() {
        val store = StubServer.get().store
        // The login's userCode keys the server record whose profit is set, and !! fails if that
        // record is missing.
        val me = store.users[TestSession.login().userCode]!!
        me.kingdomProfit = 900.0
        store.users.values.single { it.phone == "10000000002" }.kingdomProfit = 500.0
        val activity = Robolectric.buildActivity(KingRankActivity::class.java).setup().get()
        // The rank request is asynchronous, so the wait ends once at least two entries have
        // arrived.
        TestSession.idleUntil { activity.adapter.data.size >= 2 }
        assertEquals(listOf("Host Amal", "Host Omar"), activity.adapter.data.take(2).map { it.nickname })
        val top = activity.c.rcyViewTop
        // A measure and layout pass is run by hand so the top list binds view holders; the raw
        // ints act as MeasureSpecs with no mode bits, that is UNSPECIFIED.
        top.measure(1080, 1920)
        top.layout(0, 0, 1080, 1920)
        val first = top.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Host Amal", first.findViewById<TextView>(R.id.txt_name).text.toString())
    }
}

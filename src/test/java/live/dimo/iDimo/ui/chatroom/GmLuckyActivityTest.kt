/*
 * Checks that the lucky screen lists today's lucky-gift amounts from the store. The list is in
 * descending order, and the total pool is shown.
 */
package live.dimo.iDimo.ui.chatroom

import app.adapter.RankAdapter
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The lucky lottery screen: today's pool and the rank of the lucky-gift spenders. */
@RunWith(RobolectricTestRunner::class)
class GmLuckyActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun theScreenListsTodaysLuckyRanking() {
        val me = TestSession.login().userCode!!
        val store = StubServer.get().store
        val guest = store.users.values.first { it.phone == "10000000002" }.userCode
        // Formats today's date as yyyy-MM-dd in Locale.US, so the pool is stored under the key the
        // screen reads.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        store.luckyPool[today] = hashMapOf(guest to 50.0, me to 20.0)
        val activity = Robolectric.buildActivity(GmLuckyActivity::class.java).setup().get()
        val ranks = activity.binding.rcyRank.adapter as RankAdapter
        TestSession.idleUntil { ranks.data.isNotEmpty() }
        // The guest, with 50.0, ranks above the user with 20.0. The total shown is 50.0 + 20.0 =
        // 70, with no decimals.
        assertEquals(listOf(guest, me), ranks.data.map { it.userCode })
        assertEquals("70", activity.binding.tvTotalDiamond.text.toString())
    }
}

/*
 * Books one transfer straight through WalletApi, then opens the bill records screen to find it.
 * The signed-in user's agentDiamond is set to 100 and 30 are sent to Omar. The records page opened
 * with pageType 1 must list exactly one row, titled with Omar's show code, with an amount of -30.
 */
package live.dimo.iDimo.ui.me

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.api.network.WalletApi
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wallet's bill records list what the server booked. */
@RunWith(RobolectricTestRunner::class)
class DiamondRecordActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun walletRecordsListATransferAsADebit() {
        val me = TestSession.login()
        val omar = StubServer.get().store.users.values.single { it.phone == "10000000002" }
        // a transfer comes out of the merchant's stock
        StubServer.get().store.users[me.userCode]!!.agentDiamond = 100.0
        // blockingFirst waits for the server's answer, so the record exists before the screen
        // opens.
        assertEquals(true, WalletApi.getInstance().sendDiamond(30, omar.userCode).blockingFirst().success)

        // The screen reads pageType from its intent; with 1 it lists the sent transfer checked
        // below.
        val intent = Intent(RuntimeEnvironment.getApplication(), DiamondRecordActivity::class.java).putExtra("pageType", 1)
        val activity = Robolectric.buildActivity(DiamondRecordActivity::class.java, intent).setup().get()
        // the list refreshes itself 400 ms after the screen opens, then after the pull-down animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After the timed refresh, this waits for the request itself to fill the adapter.
        TestSession.idleUntil { activity.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("Sent to ${omar.userShowCode}"), activity.mAdapter.data.map { it.title })

        val list = activity.c.rcyView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Row 0 has a view holder only after the measure and layout above.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The 30 sent shows as a debit of -30.
        assertEquals("-30", row.findViewById<TextView>(R.id.tv_amount).text.toString())
    }
}

package live.dimo.iDimo.ui.me

import com.android.billingclient.api.BillingTestHooks
import live.dimo.iDimo.TestSession
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The wallet: the balance on screen, and buying coins with the Google Play channel. */
@RunWith(RobolectricTestRunner::class)
class MyWalletActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Before
    fun setUp() {
        BillingTestHooks.reset()
        TestSession.login()
    }

    private fun openWallet(): MyWalletActivity {
        val activity = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        TestSession.idleUntil { activity.c.tvDiamondValue1.text.isNotEmpty() && activity.adapter.data.isNotEmpty() }
        return activity
    }

    private fun coins(activity: MyWalletActivity) = activity.c.tvDiamondValue1.text.toString().replace(",", "").toDouble()

    /** Taps the Google Play channel, then its first product (coins_100, 100 coins). */
    private fun buyFirstProduct(activity: MyWalletActivity) {
        val list = activity.c.rcyView
        fun tap(position: Int) {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        tap(0)
        tap(1)
    }

    @Test
    fun approvedPurchaseAddsTheCoinsToTheShownBalance() {
        val activity = openWallet()
        val before = coins(activity)
        BillingTestHooks.approveNextPurchase()
        buyFirstProduct(activity)
        TestSession.idleUntil { coins(activity) == before + 100 }
        assertEquals(before + 100, coins(activity), 0.001)
    }

    @Test
    fun purchaseWithoutApprovalLeavesTheBalanceUnchanged() {
        val activity = openWallet()
        val before = coins(activity)
        buyFirstProduct(activity)
        TestSession.idleUntil { false }
        assertEquals(before, coins(activity), 0.001)
    }
}

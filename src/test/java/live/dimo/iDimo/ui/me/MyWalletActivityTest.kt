/*
 * Drives the wallet under Robolectric against the stub server and a test billing client whose
 * outcome is set through BillingTestHooks. Before each test the hooks are reset and the user logs
 * in, and the balance is read back from the screen's text. Purchase tests open the wallet, tap the
 * Google Play channel and then a product, and compare the balance with the one read before. The
 * last test caches a paid order locally and expects opening the wallet to report it.
 */
package live.dimo.iDimo.ui.me

import app.dialog.ListSelectDialog
import com.android.billingclient.api.BillingTestHooks
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.api.network.RechargeApi
import live.dimo.iDimo.entity.recharge.CreateOrderReq
import live.dimo.iDimo.entity.recharge.PaidInApp
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The wallet: the balance on screen, the area picker, buying coins with the Google Play channel, and reporting a cached order again. */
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
        // Resets first, so hook settings from an earlier test do not carry into this one.
        BillingTestHooks.reset()
        TestSession.login()
    }

    private fun openWallet(): MyWalletActivity {
        val activity = Robolectric.buildActivity(MyWalletActivity::class.java).setup().get()
        TestSession.idleUntil { activity.c.tvDiamondValue1.text.isNotEmpty() && activity.adapter.data.isNotEmpty() }
        return activity
    }

    /**
     * Strips grouping commas before parsing, so "1,250" reads as 1250.0.
     */
    private fun coins(activity: MyWalletActivity) = activity.c.tvDiamondValue1.text.toString().replace(",", "").toDouble()

    /** Taps the Google Play channel, then its first product (coins_100, 100 coins). */
    private fun buyFirstProduct(activity: MyWalletActivity) {
        val list = activity.c.rcyView
        // Lays the list out again before each tap, so the holder found reflects the list after the
        // previous tap.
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
        // Only the next purchase is approved; the following test leaves this call out and expects
        // no change.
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
        // The condition never holds, so this idles for its whole limit, leaving time for any late
        // balance change to show.
        TestSession.idleUntil(5) { false }
        assertEquals(before, coins(activity), 0.001)
    }

    @Test
    fun theAreaPickerListsTheCountriesAndSwitchesTheArea() {
        val activity = MeTab.tap(MyWalletActivity::class.java) { it.rlWallet }
        activity.c.clArea.performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is ListSelectDialog }
        val dialog = ShadowDialog.getLatestDialog() as ListSelectDialog
        // Six areas show unfiltered, and "Egy" leaves Egypt alone.
        assertEquals(6, dialog.mAdapter.itemCount)
        dialog.binding.editSearch.setText("Egy")
        assertEquals(1, dialog.mAdapter.itemCount)
        TestSession.laidOut(dialog.binding.rcyView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Egypt", activity.c.tvAreaName.text.toString())
        // Picking the area also sets the activity's currency code.
        assertEquals("EG", activity.currencyCode)
    }

    @Test
    fun anOrderWhoseVerifyFailedIsReportedWhenTheWalletOpensAgain() {
        // a paid order the app cached when its user/recharge/verify failed
        val order = RechargeApi().createOrder(CreateOrderReq(1, "SA", "coins_100", 0)).blockingFirst().data!!
        // The order is saved in the local LitePal table, as the app would have cached it after the
        // verify failed.
        PaidInApp().apply {
            orderNo = order.orderNo
            payType = 1
            payload = "token-${order.orderNo}"
            productId = "coins_100"
            transactionId = "GPA.${order.orderNo}"
        }.save()
        val me = StubServer.get().store.users.values.single { it.phone == "10000000001" }
        val before = me.diamond
        val activity = MeTab.tap(MyWalletActivity::class.java) { it.rlWallet }
        // Waits for both the stub's balance and the shown one to rise by the product's 100 coins.
        TestSession.idleUntil { me.diamond == before + 100 && coins(activity) == before + 100 }
        assertEquals(before + 100, me.diamond, 0.001)
        assertEquals(before + 100, coins(activity), 0.001)
        // After the report the cached order is removed.
        TestSession.idleUntil { LitePal.findAll(PaidInApp::class.java).isEmpty() }
        assertTrue(LitePal.findAll(PaidInApp::class.java).isEmpty())
    }
}

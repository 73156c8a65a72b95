/*
 * Signs in as the user with phone 10000000003, whose Me tab shows the coin merchant row, and walks
 * through a give-out on the stub server. The merchant's agentDiamond stock starts at 100000 and
 * Omar's diamond balance is set to zero. A search by Omar's show code fills the result card. A
 * 200-coin give-out, confirmed in a dialog, moves 200 from the stock to Omar. The test reads the
 * store fields afterwards to check both sides of the transfer.
 */
package live.dimo.iDimo.ui.me

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.callbacks.CoinGiveOutFragment
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The coin merchant (the seeded agent account): finding a user by ID and giving coins out to them moves the coins from the merchant's stock, which the screen shows. */
@RunWith(RobolectricTestRunner::class)
class CoinMerchantActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun theSeededMerchantGivesCoinsToAFoundUserId() {
        val store = StubServer.get().store
        val me = store.users.values.single { it.phone == "10000000003" }
        val omar = store.users.values.single { it.phone == "10000000002" }
        TestSession.login("10000000003")
        // Set to zero so that Omar's balance after the transfer equals the amount sent, whatever
        // earlier tests left.
        omar.diamond = 0.0
        // The lambda picks the Me tab row to tap, and first checks that this account sees it.
        val activity = MeTab.tap(CoinMerchantActivity::class.java) {
            assertEquals(View.VISIBLE, it.rlCoinMerchant.visibility)
            it.rlCoinMerchant
        }
        // The stock loads asynchronously; 100000 is shown without separators.
        TestSession.idleUntil { activity.c.tvDiamondValue.text.toString() == "100000" }
        assertEquals("100000", activity.c.tvDiamondValue.text.toString())
        val page = activity.fragments[0] as CoinGiveOutFragment
        page.binding.etUid.setText(omar.userShowCode.toString())
        // Sending the search IME action on the ID field runs the lookup, as the keyboard's search
        // key would.
        page.binding.etUid.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSession.idleUntil { page.selectedUser != null }
        assertEquals(omar.userCode, page.selectedUser?.userCode)
        assertEquals(View.VISIBLE, page.binding.rlSearchResult.visibility)
        assertEquals("Host Omar", page.binding.includeSearchUser.tvName.text.toString())
        assertEquals("ID:${omar.userShowCode}", page.binding.includeSearchUser.tvInfo.text.toString())
        page.binding.etCount.setText("200")
        page.binding.btConfirm.performClick()
        // The confirmation names the user and the count, and tapping its tv_confirm sends the
        // give-out.
        val confirm = ShadowDialog.getLatestDialog()!!
        assertEquals("Give Host Omar 200 coins?", confirm.findViewById<TextView>(R.id.tv_title).text.toString())
        confirm.findViewById<TextView>(R.id.tv_confirm).performClick()
        // The "Sent" toast comes after the server's answer, so the store fields are checked only
        // then.
        TestSession.idleUntil { ShadowToast.getTextOfLatestToast() == "Sent" }
        assertEquals("Sent", ShadowToast.getTextOfLatestToast())
        assertEquals(200.0, omar.diamond, 0.001)
        // 100000 minus 200 leaves 99800 in agentDiamond, and the screen then refreshes to that
        // figure.
        assertEquals(99800.0, me.agentDiamond, 0.001)
        TestSession.idleUntil { activity.c.tvDiamondValue.text.toString() == "99800" }
        assertEquals("99800", activity.c.tvDiamondValue.text.toString())
    }
}

/*
 * Robolectric test of the wallet's exchange sheet against the stub server. It edits the stored
 * user with phone 10000000001 before logging in, opens the wallet from the Me tab, and checks that
 * each cardChange tap swaps the shown source balance between the agent diamonds and the user's
 * diamond field. Exchanging 200 must then leave the stored user with 300 agent diamonds, 200 more
 * in diamond, and the sheet closed.
 */
package live.dimo.iDimo.ui.me

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dialog.BottomSheetDialog
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** An agent exchanges diamonds for gold from the wallet's exchange sheet. */
@RunWith(RobolectricTestRunner::class)
class WalletExchangeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun anAgentExchangesDiamondsForGold() {
        val me = StubServer.get().store.users.values.first { it.phone == "10000000001" }
        // The store is changed before login, so the profile the app loads already carries identity
        // 3 and the 500 agent diamonds.
        me.profile.addProperty("identity", 3)
        me.agentDiamond = 500.0
        // The starting diamond balance is kept so the end can expect it plus 200: 1000.0 would
        // become 1200.0.
        val gold = me.diamond
        TestSession.login()
        val activity = MeTab.tap(MyWalletActivity::class.java) { it.rlWallet }
        TestSession.idleUntil { activity.c.tvDiamondValue1.text.isNotEmpty() }
        assertEquals(View.VISIBLE, activity.c.clExchange.visibility)
        activity.c.clExchange.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // the sheet shows the balance the direction takes from: diamonds, then gold once swapped back and forth
        val from = sheet.findViewById<TextView>(R.id.tvDiamondValue)
        assertEquals("500", from.text.toString())
        sheet.findViewById<View>(R.id.cardChange).performClick()
        // The balance is shown without decimals, so a stored 1000.0 is expected as the text 1000.
        assertEquals(gold.toLong().toString(), from.text.toString())
        sheet.findViewById<View>(R.id.cardChange).performClick()
        assertEquals("500", from.text.toString())
        sheet.findViewById<EditText>(R.id.etInput).setText("200")
        sheet.findViewById<View>(R.id.tvConfirm).performClick()
        // Waits on both the store (500 - 200 = 300) and the sheet closing, since the asserts below
        // check both.
        TestSession.idleUntil { me.agentDiamond == 300.0 && !sheet.isShowing }
        assertEquals(300.0, me.agentDiamond, 0.001)
        assertEquals(gold + 200, me.diamond, 0.001)
        assertFalse(sheet.isShowing)
    }
}

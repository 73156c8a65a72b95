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

/** The coin merchant: finding a user by ID and giving coins out to them moves the coins from the merchant's stock, which the screen shows. */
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
    fun givingOutCoinsToAUserIdMovesTheCoins() {
        val store = StubServer.get().store
        val me = store.users.values.single { it.phone == "10000000001" }
        val omar = store.users.values.single { it.phone == "10000000002" }
        me.profile.addProperty("identity", 3)
        TestSession.login()
        me.agentDiamond = 1000.0
        omar.diamond = 0.0
        val activity = MeTab.tap(CoinMerchantActivity::class.java) { it.rlCoinMerchant }
        TestSession.idleUntil { activity.c.tvDiamondValue.text.toString() == "1000" }
        assertEquals("1000", activity.c.tvDiamondValue.text.toString())
        val page = activity.fragments[0] as CoinGiveOutFragment
        page.binding.etUid.setText(omar.userShowCode.toString())
        page.binding.etUid.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSession.idleUntil { page.selectedUser != null }
        assertEquals(omar.userCode, page.selectedUser?.userCode)
        assertEquals(View.VISIBLE, page.binding.rlSearchResult.visibility)
        page.binding.etCount.setText("200")
        page.binding.btConfirm.performClick()
        val confirm = ShadowDialog.getLatestDialog()!!
        assertEquals("Give Host Omar 200 coins?", confirm.findViewById<TextView>(R.id.tv_title).text.toString())
        confirm.findViewById<TextView>(R.id.tv_confirm).performClick()
        TestSession.idleUntil { omar.diamond == 200.0 }
        assertEquals(200.0, omar.diamond, 0.001)
        assertEquals(800.0, me.agentDiamond, 0.001)
        TestSession.idleUntil { activity.c.tvDiamondValue.text.toString() == "800" }
        assertEquals("800", activity.c.tvDiamondValue.text.toString())
    }
}

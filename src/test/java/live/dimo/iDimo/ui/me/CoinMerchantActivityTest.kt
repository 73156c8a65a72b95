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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The coin merchant: finding a user by ID and giving coins out to them moves the coins on the server. */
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
        val me = store.users[TestSession.login().userCode]!!
        val omar = store.users.values.single { it.phone == "10000000002" }
        me.diamond = 1000.0
        omar.diamond = 0.0
        val activity = Robolectric.buildActivity(CoinMerchantActivity::class.java).setup().get()
        val page = activity.fragments[0] as CoinGiveOutFragment
        page.binding.etUid.setText(omar.userShowCode.toString())
        page.binding.etUid.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSession.idleUntil { page.selectedUser != null }
        assertEquals(omar.userCode, page.selectedUser?.userCode)
        assertEquals(View.VISIBLE, page.binding.rlSearchResult.visibility)
        page.binding.etCount.setText("200")
        page.binding.btConfirm.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_confirm).performClick()
        TestSession.idleUntil { omar.diamond == 200.0 }
        assertEquals(200.0, omar.diamond, 0.001)
        assertEquals(800.0, me.diamond, 0.001)
    }
}

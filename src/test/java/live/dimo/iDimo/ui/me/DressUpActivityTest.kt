/*
 * Tests buying from the dress-up store with one shared tap sequence, tapBuyOnGoldFrame. Each test
 * first sets the signed-in user's diamond balance in the stub store and then runs it. With 5000
 * coins the purchase adds dress item 1 and leaves 4900. With 50 the price of 100 is out of reach:
 * the balance stays, and the dialog that appears leads on to the wallet screen.
 */
package live.dimo.iDimo.ui.me

import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import app.callbacks.DressUpPageFragment
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dress-up store: buying a frame from the grid, and the 9107 answer when the coins do not reach. */
@RunWith(RobolectricTestRunner::class)
class DressUpActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    /** Opens the store on the frames tab, selects its first item (Gold Frame, 100) and taps its label. */
    private fun tapBuyOnGoldFrame() {
        val activity = Robolectric.buildActivity(DressUpActivity::class.java).setup().get()
        // Pages and their items load asynchronously, so the wait needs both the tab list and the
        // first page's wearAdapter items before the grid is used.
        TestSession.idleUntil { activity.items.isNotEmpty() && (activity.items[0] as DressUpPageFragment).wearAdapter.data.isNotEmpty() }
        val page = activity.items[0] as DressUpPageFragment
        val grid = page.binding.rcyView1
        // Lays the grid out again before each lookup, so a holder exists for the position after
        // earlier clicks changed the screen.
        fun cell(position: Int): android.view.View {
            grid.measure(1080, 1920)
            grid.layout(0, 0, 1080, 1920)
            return grid.findViewHolderForAdapterPosition(position)!!.itemView
        }
        // Position 0 must be the Gold Frame, whose price of 100 both tests rely on.
        assertEquals("Gold Frame", page.wearAdapter.data[0].name)
        cell(0).performClick()
        // Selecting a cell can open a dialog. It is dismissed if present, so the next latest
        // dialog is the purchase confirmation.
        ShadowDialog.getLatestDialog()?.dismiss()
        // tv_time on the selected cell starts the purchase, and its dialog is confirmed through
        // tv_confirm.
        cell(0).findViewById<TextView>(R.id.tv_time).performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_confirm).performClick()
    }

    @Test
    fun buyingAFrameStoresItAndTakesItsPrice() {
        val me = StubServer.get().store.users[TestSession.login().userCode]!!
        me.diamond = 5000.0
        // Cleared so that item 1 can only appear through this purchase.
        me.dress.clear()
        tapBuyOnGoldFrame()
        TestSession.idleUntil { me.dress.containsKey(1) }
        assertTrue(me.dress.containsKey(1))
        // 5000 minus the frame's 100 leaves 4900.
        assertEquals(4900.0, me.diamond, 0.001)
    }

    @Test
    fun notEnoughCoinsShowsTheNoPrivilegeDialogThatLeadsToTheWallet() {
        val me = StubServer.get().store.users[TestSession.login().userCode]!!
        // 50 is below the frame's price of 100.
        me.diamond = 50.0
        tapBuyOnGoldFrame()
        val text = RuntimeEnvironment.getApplication().getString(R.string.currently_not_have_equity)
        var dialog: Dialog? = null
        // Waits for the dialog whose title is the no-equity text, since the tap sequence opens
        // other dialogs first.
        TestSession.idleUntil {
            dialog = ShadowDialog.getLatestDialog()
            dialog?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == text
        }
        assertEquals(text, dialog!!.findViewById<TextView>(R.id.tv_title).text.toString())
        // The refused purchase takes nothing from the balance.
        assertEquals(50.0, me.diamond, 0.001)
        dialog!!.findViewById<TextView>(R.id.tv_confirm).performClick()
        // Confirming that dialog starts the wallet screen.
        val started: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MyWalletActivity::class.java.name, started.component!!.className)
    }
}

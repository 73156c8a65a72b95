/*
 * Tests the CP page against the stub server by reading and changing the store's user records
 * directly. The seeded users Amal and Omar are found by phone. Before each test their cps and
 * cpInvitesFrom sets are emptied, so one test's pairing or invitation does not show up in the
 * next. One test taps the listed user's action to send an invitation and reads the result dialog.
 * The other plants an invitation in the store, opens the page, accepts it and checks both users'
 * cps.
 */
package live.dimo.iDimo.ui.me

import android.view.View
import android.widget.TextView
import app.callbacks.CpListFragment
import app.dialog.CpResultDialog
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The CP page: inviting a user it lists; a CP invitation the server holds, which accepting pairs the two users. */
@RunWith(RobolectricTestRunner::class)
class CPActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    /**
     * JUnit builds a new instance for each test, after the BeforeClass start, so these lookups
     * read the running server's users.
     */
    private val store = StubServer.get().store
    /**
     * single throws unless exactly one seeded user has this phone.
     */
    private val amal = store.users.values.single { it.phone == "10000000001" }
    private val omar = store.users.values.single { it.phone == "10000000002" }

    @Before
    fun noCps() {
        for (u in listOf(amal, omar)) {
            u.cps.clear()
            u.cpInvitesFrom.clear()
        }
    }

    /** The first row of the CP page's list, laid out. */
    private fun firstRow(page: CpListFragment) =
        TestSession.laidOut(page.binding.rcyView).findViewHolderForAdapterPosition(0)!!.itemView

    @Test
    fun aCpInvitationIsSentFromTheCpPage() {
        // This login signs in as Amal: her page lists Omar, and the invitation checked below is
        // her userCode in Omar's cpInvitesFrom.
        TestSession.login()
        val activity = MeTab.tap(CPActivity::class.java) { it.tvCp }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CpListFragment>().single()
        TestSession.idleUntil { page.adapter.data.isNotEmpty() }
        assertEquals(listOf("Host Omar"), page.adapter.data.map { it.nickname })
        firstRow(page).findViewById<TextView>(R.id.tv_action0).performClick()
        // Both conditions are awaited together so the assertions below do not race the request or
        // the dialog.
        TestSession.idleUntil { amal.userCode in omar.cpInvitesFrom && ShadowDialog.getLatestDialog() is CpResultDialog }
        assertTrue(amal.userCode in omar.cpInvitesFrom)
        // The dialog title is the sent and pending strings joined by a newline.
        val sent = activity.getString(R.string.cp_invite_send) + "\n" + activity.getString(R.string.cp_invite_pending)
        assertEquals(sent, (ShadowDialog.getLatestDialog() as CpResultDialog).title)
    }

    @Test
    fun acceptingAnInvitationMakesTheInviterMyCp() {
        val store = StubServer.get().store
        val me = store.users[TestSession.login().userCode]!!
        val omar = store.users.values.single { it.phone == "10000000002" }
        // An invitation from Omar is his userCode in my cpInvitesFrom set, so the page lists Omar
        // with a visible accept action.
        me.cpInvitesFrom.add(omar.userCode)

        val activity = Robolectric.buildActivity(CPActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CpListFragment>().single()
        TestSession.idleUntil { page.adapter.data.isNotEmpty() }
        assertEquals(listOf("Host Omar"), page.adapter.data.map { it.nickname })

        val list = page.binding.rcyView
        // Measured and laid out at 1080 by 1920 so the first row's view holder exists.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val accept = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_action0)
        assertEquals(View.VISIBLE, accept.visibility)
        accept.performClick()
        // Accepting pairs the two users both ways and clears the invitation, so the list empties.
        TestSession.idleUntil { omar.userCode in me.cps && page.adapter.data.isEmpty() }
        assertTrue(omar.userCode in me.cps && me.userCode in omar.cps)
        assertTrue(page.adapter.data.isEmpty())
    }
}

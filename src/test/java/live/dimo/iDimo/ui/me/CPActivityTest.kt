package live.dimo.iDimo.ui.me

import android.view.View
import android.widget.TextView
import app.callbacks.CpListFragment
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

/** The CP page lists a CP invitation the server holds; accepting it pairs the two users on the server. */
@RunWith(RobolectricTestRunner::class)
class CPActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun acceptingAnInvitationMakesTheInviterMyCp() {
        val store = StubServer.get().store
        val me = store.users[TestSession.login().userCode]!!
        val omar = store.users.values.single { it.phone == "10000000002" }
        me.cpInvitesFrom.add(omar.userCode)

        val activity = Robolectric.buildActivity(CPActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CpListFragment>().single()
        TestSession.idleUntil { page.adapter.data.isNotEmpty() }
        assertEquals(listOf("Host Omar"), page.adapter.data.map { it.nickname })

        val list = page.binding.rcyView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val accept = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_action0)
        assertEquals(View.VISIBLE, accept.visibility)
        accept.performClick()
        TestSession.idleUntil { omar.userCode in me.cps && page.adapter.data.isEmpty() }
        assertTrue(omar.userCode in me.cps && me.userCode in omar.cps)
        assertTrue(page.adapter.data.isEmpty())
    }
}

/*
 * Drives the app under Robolectric against StubServer, started once for the class, through three
 * failures, and checks what the user is left with. A token the server answers with HTTP 401 must
 * open the login screen and clear the stored user. A gift costing more than a zero balance must
 * show the equity prompt and leave the server balance unchanged. A stopped server must give a
 * toast on the diamond record screen without finishing it. The last test stops the server and
 * restarts it on the same port in a finally block.
 */
package live.dimo.iDimo.app

import android.content.Intent
import android.os.Looper
import app.chatroom2.GiftTabFragment
import app.dialog.ConfirmDialog
import com.facebook.internal.FacebookInitProvider
import java.time.Duration
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.main.LoginBaseActivity
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.me.DiamondRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Error paths the app handles: a rejected token, a gift above the balance, and an unreachable server. */
@RunWith(RobolectricTestRunner::class)
class ErrorPathsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun aTokenTheServerRejectsOpensTheLoginScreenAndLogsOut() {
        TestSession.login()
        // The account is closed on the server: its token is now answered with HTTP 401.
        StubServer.get().store.users[UserDataCenter.currentUserCode()]!!.deleted = true
        // Starting the main screen makes it call the server with the token the server now rejects.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        TestSession.idleUntil {
            // nextStartedActivity hands out each started intent once. The elvis fallback keeps a
            // login intent found on an earlier pass, so it is not lost when a later pass returns
            // null or another screen.
            intent = app.nextStartedActivity?.takeIf { it.component?.className == LoginBaseActivity::class.java.name } ?: intent
            intent != null
        }
        assertNotNull("no login screen was opened", intent)
        // The platform creates the login SDK's init provider (from the manifest) before any screen.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Robolectric.buildActivity(LoginBaseActivity::class.java, intent).setup()
        assertNull(UserDataCenter.appUserInfo)
    }

    @Test
    fun aGiftAboveTheBalanceShowsThePromptAndSendsNothing() {
        val store = StubServer.get().store
        val room = store.rooms[300001]!!
        room.seats[2].addProperty("userCode", room.owner)
        val me = store.users.values.single { it.phone == "10000000002" }
        me.diamond = 0.0
        val activity = TestSession.enterRoom("10000000002", 300001)
        val dialog = TestSession.openGiftSheet(activity)
        val gifts = (dialog.tabFragments[0] as GiftTabFragment).pageAdapters[0]
        val list = TestSession.laidOut(gifts.recyclerView)
        // These are the same three taps that lower the balance in ChatroomActivityTest: the first
        // gift, tvAllMic, then confirm.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.binding.tvAllMic.performClick()
        dialog.binding.btConfirm.performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is ConfirmDialog }
        val prompt = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(prompt.isShowing)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.currently_not_have_equity), prompt.message.toString())
        // The condition is never true, so idling uses up the whole allowance given by 5. That
        // leaves time for any send request to reach the server before the balance is read.
        TestSession.idleUntil(5) { false }
        assertEquals(0.0, me.diamond, 0.001)
        activity.exitRoom()
    }

    @Test
    fun aServerThatCannotBeReachedShowsAnErrorToastInsteadOfCrashing() {
        TestSession.login()
        // The port is read from the URL that start() returns, so the finally block can restart the
        // server on that same port and later tests still find it.
        val port = java.net.URI(StubServer.start()).port
        StubServer.stop()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), DiamondRecordActivity::class.java).putExtra("pageType", 1)
            val activity = Robolectric.buildActivity(DiamondRecordActivity::class.java, intent).setup().get()
            // A second of looper time lets the failed request come back before the test waits for
            // its toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            TestSession.idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertFalse(ShadowToast.getTextOfLatestToast().isNullOrEmpty())
            assertFalse(activity.isFinishing)
            assertTrue(activity.mAdapter.data.isEmpty())
        } finally {
            StubServer.start(port)
        }
    }
}

/*
 * Opens the settings screen against the stub server and follows two account rows. The blacklist
 * row starts the relation list as a single page, which must show the seed user Omar once he is
 * blocked. The cancel row starts the cancel-account screen, whose confirm dialog deletes the
 * account on the stub and logs the app out.
 */
package live.dimo.iDimo.ui.me

import android.widget.TextView
import app.callbacks.GiftAnimationCallback
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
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

/** The settings screen's account rows: the blacklist page and cancelling the account. */
@RunWith(RobolectricTestRunner::class)
class SettingAccountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    /**
     * The application's shadow records the activities the screens start, so the next intent is
     * read from it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun blacklistPageListsTheBlockedUser() {
        val store = StubServer.get().store
        val me = store.users[TestSession.login().userCode]!!
        val omar = store.users.values.single { it.phone == "10000000002" }
        // The block is seeded straight into the stub record.
        me.blacklist.add(omar.userCode)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.c.rlBlacklist.performClick()
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MyRelationListActivity::class.java, intent).setup().get()
        // The blacklist form of the list has one page, and the test waits for it and for its data.
        TestSession.idleUntil { activity.fragments.size == 1 && (activity.fragments[0] as GiftAnimationCallback).adapter.data.isNotEmpty() }
        val page = activity.fragments[0] as GiftAnimationCallback
        val list = page.binding.rcyView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Host Omar", row.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun cancellingTheAccountDeletesItAndLogsOut() {
        // a new account, so that the seed users stay
        val me = StubServer.get().store.users[TestSession.login("10000000077").userCode]!!
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.c.rlCancelAccount.performClick()
        val intent = shadowOf(app).nextStartedActivity
        // The cancel-account screen is built from the recorded intent.
        val activity = Robolectric.buildActivity(CancelAccountActivity::class.java, intent).setup().get()
        activity.c.btConfirm.performClick()
        val dialog = ShadowDialog.getLatestDialog()!!
        // The dialog is identified by its title, the cancel_account string.
        assertEquals(app.getString(R.string.cancel_account), dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        // Logging out clears the app's cached user info, which the test waits for.
        TestSession.idleUntil { UserDataCenter.appUserInfo == null }
        // The stub's record of the new account is flagged as deleted.
        assertTrue(me.deleted)
        assertNull(UserDataCenter.appUserInfo)
    }
}

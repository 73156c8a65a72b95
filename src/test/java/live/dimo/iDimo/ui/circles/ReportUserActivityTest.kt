/*
 * Reports another user from their profile screen and checks the complaint the server keeps. The
 * test opens UserDetailActivity for the user with the second phone and waits for its userInfo. It
 * then taps the toolbar's more button and picks the first row of the list dialog.
 * ReportUserActivity is built from the intent the profile started, so it gets the profile's
 * extras. The test waits for the reason list, taps its second row, types a note padded with spaces
 * and submits. The server's single complaint must name the reported user, the USER report type,
 * reason 2, the trimmed note and the reporter.
 */
package live.dimo.iDimo.ui.circles

import android.content.Intent
import app.dialog.MultiTypeDialog
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.databinding.DialogListSelectBinding
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.base.ReportType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Reporting a user from their profile: pick a reason, type a note, submit. */
@RunWith(RobolectricTestRunner::class)
class ReportUserActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    @Test
    fun reportingAUserStoresTheComplaint() {
        val me = TestSession.login()
        val store = StubServer.get().store
        // single throws unless exactly one stored user has this phone.
        val other = store.users.values.single { it.phone == "10000000002" }
        val intent = Intent(RuntimeEnvironment.getApplication(), UserDetailActivity::class.java)
            .putExtra("userCode", other.userCode)
        val profile = Robolectric.buildActivity(UserDetailActivity::class.java, intent).setup().get()
        TestSession.idleUntil { profile.d.userInfo.value != null }
        profile.c.includeBaseToolbar.ivMore.performClick()
        // The list menu's binding is reached through the dialog's ext2 field; the cast fails if
        // the latest dialog is of another kind.
        val menu = (ShadowDialog.getLatestDialog() as MultiTypeDialog).ext2 as DialogListSelectBinding
        // The first menu row is the one expected to start the report screen read from the
        // profile's shadow below.
        menu.listView.performItemClick(menu.listView.getChildAt(0), 0, 0)

        // nextStartedActivity pops the intent the profile started, so the report screen is built
        // with the profile's extras.
        val report = Robolectric.buildActivity(ReportUserActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        // A lambda re-reads the child each time, because the reason rows only appear after their
        // request answers and an earlier read returns null.
        val reason = { report.c.rcyView.getChildAt(1) }
        TestSession.idleUntil { reason() != null }
        reason().performClick()
        report.c.editInput.setText("  Insults in chat  ")
        report.c.btConfirm.performClick()
        TestSession.idleUntil { store.complaints.isNotEmpty() }
        // single also proves that the submit stored exactly one complaint.
        val complaint = store.complaints.single()
        assertEquals(other.userCode, complaint.get("busId").asInt)
        assertEquals(ReportType.USER.type, complaint.get("busType").asInt)
        // The second reason row, tapped above, is expected to arrive as complainType 2.
        assertEquals(2, complaint.get("complainType").asInt)
        // The spaces typed around the note are trimmed before it is sent.
        assertEquals("Insults in chat", complaint.get("complainText").asString)
        assertEquals(me.userCode, complaint.get("userCode").asInt)
    }
}

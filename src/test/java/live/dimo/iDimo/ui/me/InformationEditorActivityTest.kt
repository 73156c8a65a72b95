/*
 * Runs the profile editor under Robolectric against the stub server and checks what a save sends
 * to it. One test only edits the nickname text. The other reaches the editor the way a user does:
 * the Me tab header, then the name on the profile screen. It picks gender, country and birthday
 * through their dialogs before confirming. Each test ends by reading the stub store's profile JSON
 * once the activity is finishing.
 */
package live.dimo.iDimo.ui.me

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import app.dialog.ListSelectDialog
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.circles.UserDetailActivity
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

/** The own profile editor (Me side): a new nickname, and the gender, country and birthday picked, are saved on the server. */
@RunWith(RobolectricTestRunner::class)
class InformationEditorActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun savesTheNewNickname() {
        val user = TestSession.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), InformationEditorActivity::class.java)
        val activity = Robolectric.buildActivity(InformationEditorActivity::class.java, intent).setup().get()
        // The field starts out filled with the logged-in user's nickname.
        assertEquals(user.nickname, activity.c.editNickName.text.toString())

        activity.c.editNickName.setText("Renamed Host")
        activity.c.btConfirm.performClick()
        // Finishing does not happen at once on the click, so the test idles until it does before
        // reading the server.
        TestSession.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("Renamed Host", StubServer.get().store.users[user.userCode]!!.profile.get("nickname").asString)
        // The app's cached user info must change as well as the server record.
        assertEquals("Renamed Host", UserDataCenter.appUserInfo!!.nickname)
    }

    /** Taps the row at [position] of the list dialog that shows. */
    private fun pick(dialog: ListSelectDialog, position: Int) =
        TestSession.laidOut(dialog.binding.rcyView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun genderCountryAndBirthdayPickedFromTheMeTabAreSaved() {
        val user = TestSession.login()
        val profile = MeTab.tap(UserDetailActivity::class.java) { it.clHead }
        // The name row is clicked only after the profile screen has loaded its user info.
        TestSession.idleUntil { profile.d.userInfo.value != null }
        profile.c.tvUserName.performClick()
        // The editor is built from the intent that the profile screen recorded as started.
        val activity = Robolectric.buildActivity(InformationEditorActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()

        activity.c.rlGender.performClick()
        val gender = ShadowDialog.getLatestDialog() as ListSelectDialog
        assertEquals(2, gender.mAdapter.itemCount)
        // Row 0 of the two gender rows shows as the male sign and is stored below as sex 1.
        pick(gender, 0)
        assertEquals("\u2642", activity.c.tvGenderValue.text.toString())

        activity.c.rlCountry.performClick()
        // Until the country dialog shows, the gender dialog is still the latest one, so reading it
        // at once would cast the wrong dialog.
        TestSession.idleUntil { ShadowDialog.getLatestDialog() !== gender }
        val country = ShadowDialog.getLatestDialog() as ListSelectDialog
        country.binding.editSearch.setText("Egy")
        // Typing into the search box filters the country list, and "Egy" leaves a single row,
        // Egypt.
        assertEquals(1, country.mAdapter.itemCount)
        pick(country, 0)
        assertEquals("Egypt", activity.c.tvCountry.text.toString())

        activity.c.rlBirthdays.performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month 4 is May and the field reads 1999-05-20.
        date.updateDate(1999, 4, 20)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the dialog hands the click to its listener through a message on the main looper
        TestSession.idleUntil { activity.c.tvBirthdays.text.toString() == "1999-05-20" }
        assertEquals("1999-05-20", activity.c.tvBirthdays.text.toString())

        activity.c.btConfirm.performClick()
        TestSession.idleUntil { activity.isFinishing }
        val saved = StubServer.get().store.users[user.userCode]!!.profile
        assertEquals(1, saved.get("sex").asInt)
        assertEquals("EG", saved.get("countryCode").asString)
        assertEquals("1999-05-20", saved.get("birthday").asString)
    }
}

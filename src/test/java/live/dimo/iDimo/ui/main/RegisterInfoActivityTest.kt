package live.dimo.iDimo.ui.main

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ListSelectDialog
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.base.CountryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile form: a signed-in account without a gender fills it on a fresh install (the server's countries); a new
 * account's login opens it in its login flow, where the invite code is filled in from a copied code or typed, and the
 * server binds the inviter or refuses a wrong code; a blank nickname keeps it from saving.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterInfoActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }

        /** The next page the app starts of class [page]; pages of other classes started before it are passed over. */
        fun started(page: Class<*>): Intent {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var next: Intent? = null
            TestSession.idleUntil {
                next = next ?: app.nextStartedActivity?.takeIf { it.component?.className == page.name }
                next != null
            }
            assertEquals(page.name, next?.component?.className)
            return next!!
        }

        /** Opens the form a new account's login started, types [nickname] and picks a birthday (male and the device's country are preselected). */
        fun openForm(nickname: String, intent: Intent = started(RegisterInfoActivity::class.java)): RegisterInfoActivity {
            assertNotNull(intent.getParcelableExtra<LoginRequest>("loginReq"))
            val form = Robolectric.buildActivity(RegisterInfoActivity::class.java, intent).setup().get()
            form.binding.editNickName.setText(nickname)
            form.binding.tvBirthdays.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(2000, 4, 17)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            TestSession.idleUntil { form.binding.tvCountry.text.isNotEmpty() }
            return form
        }

        /** On the area page that follows the saved form, the user picks the first area and confirms. */
        fun pickFirstArea() {
            val area = Robolectric.buildActivity(UserAreaActivity::class.java, started(UserAreaActivity::class.java)).setup().get()
            TestSession.idleUntil { area.adapter.data.isNotEmpty() }
            TestSession.laidOut(area.c.rcyView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            area.c.btConfirm.performClick()
        }

        /** A new phone account's login on the password page, with the privacy box ticked as a user ticks it. */
        fun phoneLogin(phone: String) {
            val login = Robolectric.buildActivity(LoginPswActivity::class.java).setup().get()
            login.c.etAccount.setText(phone)
            login.c.edtPswCode.setText("newpass1")
            login.c.cbPrivacy.performClick()
            login.c.btConfirm.performClick()
        }
    }

    private val store get() = StubServer.get().store

    @Test
    fun aCopiedInviteCodeIsFilledInAndBindsTheInviter() {
        val amal = store.users.values.single { it.phone == "10000000001" }
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", amal.userShowCode.toString()))
        phoneLogin("10000000081")
        val form = openForm("Invited")
        assertEquals(amal.userShowCode.toString(), form.binding.editInviteCode.text.toString())
        form.binding.btConfirm.performClick()
        // the inviter's area is taken by itself, and the account signs in
        Robolectric.buildActivity(EmDataActivity::class.java, started(EmDataActivity::class.java)).setup()
        started(MainActivity::class.java)
        val user = store.users[UserDataCenter.appUserInfo!!.userCode]!!
        assertEquals(amal.userCode, user.inviter)
        assertEquals(amal.i("aid"), user.i("aid"))
    }

    @Test
    fun aStrayCopiedNumberSignsUpWithNoInviter() {
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "482913"))
        phoneLogin("10000000082")
        val form = openForm("Stray")
        assertEquals("482913", form.binding.editInviteCode.text.toString())
        form.binding.btConfirm.performClick()
        pickFirstArea()
        started(MainActivity::class.java)
        assertNull(store.users[UserDataCenter.appUserInfo!!.userCode]!!.inviter)
    }

    @Test
    fun aBlankNicknameKeepsTheFormFromSaving() {
        phoneLogin("10000000083")
        val form = openForm("   ")
        assertFalse(form.binding.btConfirm.isClickable)
        form.binding.editNickName.setText("Named")
        assertTrue(form.binding.btConfirm.isClickable)
    }

    @Test
    fun newAccountSavesItsProfile() {
        // An account signed in with its area picked but no profile yet
        val union = LoginUnionApi()
        val login = union.userLogin("FACEBOOK", "fb-token-profile", "").blockingFirst().data!!
        union.userSelectArea("FACEBOOK", login.unionId!!, 2).blockingFirst()
        val user = union.unionLogin(LoginRequest(unionId = login.unionId, type = "FACEBOOK", token = "fb-token-profile"))
            .blockingFirst().data!!
        assertEquals(0, user.sex)
        UserDataCenter.login(user)
        // A fresh install: no country is stored yet
        assertFalse(LitePal.isExist(Country::class.java))

        // The main screen sends an account without a gender to the profile form
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent = app.nextStartedActivity
        while (intent != null && intent.component?.className != RegisterInfoActivity::class.java.name) intent = app.nextStartedActivity
        val activity = Robolectric.buildActivity(RegisterInfoActivity::class.java, intent).setup().get()
        val b = activity.binding
        b.editNickName.setText("Newcomer")
        b.rbFemale.performClick()

        b.tvBirthdays.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2000, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSession.idleUntil { b.tvBirthdays.text.isNotEmpty() }
        assertEquals("2000-05-17", b.tvBirthdays.text.toString())

        val countries = ViewModelProvider(activity)[CountryViewModel::class.java].countryLiveData
        TestSession.idleUntil { !countries.value.isNullOrEmpty() }
        b.tvCountry.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ListSelectDialog
        val list: RecyclerView = dialog.binding.rcyView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = dialog.mAdapter.items
        val row = rows.indexOfFirst { it.selValue is Country }
        val country = rows[row].selValue as Country
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertEquals(country.name, b.tvCountry.text.toString())
        // the server's list is stored for the next time
        assertTrue(LitePal.isExist(Country::class.java))

        b.btConfirm.performClick()
        TestSession.idleUntil { activity.isFinishing }
        val stored = StubServer.get().store.users[user.userCode]!!.profile
        assertEquals("Newcomer", stored.get("nickname").asString)
        assertEquals(2, stored.get("sex").asInt)
        assertEquals("2000-05-17", stored.get("birthday").asString)
        assertEquals(country.code, stored.get("countryCode").asString)
        assertTrue(activity.isFinishing)
        assertEquals(2, UserDataCenter.appUserInfo!!.sex)
        assertTrue(!main.isFinishing)
    }
}

package live.dimo.iDimo.ui.main

import android.app.DatePickerDialog
import android.content.DialogInterface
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

/** A new account on a fresh install fills its profile (nickname, gender, birthday, the server's countries) and the server stores it. */
@RunWith(RobolectricTestRunner::class)
class RegisterInfoActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun newAccountSavesItsProfile() {
        // A social login of a new account with its area picked, as the login and area pages make it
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

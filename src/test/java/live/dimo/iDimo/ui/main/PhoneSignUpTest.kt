package live.dimo.iDimo.ui.main

import android.os.Looper
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The phone login screen with a number the server does not know yet (sign-up: the profile form, the area, the main screen), and with no number at all. */
@RunWith(RobolectricTestRunner::class)
class PhoneSignUpTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun newNumberFillsItsProfileAndLandsOnTheMainScreen() {
        RegisterInfoActivityTest.phoneLogin("10000000077")
        val form = RegisterInfoActivityTest.openForm("Newcomer")
        form.binding.btConfirm.performClick()
        // the new account has no area yet and the server offers two: the user picks one, and the account signs in
        RegisterInfoActivityTest.pickFirstArea()
        val main = Robolectric.buildActivity(MainActivity::class.java, RegisterInfoActivityTest.started(MainActivity::class.java)).setup().get()
        assertFalse(main.isFinishing)
        val user = StubServer.get().store.users[UserDataCenter.appUserInfo!!.userCode]!!
        assertEquals("10000000077", user.phone)
        assertEquals("Newcomer", user.s("nickname"))
        assertEquals(1, user.i("sex"))
        assertEquals("2000-05-17", user.s("birthday"))
        assertEquals(1, user.i("aid"))
    }

    @Test
    fun emptyNumberAsksForItAndSendsNothing() {
        RegisterInfoActivityTest.phoneLogin("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.empty_Account), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}

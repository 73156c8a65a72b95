package live.dimo.iDimo.ui.main

import android.content.Intent
import android.os.Looper
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.union.LoginRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The phone login screen with a number the server does not know yet, and with no number at all. */
@RunWith(RobolectricTestRunner::class)
class PhoneSignUpTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    private fun confirm(phone: String) {
        val activity = Robolectric.buildActivity(LoginPswActivity::class.java).setup().get()
        activity.c.etAccount.setText(phone)
        activity.c.edtPswCode.setText("newpass1")
        activity.c.cbPrivacy.isChecked = true
        activity.c.btConfirm.performClick()
    }

    @Test
    fun newNumberGoesOnToPickItsArea() {
        confirm("10000000077")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        TestSession.idleUntil { app.nextStartedActivity?.also { next = it } != null }
        // the new account has no area yet and the server offers two: the user picks one
        assertEquals(UserAreaActivity::class.java.name, next?.component?.className)
        assertEquals("MOBILE_PWD", next!!.getParcelableExtra<LoginRequest>("loginReq")?.type)
        assertNull(UserDataCenter.appUserInfo)
    }

    @Test
    fun emptyNumberAsksForItAndSendsNothing() {
        confirm("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.empty_Account), ShadowToast.getTextOfLatestToast())
        assertNull(UserDataCenter.appUserInfo)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}

/*
 * Fills LoginPswActivity's account field with phone 10000000001, sets the password and the privacy
 * box, and taps confirm. It then polls the main looper until UserDataCenter holds a user or the
 * confirm button is clickable again. With the right password and the box ticked, Host Amal must be
 * logged in with a non-empty token, and MainActivity must be started. A wrong password or an
 * unticked box must leave no user and no started activity. The server is started with
 * StubServer.start() for the class.
 */
package live.dimo.iDimo.ui.main

import android.os.Looper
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

/** Logging in with phone and password, as a user does it on the login screen. */
@RunWith(RobolectricTestRunner::class)
class LoginPswActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun login(password: String, tickPrivacy: Boolean) {
        val activity = Robolectric.buildActivity(LoginPswActivity::class.java).setup().get()
        activity.c.etAccount.setText("10000000001")
        activity.c.edtPswCode.setText(password)
        // isChecked is set straight on the box, with no click, so a ticked or unticked state is
        // given either way.
        activity.c.cbPrivacy.isChecked = tickPrivacy
        activity.c.btConfirm.performClick()
        // The request runs on an IO thread and answers on the main looper.
        for (i in 0 until 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            // The loop stops as soon as a user is stored or the confirm button accepts clicks
            // again.
            if (UserDataCenter.appUserInfo != null || activity.c.btConfirm.isClickable) break
        }
    }

    @Test
    fun rightPasswordLogsInAndOpensTheHomeScreen() {
        login("host123", true)
        assertEquals("Host Amal", UserDataCenter.appUserInfo?.nickname)
        assertFalse(UserDataCenter.appUserInfo?.accessToken.isNullOrEmpty())
        // The started activity is read from the application's queue, since the home screen is
        // started on it.
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun wrongPasswordOrUntickedPrivacyLeavesTheUserLoggedOut() {
        login("wrong", true)
        assertNull(UserDataCenter.appUserInfo)
        // The second attempt runs in the same test; the first left no user, so the null check that
        // follows is still about this attempt.
        login("host123", false)
        assertNull(UserDataCenter.appUserInfo)
        // An empty queue shows that neither attempt started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}

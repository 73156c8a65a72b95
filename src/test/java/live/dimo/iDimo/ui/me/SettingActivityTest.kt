/*
 * Robolectric tests of the settings screen against the stub server, which the companion starts
 * once for the whole class. Each test logs in, builds SettingActivity and clicks one row. Signing
 * out must clear UserDataCenter.appUserInfo, finish the activity and start another activity. The
 * About row's intent, replayed into AboutMeActivity, must show the version text V1.0.0.
 */
package live.dimo.iDimo.ui.me

import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import org.junit.Assert.assertEquals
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

/** Logging out from the settings screen, and its About page. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun signOutClearsTheUserAndOpensLogin() {
        TestSession.login()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.c.rlSingOut.performClick()
        // Sign-out may complete after performClick returns, so the test waits for the cleared user
        // before asserting.
        TestSession.idleUntil { UserDataCenter.appUserInfo == null }
        assertNull(UserDataCenter.appUserInfo)
        assertTrue(activity.isFinishing)
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aboutShowsTheAppVersion() {
        TestSession.login()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.c.rlAboutUs.performClick()
        // Robolectric records started activities instead of launching them, so the intent the
        // click produced is taken here and AboutMeActivity is built from it by hand.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val about = Robolectric.buildActivity(AboutMeActivity::class.java, intent).setup().get()
        assertEquals("V1.0.0", about.c.tvVersion.text.toString())
    }
}

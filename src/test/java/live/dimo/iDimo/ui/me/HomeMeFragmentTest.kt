/*
 * Opens MainActivity for the signed-in user with its last tab selected, which holds the Me
 * fragment, and checks what that tab shows and where its rows lead. Row taps are checked through
 * the intents the activity started. The settings intent is also built into a real screen so that
 * it can be scanned too. The last test runs at a fixed 360 by 740 dp screen and expects
 * TestSession.unusable to report nothing for either view tree.
 */
package live.dimo.iDimo.ui.me

import app.callbacks.HomeMeFragment
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import live.dimo.iDimo.ui.circles.UserDetailActivity

/** The Me tab of the home screen shows the logged-in user and the balance, and its rows open their screens. */
@RunWith(RobolectricTestRunner::class)
class HomeMeFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    /** The main screen of the logged-in user with its Me tab selected. */
    private fun meTab(): Pair<MainActivity, HomeMeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Me tab is the last of the activity's fragments, so its index is size - 1.
        activity.selectTab(activity.fragments.size - 1)
        return activity to activity.fragments.last() as HomeMeFragment
    }

    @Test
    fun meTabShowsTheUserAndTheBalance() {
        val user = TestSession.login()
        val me = meTab().second
        // The balance arrives asynchronously, so the name and ID are checked only after it
        // appears.
        TestSession.idleUntil { me.binding.tvDiamond.text.isNotEmpty() }
        assertEquals("Host Amal", me.binding.tvUserName.text.toString())
        assertEquals("ID ${user.userShowCode}", me.binding.tvUserId.text.toString())
        // Commas in the formatted balance are removed before parsing, and the seeded user's
        // balance must be above zero.
        assertTrue(me.binding.tvDiamond.text.toString().replace(",", "").toDouble() > 0)
    }

    @Test
    fun meTabRowsOpenTheirScreens() {
        TestSession.login()
        val (activity, me) = meTab()
        // Clicks a view and returns the next intent this activity started, or null if it started
        // none.
        fun open(view: android.view.View) = view.performClick().let { shadowOf(activity).nextStartedActivity }
        assertEquals(UserDetailActivity::class.java.name, open(me.binding.clHead).component!!.className)
        assertEquals(SettingActivity::class.java.name, open(me.binding.rlSetting).component!!.className)
        assertEquals(DressUpActivity::class.java.name, open(me.binding.rlMall).component!!.className)
        val fans = open(me.binding.includeFriendFollowFans.llFansCount)
        assertEquals(MyRelationListActivity::class.java.name, fans.component!!.className)
        // -1 is what getIntExtra returns if pageType is missing, so the check also shows the extra
        // was set to 2.
        assertEquals(2, fans.getIntExtra("pageType", -1))
    }

    @Test
    fun theAreaFlagShowsTheAreasDescription() {
        TestSession.login()
        val me = meTab().second
        me.binding.svArea.performClick()
        var dialog: android.app.Dialog? = null
        // The wait ends once the latest dialog is showing; its texts are then searched for
        // AreaDesc.
        TestSession.idleUntil { dialog = ShadowDialog.getLatestDialog(); dialog?.isShowing == true }
        assertTrue(TestSession.texts(dialog!!.window!!.decorView).contains("AreaDesc"))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun meTabAndItsSettingsShowEveryTappableViewAtASizeWithAWord() {
        TestSession.login()
        val (activity, me) = meTab()
        // A non-zero height for rlSetting shows that layout has run, so view sizes can be checked.
        TestSession.idleUntil { me.binding.tvDiamond.text.isNotEmpty() && me.binding.rlSetting.height > 0 }
        assertEquals(emptyList<String>(), TestSession.unusable(activity.window.decorView))

        me.binding.rlSetting.performClick()
        // The settings screen is built from the intent the row started and is scanned the same
        // way.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        TestSession.idleUntil { settings.c.tvClearCache.text.isNotEmpty() }
        assertEquals(emptyList<String>(), TestSession.unusable(settings.window.decorView))
    }
}

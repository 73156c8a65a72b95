/*
 * Tests the kingdom screens under Robolectric against the stub server's user store; most of them
 * are opened from the Me tab's kingdom row. Membership is modelled by a user's inviter field.
 * Pointing the seed user Omar at the logged-in user makes him a member, and pointing the logged-in
 * user at Omar binds that user. The stub store, the cached kingdom config and a preference all
 * live for the whole JVM, so each test starts by clearing every inviter and those cached values.
 */
package live.dimo.iDimo.ui.me

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import io.rong.imlib.RongIMClient
import app.kingdom.InvitationFragment
import app.kingdom.MyKingdomCodeFragment
import app.kingdom.MyKingdomFragment
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.service.ConfigService
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.stub.server.StubServer
import ok.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The kingdom: the dashboard's totals, joining by invite code, and the member record list. */
@RunWith(RobolectricTestRunner::class)
class MyKingdomActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    /**
     * These getters re-read the shared stub on every access. The single call fails unless exactly
     * one user has that phone.
     */
    private val store get() = StubServer.get().store
    private val omar get() = store.users.values.single { it.phone == "10000000002" }

    @Before
    fun unbindEveryone() {
        store.users.values.forEach { it.inviter = null }
        // the app's kingdom flag (cached config and preference) outlives a test in this JVM
        UserDataCenter.kdConfig = null
        PrefsManager.getInstance().prefs.edit().remove("code_king").commit()
    }

    @Test
    fun dashboardShowsTheServersMemberCountAndProfit() {
        val me = store.users[TestSession.login().userCode]!!
        // One member, so the member count below reads 1.
        omar.inviter = me.userCode
        me.kingdomProfit = 321.0
        val activity = MeTab.tap(MyKingdomActivity::class.java) { it.rlKingdom }
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_content) as MyKingdomFragment
        TestSession.idleUntil { page.binding.tvMemberValue.text.toString() == "1" }
        assertEquals("1", page.binding.tvMemberValue.text.toString())
        // Only the leading digits are compared, so the check holds however the profit's decimals
        // are formatted.
        TestSession.idleUntil { page.binding.tvDiamondValue.text.toString().startsWith("321") }
        assertTrue(page.binding.tvDiamondValue.text.toString().startsWith("321"))
    }

    @Test
    fun theInvitationButtonsCopyTheCodeAndTheLinkAndShareIt() {
        val me = TestSession.login()
        val activity = MeTab.tap(MyKingdomActivity::class.java) { it.rlKingdom }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_content) as MyKingdomFragment
        // The share link comes from this config, so it must be loaded first.
        TestSession.idleUntil { page.viewModel.getConfigLiveData().value != null }
        val link = page.viewModel.getConfigLiveData().value!!.share!!.link
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // Returns the text of the clipboard's first item, or null when nothing was copied.
        fun copied() = clipboard.primaryClip?.getItemAt(0)?.text?.toString()

        page.binding.tvCopy.performClick()
        // The code that is copied is the user's userCode as text.
        assertEquals(me.userCode.toString(), copied())
        page.binding.rbLink.isChecked = true
        // Lets two seconds of main looper time pass after switching to the link option, before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        page.binding.tvDownCopy.performClick()
        assertEquals(link, copied())
        page.binding.tvInvitation.performClick()
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is wrapped in a chooser and ends with the invite page path.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("web/invite.html"))
    }

    @Test
    fun theQrCodeIsSavedToTheGalleryAndSharedFromTheDashboard() {
        TestSession.login()
        // the start settings (the CDN the QR picture is on) as the splash screen loads them; the prefix taken from them
        // once per process outlives a test in this JVM
        ConfigService.getInstance().getStartSetting(0L, true, null)
        TestSession.idleUntil { LitePalUtil.getStartSetting() != null }
        // Clearing the prefix makes the app take it again from the settings loaded above.
        ImageUrlConfig.setFileUrlPrefix(null)
        val activity = MeTab.tap(MyKingdomActivity::class.java) { it.rlKingdom }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_content) as MyKingdomFragment
        TestSession.idleUntil { page.viewModel.getConfigLiveData().value != null }
        page.binding.rbQrCode.isChecked = true
        page.binding.tvInvitation.performClick()
        // The click does not start the chooser at once, so the test waits until one is recorded.
        TestSession.idleUntil { app.peekNextStartedActivity() != null }
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        assertEquals(page.uri, shared)
        // The shared picture is the one the page saved, under the external images collection.
        assertTrue(shared.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
    }

    @Test
    fun aBoundMemberSharesTheInvitationWithAFriendFromTheInvitationPage() {
        val me = store.users[TestSession.login().userCode]!!
        // The user is bound to Omar, and the two follow each other.
        me.inviter = omar.userCode
        me.following.add(omar.userCode)
        omar.following.add(me.userCode)
        // A second IM client, logged in as Omar, receives the shared message that is checked at
        // the end.
        val peer = RongIMClient.createClient().apply { open("rong-${omar.userCode}", null) }
        val dashboard = MeTab.tap(MyKingdomActivity::class.java) { it.rlKingdom }
        val page = dashboard.supportFragmentManager.findFragmentById(R.id.fl_content) as MyKingdomFragment
        // Waits for the config to report the user as in a kingdom before tapping the add button.
        TestSession.idleUntil { page.viewModel.getConfigLiveData().value?.kingdom == true }
        page.binding.ivMoreAdd.performClick()
        // For this bound user the code activity hosts the invitation page, while an unbound user
        // gets the code entry page used in the next test.
        val activity = Robolectric.buildActivity(MyKingdomCodeActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val invitation = activity.supportFragmentManager.findFragmentById(R.id.fl_content) as InvitationFragment
        invitation.binding.rbFriend.isChecked = true
        invitation.requireView().findViewById<View>(R.id.tv_share).performClick()
        TestSession.shareWithFirstFriend(invitation.childFragmentManager)
        val shared = TestSession.shareReceived(peer, me.userCode)
        // The share has type 2 and carries the sender's userCode as its code.
        assertEquals(2, shared?.shareType)
        assertEquals(me.userCode.toString(), shared?.shareCode)
    }

    @Test
    fun enteringAnInviteCodeBindsTheUserOnTheServer() {
        val me = store.users[TestSession.login().userCode]!!
        val activity = Robolectric.buildActivity(MyKingdomCodeActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_content) as MyKingdomCodeFragment
        TestSession.idleUntil { page.binding.btConfirm.visibility == View.VISIBLE }
        // The user types Omar's shown code, while the stub stores his userCode as the inviter.
        page.binding.etInput.setText(omar.userShowCode.toString())
        page.binding.btConfirm.performClick()
        // Binding needs a yes in the confirm dialog.
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_confirm).performClick()
        TestSession.idleUntil { me.inviter != null }
        assertEquals(omar.userCode, me.inviter)
    }

    @Test
    fun memberRecordListsTheKingdomsMembers() {
        val me = store.users[TestSession.login().userCode]!!
        omar.inviter = me.userCode
        val activity = Robolectric.buildActivity(MemberRecordActivity::class.java).setup().get()
        // the list loads when the pull-to-refresh animation of autoRefresh ends
        TestSession.idleWithClockUntil { activity.mAdapter.data.isNotEmpty() }
        // Omar, bound to the user, is the only member listed.
        assertEquals(listOf("Host Omar"), activity.mAdapter.data.map { it.nickname })
        val list = activity.c.rcyView
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Host Omar", row.findViewById<TextView>(R.id.tv_nickname).text.toString())
    }
}

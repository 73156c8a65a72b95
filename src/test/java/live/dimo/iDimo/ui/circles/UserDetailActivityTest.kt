/*
 * Opens UserDetailActivity on another user's profile or on the logged-in user's own profile, and
 * checks what its controls do. openProfile builds the screen from an intent carrying "userCode"
 * and waits for the view model's userInfo. Each test therefore starts on a loaded profile.
 * Following is checked on the server's user record and on the button label. The name, ball and
 * message taps are checked through the intent the screen starts, popped from its shadow.
 */
package live.dimo.iDimo.ui.circles

import android.content.Intent
import android.view.View
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import live.dimo.iDimo.ui.me.InformationEditorActivity
import live.dimo.iDimo.ui.message.ChatActivity
import live.dimo.iDimo.entity.chat.ChatParams

/** Following and messaging another user from their profile page; editing one's own and publishing from one's own. */
@RunWith(RobolectricTestRunner::class)
class UserDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    /** Opens [userCode]'s profile page as the app starts it, once the user's details are in. */
    private fun openProfile(userCode: Int?): UserDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserDetailActivity::class.java).putExtra("userCode", userCode)
        val activity = Robolectric.buildActivity(UserDetailActivity::class.java, intent).setup().get()
        // userInfo getting a value marks the profile request as answered; the tests tap controls
        // only after that.
        TestSession.idleUntil { activity.d.userInfo.value != null }
        return activity
    }

    @Test
    fun tappingFollowOnAProfileFollowsThatUser() {
        // me is the logged-in user whose server record should gain the follow.
        val me = TestSession.login()
        val store = StubServer.get().store
        val other = store.users.values.single { it.phone == "10000000002" }
        val activity = openProfile(other.userCode)
        // The follow button is found by id in the whole window, not through the binding.
        activity.findViewById<View>(R.id.btnFollow).performClick()
        val following = activity.getString(R.string.user_detail_following)
        // the server's answer reaches the button after the server has stored the follow
        TestSession.idleUntil { activity.c.layoutFollowGreet.tvFollow.text.toString() == following }
        // The follow is read from the logged-in user's server record, keyed by userCode; its
        // following list must hold the other user's code.
        assertTrue(store.users[me.userCode]!!.following.contains(other.userCode))
        assertEquals(following, activity.c.layoutFollowGreet.tvFollow.text.toString())
    }

    @Test
    fun tappingTheOwnNameOpensTheProfileEditor() {
        val me = TestSession.login()
        val activity = openProfile(me.userCode)
        // On one's own profile the name is expected to open the editor.
        activity.c.tvUserName.performClick()
        // component!! relies on the started intent naming its target class.
        assertEquals(InformationEditorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOwnProfilesBallOpensThePublishScreen() {
        val me = TestSession.login()
        val activity = openProfile(me.userCode)
        // The publish ball is expected to be visible on the user's own profile.
        assertEquals(View.VISIBLE, activity.c.layoutBall.root.visibility)
        (activity.c.layoutBall.ivImage.parent as View).performClick()
        assertEquals(PublishNewsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingMessageOnAProfileOpensTheChatWithThatUser() {
        TestSession.login()
        val other = StubServer.get().store.users.values.single { it.phone == "10000000002" }
        val activity = openProfile(other.userCode)
        activity.findViewById<View>(R.id.btnMessage).performClick()
        // The intent is popped once and then checked both for its target and for its extras.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component!!.className)
        // targetId is a String, so the user code is compared in its string form.
        assertEquals(other.userCode.toString(), started.getParcelableExtra<ChatParams>("chatParams")!!.targetId)
    }
}

/*
 * Robolectric tests of the greetings list on the stub server. greetFromStranger logs in and has
 * the seed user with phone 10000000002 send a private text through a separate peer client. Each
 * test then builds GreetListActivity and checks the list. Either there is one row with the
 * sender's stored nickname and the text, or, after a long press and the dialog's confirm, there
 * are no rows and the empty view is shown.
 */
package live.dimo.iDimo.ui.message

import android.view.View
import android.widget.TextView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.Store.User
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A greeting from a user one does not follow is listed among the greetings, and leaves them when deleted. */
@RunWith(RobolectricTestRunner::class)
class GreetListActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    /** Logs in and has the other seed user, a stranger, send [text] in a private chat; returns that user. */
    private fun greetFromStranger(text: String): User {
        val me = TestSession.login()
        val other = StubServer.get().store.users.values.single { it.phone == "10000000002" }
        val peer = RongIMClient.createClient()
        peer.open("rong-${other.userCode}", null)
        // The message targets my userCode in a private conversation, so it arrives as a chat from
        // that user.
        peer.sendMessage(Message.obtain(me.userCode.toString(), Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)), null, null, null)
        return other
    }

    @Test
    fun aStrangersGreetingIsListedUnderTheirName() {
        val other = greetFromStranger("Hi there!")

        val activity = Robolectric.buildActivity(GreetListActivity::class.java).setup().get()
        val row = { activity.c.rcyView.getChildAt(0) }
        val nickname = other.profile.get("nickname").asString
        // row() is null until the list has a child, and the name may be filled later, so the
        // safe-call chain keeps the wait going until it matches the stored nickname.
        TestSession.idleUntil { row()?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == nickname }
        assertEquals(1, activity.getConversationAdapter().itemCount)
        assertEquals(nickname, row().findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Hi there!", row().findViewById<TextView>(R.id.tv_info).text.toString())
    }

    @Test
    fun aGreetingDeletedByLongPressLeavesTheOpenList() {
        greetFromStranger("Hello?")

        val activity = Robolectric.buildActivity(GreetListActivity::class.java).setup().get()
        // Waits for exactly one laid-out row, so that there is a child to long-press.
        TestSession.idleUntil { TestSession.laidOut(activity.c.rcyView).childCount == 1 }
        activity.c.rcyView.getChildAt(0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        TestSession.idleUntil { activity.getConversationAdapter().itemCount == 0 }
        assertEquals(0, activity.getConversationAdapter().itemCount)
        // With no greetings left, the empty view must be shown.
        assertEquals(View.VISIBLE, activity.c.emptyView.rlEmpty.visibility)
    }
}

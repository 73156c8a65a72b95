/*
 * Robolectric tests of a private chat between the logged-in user and the seed user with phone
 * 10000000002, on the stub server. A second RongIMClient, opened as that user, supplies the peer's
 * history so the tests can see what reached the other side. send() opens the chat, types, taps
 * send and waits for a matching message in the chat's adapter. The tests then check delivery,
 * deletion through the long-press menu, and that a blacklisted peer receives nothing while the
 * chat shows an information notice.
 */
package live.dimo.iDimo.ui.message

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Sending a text in a private chat with the other seed user, and deleting one. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    /**
     * JUnit builds a new instance for each test, so these initializers log in and open a fresh
     * peer client before every test.
     */
    private val me = TestSession.login()
    private val other = StubServer.get().store.users.values.single { it.phone == "10000000002" }
    private val peer = RongIMClient.createClient().apply { open("rong-${other.userCode}", null) }

    /** Opens the chat with the other user as the app does, types [text], taps send and waits for [shown] in the list. */
    private fun send(text: String, shown: (MessageContent) -> Boolean): chat.ChatFragment {
        val chat = TestSession.openChat(other.userCode).chatFragment!!.getChatView()
        chat.editText!!.setText(text)
        chat.sendButton!!.performClick()
        // messageAdapter can be null until the chat has one; comparing with true turns that null
        // into false, so the wait goes on.
        TestSession.idleUntil { chat.messageAdapter?.data?.any { shown(it.message.content) } == true }
        return chat
    }

    private fun peerHistory() = peer.getHistoryMessages(Conversation.ConversationType.PRIVATE, me.userCode.toString())

    @Test
    fun sendingATextReachesThePeer() {
        val chat = send("Hello there") { it is TextMessage }
        assertEquals("Hello there", (peerHistory().last().content as TextMessage).content)
        assertEquals("Hello there", (chat.messageAdapter!!.data.last().message.content as TextMessage).content)
    }

    @Test
    fun aMessageDeletedByLongPressLeavesTheChat() {
        val chat = send("Forget this") { (it as? TextMessage)?.content == "Forget this" }
        val adapter = chat.messageAdapter!!
        // The list is found by walking the laid-out view tree for the RecyclerView bound to this
        // very adapter (===); single fails the test if none or several match.
        val list = TestSession.laidOut(chat.requireView()).let { root -> views(root).filterIsInstance<RecyclerView>().single { it.adapter === adapter } }
        // The last adapter position holds the message just sent; if that row is not laid out, the
        // holder is null and the test fails at !!.
        val row = list.findViewHolderForAdapterPosition(adapter.itemCount - 1)!!.itemView
        row.findViewById<ViewGroup>(R.id.rc_content).getChildAt(0).performLongClick()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the first entry of the long-press menu, which this test expects to delete the
        // message.
        menu.listView.performItemClick(null, 0, 0L)
        TestSession.idleUntil { adapter.data.none { (it.message.content as? TextMessage)?.content == "Forget this" } }
        assertTrue(adapter.data.none { (it.message.content as? TextMessage)?.content == "Forget this" })
    }

    /**
     * Pre-order walk: the view first, then each child's subtree in order, so a group with two
     * plain children gives [group, child 0, child 1].
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun aBlacklistedPeerGetsNothingAndTheChatSaysWhy() {
        // The server is shared by the whole class, so the blacklist entry is removed in finally to
        // leave the other tests unaffected.
        val blacklist = StubServer.get().store.users[me.userCode]!!.blacklist
        blacklist.add(other.userCode)
        val before = peerHistory().size
        try {
            val chat = send("Hello there") { it is InformationNotificationMessage }
            assertEquals(before, peerHistory().size)
            val notice = chat.messageAdapter!!.data.last().message.content as InformationNotificationMessage
            assertEquals(chat.getString(R.string.string_7f11049b), notice.message)
        } finally {
            blacklist.remove(other.userCode)
        }
    }
}

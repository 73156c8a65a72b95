package app.chat.ui2

import android.widget.TextView
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Messages tab lists a conversation when a message from a followed user arrives; an ordinary user changes the batch of recommended users. */
@RunWith(RobolectricTestRunner::class)
class MainMessageFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    @Test
    fun anArrivingMessageListsTheConversationUnderTheSendersName() {
        val me = TestSession.login()
        val store = StubServer.get().store
        val other = store.users.values.single { it.phone == "10000000002" }
        // Editing the store before the activity is built means the test needs no follow request
        // through the app.
        store.users[me.userCode]!!.following.add(other.userCode)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = activity.fragments.filterIsInstance<MainMessageFragment>().single()
        activity.navigationController!!.setSelect(activity.fragments.indexOf(tab))
        TestSession.idleUntil { tab.isAdded && tab.isVisible }

        val peer = RongIMClient.createClient()
        peer.open("rong-${other.userCode}", null)
        val hello = TextMessage.obtain("Are you live tonight?")
        peer.sendMessage(Message.obtain(me.userCode.toString(), Conversation.ConversationType.PRIVATE, hello), null, null, null)
        // Read lazily, as the first row may not exist yet; the safe calls give null until it does,
        // so the wait simply keeps polling.
        val name = { tab.binding.rcyView.getChildAt(0)?.findViewById<TextView>(R.id.tv_name)?.text?.toString() }
        val nickname = other.profile.get("nickname").asString
        // The row's name is expected to equal the nickname stored in the sender's profile on the
        // server.
        TestSession.idleUntil { name() == nickname }
        assertEquals(nickname, name())
        assertEquals("Are you live tonight?", tab.binding.rcyView.getChildAt(0).findViewById<TextView>(R.id.tv_info).text.toString())
    }

    @Test
    fun anOrdinaryUserSeesTheRecommendedTitleAndChangesTheBatch() {
        TestSession.login("10000000002")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = activity.fragments.filterIsInstance<MainMessageFragment>().single()
        activity.navigationController!!.setSelect(activity.fragments.indexOf(tab))
        // Both conditions are awaited, so the label checks below see the tab after its first load.
        TestSession.idleUntil { tab.isVisible && tab.viewModel.recommendUsers.value != null }
        assertEquals(tab.getString(R.string.string_7f1101bc), tab.binding.tvReTitle.text.toString())
        assertEquals(tab.getString(R.string.string_7f1100fa), tab.binding.tvChangeBatch.text.toString())
        // Clearing the value first makes the later wait prove that the tap loaded a batch, not
        // that the first load was still there.
        tab.viewModel.recommendUsers.value = null
        tab.binding.tvChangeBatch.performClick()
        TestSession.idleUntil { tab.viewModel.recommendUsers.value != null }
        assertTrue(tab.viewModel.recommendUsers.value!!.isNotEmpty())
    }
}

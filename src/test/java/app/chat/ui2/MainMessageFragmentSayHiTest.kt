package app.chat.ui2

import app.dialog.ListHost
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The first-chat task on the Messages tab: one tap says hi to every recommended user. */
@RunWith(RobolectricTestRunner::class)
class MainMessageFragmentSayHiTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    @Test
    fun oneClickSayHiGreetsTheRecommendedUsers() {
        val me = TestSession.login()
        val other = StubServer.get().store.users.values.single { it.phone == "10000000002" }
        // The peer connects before anything is sent, with a token built from its user code, so its
        // history later holds the greeting.
        val peer = RongIMClient.createClient().apply { open("rong-${other.userCode}", null) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test waits for the task service's pop status before it selects the tab.
        TestSession.idleUntil { TaskService.instance.taskPopStatus != null }
        val tab = main.fragments.filterIsInstance<MainMessageFragment>().single()
        main.navigationController!!.setSelect(main.fragments.indexOf(tab))
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is ListHost }
        val dialog = ShadowDialog.getLatestDialog() as ListHost
        val merchant = StubServer.get().store.users.values.single { it.phone == "10000000003" }
        // Lists are compared, so order matters: the second seed user must come before the third.
        assertEquals(listOf(other.userCode, merchant.userCode), dialog.userHolder.users.map { it.userCode })

        dialog.binding.tvSayHi.performClick()
        val greetings = { peer.getHistoryMessages(Conversation.ConversationType.PRIVATE, me.userCode.toString()) }
        // Waits for both the greeting and the dialog closing, as they may land on different looper
        // turns; any() would accept other messages, but single() below requires the history to
        // hold exactly one.
        TestSession.idleUntil { greetings().any { it.content is TextMessage } && !dialog.isShowing }
        assertEquals("Hello!", (greetings().single().content as TextMessage).content)
        assertEquals(me.userCode.toString(), greetings().single().senderUserId)
        assertFalse(dialog.isShowing)
    }
}

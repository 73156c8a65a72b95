/*
 * Robolectric test of system notices on the stub server. It logs in, opens MainActivity on its
 * Messages tab, publishes a SystemNotifyMsg through LocalServer into the SYSTEM conversation from
 * system01 to the user, and waits for the tab's notice count to read 1. Tapping the notice entry
 * starts an activity whose intent, replayed into NoticeActivity, must list the notice's title and
 * subtitle in its first row.
 */
package live.dimo.iDimo.ui.message

import android.widget.TextView
import app.chat.ui2.MainMessageFragment
import io.rong.imlib.LocalServer
import io.rong.imlib.model.Conversation
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.entity.sys.NotifyMsg
import live.dimo.iDimo.im.message.sys.SystemNotifyMsg
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A system notice sent to the user is counted on the Messages tab and listed on the system notices page. */
@RunWith(RobolectricTestRunner::class)
class NoticeActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    @Test
    fun aSystemNoticeIsCountedAndListed() {
        val me = TestSession.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.fragments.filterIsInstance<MainMessageFragment>().single()
        // The tab is chosen by its index in the fragment list, so the selection follows wherever
        // MainMessageFragment sits.
        main.navigationController!!.setSelect(main.fragments.indexOf(tab))
        // The notice is published only after the tab is added and visible, so the counter it
        // updates is on screen.
        TestSession.idleUntil { tab.isAdded && tab.isVisible }

        val notice = SystemNotifyMsg().apply {
            action = "imgtext"
            msgTime = System.currentTimeMillis()
            content = NotifyMsg().apply { title = "Weekly event"; subTitle = "Join the party on Friday" }
        }
        LocalServer.get().publish("system01", Conversation.ConversationType.SYSTEM, me.userCode.toString(), notice)
        TestSession.idleUntil { tab.binding.tvCountNotify.text.toString() == "1" }
        assertEquals("1", tab.binding.tvCountNotify.text.toString())

        tab.binding.tvMsgNotify.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val page = Robolectric.buildActivity(NoticeActivity::class.java, intent).setup().get()
        val row = { page.c.rcyView.getChildAt(0) }
        TestSession.idleUntil { row() != null }
        // The title view's id comes from the imkit R class, while the subtitle's comes from the
        // app's own.
        assertEquals("Weekly event", row().findViewById<TextView>(io.rong.imkit.R.id.tv_title).text.toString())
        assertEquals("Join the party on Friday", row().findViewById<TextView>(R.id.tv_sub_title).text.toString())
    }
}

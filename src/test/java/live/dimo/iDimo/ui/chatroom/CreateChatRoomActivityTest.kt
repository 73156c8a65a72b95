/*
 * Creates a room from the Me tab for the user with phone 10000000002 and follows it end to end. It
 * builds the main screen, taps the create entry, fills the create form, confirms, and checks that
 * the stored room and the opened room page match what was entered. nextStarted links the steps by
 * picking the started activity's intent out of the application's queue.
 */
package live.dimo.iDimo.ui.chatroom

import android.content.Intent
import android.view.View
import app.callbacks.HomeMeFragment
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Creating a room from the Me tab: name, type and seat count go to the server, and the new room opens. */
@RunWith(RobolectricTestRunner::class)
class CreateChatRoomActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    /**
     * Waits until an intent for the class named [name] is started and returns it. Any intents for
     * other classes read along the way are dropped from the queue.
     */
    private fun nextStarted(name: String): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        TestSession.idleUntil {
            intent = app.nextStartedActivity?.takeIf { it.component?.className == name }
            intent != null
        }
        return intent
    }

    @Test
    fun aRoomCreatedFromTheMeTabIsOwnedByTheUserAndOpens() {
        val store = StubServer.get().store
        TestSession.login("10000000002")
        val me = UserDataCenter.currentUserCode()
        // the user's seeded room is gone, so a new one may be created
        store.rooms.values.filter { it.owner == me }.forEach { it.deleted = true }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Me tab is the last fragment, which the cast on the next line relies on.
        main.selectTab(main.fragments.size - 1)
        (main.fragments.last() as HomeMeFragment).requireView().findViewById<View>(R.id.rl_create_room).performClick()
        val open = nextStarted(CreateChatRoomActivity::class.java.name)
        assertNotNull("the Me tab opened no create screen", open)

        val create = Robolectric.buildActivity(CreateChatRoomActivity::class.java, open).setup().get()
        TestSession.idleUntil { create.roomTypeAdapter().data.isNotEmpty() }
        create.binding.etRoomName.setText("Night Owls")
        val types = create.binding.rcyViewSeat
        // Measures and lays out the room type list by hand, so it has view holders to click.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        types.layout(0, 0, 1080, 400)
        // The second type is picked, and the store must record it as type 2. Tapping tvSeat12 sets
        // 12 seats.
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        create.binding.tvSeat12.performClick()
        create.binding.btConfirm.performClick()

        val room = nextStarted(ChatroomActivity::class.java.name)
        assertNotNull("the new room did not open", room)
        val created = store.rooms.values.single { it.owner == me && !it.deleted }
        assertEquals("Night Owls", created.info.get("name").asString)
        assertEquals(2, created.info.get("type").asInt)
        assertEquals(12, created.seats.size)
        val page = Robolectric.buildActivity(ChatroomActivity::class.java, room).setup().get()
        assertEquals("Night Owls", page.binding.tvRoomName.text.toString())
        page.exitRoom()
        // Waits until leaving the page removes the user from the new room's online list.
        TestSession.idleUntil { !created.online.contains(me) }
    }
}

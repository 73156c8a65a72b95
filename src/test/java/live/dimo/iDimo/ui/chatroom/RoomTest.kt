package live.dimo.iDimo.ui.chatroom

import app.chatroom3.FloatWindowManager
import app.dialog.GameSelectDialog
import app.dialog.MultiTypeDialog
import io.agora.rtc2.RtcEngine
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.databinding.DialogListSelectBinding
import live.dimo.iDimo.ui.chatroom.helper.RoomMoreType
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the room tests: the stand-in server starts once per class; after each test the room it opened is left, the
 * float window released and the second phone in the RTC channel, if one joined, gone.
 */
abstract class RoomTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    protected var opened: ChatroomActivity? = null

    /** Another phone in room 300001's RTC channel, and the commands it heard on the data stream. */
    protected var device: RtcEngine? = null
    protected val received = mutableListOf<RoomCmd>()

    @After
    fun leaveRoom() {
        if (device != null) RtcEngine.destroy()
        opened?.exitRoom()
        FloatWindowManager.getInstance().releaseRoom()
        TestSession.idleUntil { true }
    }

    /** Logs [phone] in and opens room [roomCode] through the router. */
    protected fun enterRoom(phone: String, roomCode: Int = 300001): ChatroomActivity =
        TestSession.enterRoom(phone, roomCode).also { opened = it }

    protected fun joinDevice(uid: Int): RtcEngine = TestSession.joinPhone(300001, uid, received).also { device = it }

    /** Opens the more menu; returns the entries it offers, after picking [type] if given. */
    protected fun pickMore(activity: ChatroomActivity, type: RoomMoreType?): List<Any?> {
        activity.binding.ivRoomMore.performClick()
        val menu = ShadowDialog.getLatestDialog() as MultiTypeDialog
        val entries = menu.host.map { it.selValue }
        if (type != null) {
            val list = (menu.ext2 as DialogListSelectBinding).listView
            val position = entries.indexOf(type)
            list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        } else {
            menu.dismiss()
        }
        return entries
    }

    /** Opens the game panel and taps the game whose row shows [name]. */
    protected fun pickGame(activity: ChatroomActivity, name: String) {
        activity.binding.llBottomControl.ivGames.performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is GameSelectDialog }
        val games = TestSession.laidOut((ShadowDialog.getLatestDialog() as GameSelectDialog).binding.rcyView)
        (0 until games.childCount).map { games.getChildAt(it) }.first { TestSession.texts(it).contains(name) }.performClick()
    }
}

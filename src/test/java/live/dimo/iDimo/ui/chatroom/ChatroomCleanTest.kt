/*
 * Tests room 300001's clear-screen command from both sides. In one test the owner's device picks
 * the more-menu entry; in the other a member's device receives the owner's command over the RTC
 * data stream. Both tests first post a text through the input bar so there is something to clear.
 * They then wait on the message list until that text is gone and check that only two messages stay
 * in the room's message store.
 */
package live.dimo.iDimo.ui.chatroom

import io.agora.rtc2.DataStreamConfig
import json.JsonUtils
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.live.cmd.CmdType
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.im.message.room.RoomTxtMsg
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.chatroom.helper.RoomMoreType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner's "clear screen" in the more menu: the owner's message list and the other members' lists are cleared. */
@RunWith(RobolectricTestRunner::class)
class ChatroomCleanTest : RoomTest() {

    /**
     * A getter, so it is evaluated again on each access and always reads the stub server's current
     * store.
     */
    private val owner get() = StubServer.get().store.rooms[300001]!!.owner

    /**
     * Reads the texts of the message list after TestSession.laidOut has run on it; the waits in
     * this class poll this value.
     */
    private fun shown(activity: ChatroomActivity) = TestSession.texts(TestSession.laidOut(activity.binding.rvMessage))

    private fun say(activity: ChatroomActivity, text: String) {
        activity.binding.llBottomControl.llInput.performClick()
        activity.binding.layoutInput.etContent.setText(text)
        activity.binding.layoutInput.btSend.performClick()
        // Waits for the sent text to appear, so the later clear has a real message to remove; the
        // assert repeats the check so the test fails if the text never shows.
        TestSession.idleUntil { shown(activity).any { it.contains(text) } }
        assertTrue(shown(activity).any { it.contains(text) })
    }

    /** Only the room's pinned system notice at the head and the clear tip after it stay; [text] is gone from the list. */
    private fun assertClearedOf(activity: ChatroomActivity, text: String) {
        TestSession.idleUntil { shown(activity).none { it.contains(text) } }
        assertFalse(shown(activity).any { it.contains(text) })
        // Casts every stored message to RoomTxtMsg, so a message of any other class left in the
        // store fails the test with a cast error.
        val list = ChatRoomCenter.instance.roomIM.roomMessage.map { it as RoomTxtMsg }
        assertEquals(2, list.size)
        assertEquals(ChatRoomCenter.instance.getJoinRoomInfoValue()!!.sysNotices!![0], list[0].msgText)
        assertEquals(101, list[1].msgType)
    }

    @Test
    fun theOwnerClearsTheScreenAndTheOtherMembersGetTheClear() {
        val activity = enterRoom("10000000001")
        // Joins a second device with the user code one above the owner's, so the CLEAN_MSG the
        // owner sends has a peer on the channel.
        joinDevice(owner + 1)
        say(activity, "Hello room")
        pickMore(activity, RoomMoreType.CLEAN_MSG)
        assertClearedOf(activity, "Hello room")
        // The command goes out alongside the local clear, so it gets its own wait among the
        // received commands; its f field must be the owner's code.
        TestSession.idleUntil { received.any { it.p == CmdType.CLEAN_MSG } }
        assertEquals(owner, received.first { it.p == CmdType.CLEAN_MSG }.f)
    }

    @Test
    fun aMemberSeesTheListClearedWhenTheOwnersClearArrives() {
        val activity = enterRoom("10000000002")
        say(activity, "Hi all")
        val ownerPhone = joinDevice(owner)
        // The owner's device sends CLEAN_MSG as JSON bytes on a freshly created data stream, the
        // path the member's page must react to by clearing.
        ownerPhone.sendStreamMessage(ownerPhone.createDataStream(DataStreamConfig()), JsonUtils.toJsonBytes(RoomCmd(CmdType.CLEAN_MSG, 0, 0, owner, 0)))
        assertClearedOf(activity, "Hi all")
    }
}

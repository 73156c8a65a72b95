/*
 * Tests how the owner and the guest of room 300001 act on each other through seats, cards and the
 * message list. Seat commands between devices travel as RoomCmd JSON over the RTC data stream. The
 * owner's sends are read back from received; the guest's incoming invite comes from a second
 * device joined as the owner. Greetings travel through a separate Rong IM client that joins the
 * chat room as the host and records every RoomTxtMsg it hears. The helpers find seats, cards and
 * user-list pages, waiting until each is built before the tests touch it.
 */
package live.dimo.iDimo.ui.chatroom

import android.Manifest
import android.view.View
import android.widget.TextView
import app.chatroom2.RelationListFragment
import app.dialog.ConfirmDialog
import app.dialog.MultiTypeDialog
import app.dialog.MyRelationListDialog
import app.dialog.RoomUserCardDialog
import io.agora.rtc2.DataStreamConfig
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.live.cmd.CmdType
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.databinding.DialogListSelectBinding
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.im.message.room.RoomTxtMsg
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.chatroom.helper.RoomUserCardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The owner and the members of room 300001 with each other: seat invitations, managers, following and greeting. */
@RunWith(RobolectricTestRunner::class)
class ChatroomMembersTest : RoomTest() {

    private val store get() = StubServer.get().store
    private val room get() = store.rooms[300001]!!
    private val host get() = store.users.values.single { it.phone == "10000000001" }
    private val guest get() = store.users.values.single { it.phone == "10000000002" }

    /**
     * Lays out the seat RecyclerView and returns the item view at [index]; !! throws if that
     * position has no holder.
     */
    private fun seatView(activity: ChatroomActivity, index: Int): View =
        TestSession.laidOut(activity.getSeatController().adapter!!.recyclerView).findViewHolderForAdapterPosition(index)!!.itemView

    /** Seats the guest at [index] on the server, so the owner entering sees them there. */
    private fun seatGuest(index: Int) {
        // addProperty replaces any userCode the store's seat entry already had.
        room.seats[index].addProperty("userCode", guest.userCode)
    }

    /** Taps the occupied seat at [index] and waits for the user card it opens. */
    private fun openCard(activity: ChatroomActivity, index: Int): RoomUserCardDialog {
        seatView(activity, index).performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is RoomUserCardDialog }
        return ShadowDialog.getLatestDialog() as RoomUserCardDialog
    }

    /** Opens the room's user lists (tvAllUsers, or the seat menu's invite) and waits for page [page] to list someone. */
    private fun userListPage(activity: ChatroomActivity, page: Int): Pair<MyRelationListDialog, RelationListFragment> {
        // The sheet and page are searched anew on each poll because they are added after the
        // click; in these tests page 0 lists the members and page 1 the managers.
        var sheet: MyRelationListDialog? = null
        var list: RelationListFragment? = null
        TestSession.waitFor {
            sheet = activity.supportFragmentManager.fragments.lastOrNull { it is MyRelationListDialog } as MyRelationListDialog?
            list = sheet?.fragments?.getOrNull(page) as RelationListFragment?
            list?.mAdapter?.data?.isNotEmpty() == true
        }
        return sheet!! to list!!
    }

    @Test
    fun theOwnerInvitesAMemberToAnEmptySeatFromTheSeatMenu() {
        // Records the guest as a giver of 50 so that they have a row in the user list the invite
        // picks from.
        room.consumers[guest.userCode] = 50.0
        val activity = enterRoom("10000000001")
        // Joins a device as the guest, giving the owner's invite a receiver on the channel.
        joinDevice(guest.userCode)
        seatView(activity, 3).performClick()
        val menu = ShadowDialog.getLatestDialog() as MultiTypeDialog
        val items = (menu.ext2 as DialogListSelectBinding).listView
        // The INVITE entry is found by selValue in the menu's host list, and its row view is built
        // from the adapter as in the seat-lock test.
        val position = menu.host.indexOfFirst { it.selValue == RoomUserCardType.INVITE }
        items.performItemClick(items.adapter.getView(position, null, items), position, position.toLong())
        val (sheet, page) = userListPage(activity, 0)
        val row = page.mAdapter.data.indexOfFirst { it.userCode == guest.userCode }
        TestSession.laidOut(page.binding.rcyView).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // btConfirm sends the invite for the selected row.
        sheet.binding.btConfirm.performClick()
        TestSession.idleUntil { received.any { it.p == CmdType.INVITE_SEAT } }
        val invite = received.first { it.p == CmdType.INVITE_SEAT }
        assertEquals(host.userCode, invite.f)
        assertEquals(guest.userCode, invite.t)
        // The invite's s field must equal the seatSeq of entry 3 in the room info the page loaded,
        // not the index 3 itself.
        assertEquals(activity.joinRoomInfo.seats!![3].seatSeq, invite.s)
    }

    @Test
    fun anInvitedMemberConfirmsAndTakesTheSeat() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = enterRoom("10000000002")
        // Read from the loaded room info, since the invite command names the seat by its seatSeq.
        val seatSeq = activity.joinRoomInfo.seats!![3].seatSeq!!
        val ownerPhone = joinDevice(host.userCode)
        // The owner's device sends INVITE_SEAT for that seat from the host to the guest, with the
        // same fields the owner's page sends in the invite test.
        ownerPhone.sendStreamMessage(ownerPhone.createDataStream(DataStreamConfig()),
            JsonUtils.toJsonBytes(RoomCmd(CmdType.INVITE_SEAT, 0, seatSeq, host.userCode, guest.userCode)))
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is ConfirmDialog }
        // Confirming the invite takes the seat; the wait checks both the store and the page's seat
        // data.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        TestSession.idleUntil { room.seats[3].get("userCode").asInt == guest.userCode && activity.getSeatController().adapter!!.data[3].userCode == guest.userCode }
        assertEquals(guest.userCode, room.seats[3].get("userCode").asInt)
        assertEquals(guest.userCode, activity.getSeatController().adapter!!.data[3].userCode)
    }

    @Test
    fun theOwnerMakesASeatedMemberAManagerFromTheirCard() {
        seatGuest(2)
        val activity = enterRoom("10000000001")
        val card = openCard(activity, 2)
        val grid = TestSession.laidOut(card.binding.rcyView)
        // ADD_MANAGER is found by selValue on the card's grid.
        val position = (grid.adapter as adapter.RoomUserCardAdapter).items.indexOfFirst { it.selValue == RoomUserCardType.ADD_MANAGER }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The store's managers set gains the guest once the request is handled.
        TestSession.idleUntil { room.managers.contains(guest.userCode) }
        assertTrue(room.managers.contains(guest.userCode))
        activity.binding.tvAllUsers.performClick()
        // Page 1 of the user lists is the managers page, and the guest must be its only entry.
        val (_, managers) = userListPage(activity, 1)
        assertEquals(listOf(guest.profile.get("nickname").asString), managers.mAdapter.data.map { it.nickname })
    }

    @Test
    fun followingASeatedMemberFromTheirCardIsKeptOnTheServer() {
        seatGuest(2)
        val activity = enterRoom("10000000001")
        val follow = openCard(activity, 2).binding.layoutFollowGreet.tvFollow
        // Waits until tvFollow has a click listener, so that the click below is not lost.
        TestSession.idleUntil { follow.hasOnClickListeners() }
        assertEquals("Follow", follow.text.toString())
        follow.performClick()
        // The text changes from Follow to Following once the store's following set has the guest.
        TestSession.idleUntil { host.following.contains(guest.userCode) && follow.text.toString() == "Following" }
        assertTrue(host.following.contains(guest.userCode))
        assertEquals("Following", follow.text.toString())
    }

    @Test
    fun theHiButtonOnANewcomersJoinMessageGreetsThem() {
        val activity = enterRoom("10000000002")
        // An IM client opened as the host plays the newcomer and listens for the guest's greeting.
        val newcomer = RongIMClient.createClient().apply { open("rong-${host.userCode}", null) }
        val heard = mutableListOf<RoomTxtMsg>()
        // Keeps only RoomTxtMsg contents, the class both the join message and the greeting use.
        newcomer.addOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                (message.content as? RoomTxtMsg)?.let { heard.add(it) }
                return false
            }
        })
        // Joins the room's chat room before sending, so its join message reaches the room and the
        // greeting reaches it.
        newcomer.joinChatRoom("300001", -1, null)
        val join = RoomTxtMsg().apply {
            // msgType 102 marks the join message the list row is found by; 103 is the type the
            // greeting must carry.
            msgType = 102
            fromUser = RoomUserInfoBase(userCode = host.userCode, nickname = host.profile.get("nickname").asString)
        }
        newcomer.sendMessage(Message.obtain("300001", Conversation.ConversationType.CHATROOM, join), null, null, null)
        val list = activity.binding.rvMessage
        var row = -1
        // Polls the adapter's data rather than the views for the host's join row, keeping its
        // index in row for the lookup below.
        TestSession.idleUntil {
            row = activity.messageAdapter.data.indexOfFirst { (it as? RoomTxtMsg)?.msgType == 102 && it.fromUser?.userCode == host.userCode }
            row >= 0
        }
        // hiIv on that row is the greeting button and must be visible.
        val hi = TestSession.laidOut(list).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.hiIv)
        assertEquals(View.VISIBLE, hi.visibility)
        hi.performClick()
        TestSession.idleUntil { heard.any { it.msgType == 103 } }
        val greet = heard.first { it.msgType == 103 }
        // The greeting must go from the guest to the host who joined.
        assertEquals(host.userCode, greet.toUser!!.userCode)
        assertEquals(guest.userCode, greet.fromUser!!.userCode)
    }
}

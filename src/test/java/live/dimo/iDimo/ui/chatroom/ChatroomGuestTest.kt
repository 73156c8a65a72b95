/*
 * Runs guest-side checks in room 300001 against the stub server's store. Each test seeds or reads
 * the store, enters the room as the seed user 10000000002 and drives the room page's views. It
 * then checks both what the page shows and what the store holds afterwards. store and room are
 * getters, so every read finds the current objects.
 */
package live.dimo.iDimo.ui.chatroom

import android.view.View
import app.chatroom2.RelationListFragment
import app.dialog.MyRelationListDialog
import app.dialog.RocketInfoDialog
import io.rong.imlib.RongIMClient
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A guest in room 300001: following the room, the room's user list (by gifts given), the rocket and sharing the room with a friend. */
@RunWith(RobolectricTestRunner::class)
class ChatroomGuestTest : RoomTest() {

    private val store get() = StubServer.get().store

    private val room get() = store.rooms[300001]!!

    /** Logs the seed user 10000000002 in, taps room 300001 and opens the room page the router starts. */
    @Test
    fun followingTheRoomIsKeptOnTheServer() {
        val activity = enterRoom("10000000002")
        val me = UserDataCenter.currentUserCode()
        assertEquals(View.VISIBLE, activity.binding.ivCollect.visibility)
        activity.binding.ivCollect.performClick()
        // The click only starts the follow request; ivCollect turns selected once the reply is
        // handled, so the store is checked after that wait.
        TestSession.idleUntil { activity.binding.ivCollect.isSelected }
        assertTrue(room.followers.contains(me))
        assertTrue(store.users[me]!!.followedRooms.contains(300001))
        assertTrue(activity.binding.ivCollect.isSelected)
    }

    @Test
    fun theUserListShowsTheRoomsGivers() {
        // single throws if no seed user, or more than one, has this phone number.
        val host = store.users.values.single { it.phone == "10000000001" }
        room.consumers[host.userCode] = 300.0
        val activity = enterRoom("10000000002")
        // Set after entering because the current user code is known only once enterRoom has logged
        // in; it still lands before the user list is opened and fetched, giving two givers, 300
        // and 500.
        room.consumers[UserDataCenter.currentUserCode()] = 500.0
        activity.binding.tvAllUsers.performClick()
        var page: RelationListFragment? = null
        // The sheet and its first page are created after the click, so both are looked up again on
        // every poll until the page's adapter has rows.
        TestSession.waitFor {
            val sheet = activity.supportFragmentManager.fragments.lastOrNull { it is MyRelationListDialog } as MyRelationListDialog?
            page = sheet?.fragments?.firstOrNull() as RelationListFragment?
            page?.mAdapter?.data?.isNotEmpty() == true
        }
        assertEquals(listOf("Host Omar", "Host Amal"), page!!.mAdapter.data.map { it.nickname })
    }

    @Test
    fun tappingTheRocketShowsHowFarItIsFromLaunch() {
        // Seeded before entering, so the room info the page loads carries a rocket score of 300.
        room.rocketScore = 300
        val activity = enterRoom("10000000002")
        activity.overlayController.rocketView!!.findViewById<View>(R.id.cl_content).performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is RocketInfoDialog }
        val dialog = ShadowDialog.getLatestDialog() as RocketInfoDialog
        // With a score of 300 the dialog must show 1000 as the launch mark, and its message must
        // contain 700, which is 1000 - 300 still to go.
        assertEquals("1000", dialog.binding.tvRocketV1.text.toString())
        assertTrue(dialog.binding.tvRocketMsg.text.toString(), dialog.binding.tvRocketMsg.text.contains("700"))
    }

    @Test
    fun sharingTheRoomSendsItsCardToAFriend() {
        val host = store.users.values.single { it.phone == "10000000001" }
        val guest = store.users.values.single { it.phone == "10000000002" }
        // Makes host and guest follow each other, the relation the share sheet's friend list is
        // expected to draw on.
        host.following.add(guest.userCode)
        guest.following.add(host.userCode)
        // Opens an IM client as the host before the guest shares, so there is a receiver for the
        // card; shareReceived then reads what reached it from the guest.
        val peer = RongIMClient.createClient().apply { open("rong-${host.userCode}", null) }
        val activity = enterRoom("10000000002")
        activity.binding.ivShare.performClick()
        TestSession.shareWithFirstFriend(activity.supportFragmentManager)
        val shared = TestSession.shareReceived(peer, guest.userCode)
        assertEquals("300001", shared?.shareCode)
    }
}

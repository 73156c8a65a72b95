/*
 * Exercises the voice room page through RoomTest's enterRoom as the seed user 10000000002. Each
 * test then checks both the screen and StubServer's store: the room's online list, its seats and
 * the user's diamond balance. The gift tests first put the owner on seat 2, so a gift has a seated
 * recipient. Each test waits with TestSession.idleUntil until the server or the page reaches the
 * expected state, then asserts. The password and reopen tests start from the main screen instead
 * and read started activities from the shadow application.
 */
package live.dimo.iDimo.ui.chatroom

import android.Manifest
import app.chatroom2.GiftTabFragment
import dialog.PasswordDialog
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stack.ActivityStack

/** The voice room: joining through the app's route, taking a seat, chatting and sending a gift. */
@RunWith(RobolectricTestRunner::class)
class ChatroomActivityTest : RoomTest() {

    /** Leaves the room the test entered, as the user does, so the next test starts outside any room. */
    /** Taps a room card (code [roomCode]) as the seed user 10000000002 and opens the room page the router starts. */
    @Test
    fun joiningARoomShowsItsNameAndSeats() {
        val activity = enterRoom("10000000002")
        assertEquals("Evening Music", activity.binding.tvRoomName.text.toString())
        val seats = activity.getSeatController().adapter
        assertNotNull(seats)
        assertTrue(seats!!.itemCount > 0)
        val room = StubServer.get().store.rooms[300001]!!
        // The server's online list for 300001 must now hold the current user, which shows the page
        // really joined that room.
        assertTrue(room.online.contains(UserDataCenter.currentUserCode()))
    }

    /**
     * The qualifiers fix a 360x740dp xhdpi screen, so the on-screen check runs on known sizes.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun eachControlOfTheRoomPageIsOnScreenWithAWordOrPicture() {
        val activity = enterRoom("10000000002")
        // Seat views exist only once the seat list has laid out its children; a check made earlier
        // would miss them.
        TestSession.idleUntil { (activity.getSeatController().adapter?.recyclerView?.childCount ?: 0) > 0 }
        // An empty list means every control passed. Otherwise the assertion message shows the
        // failing controls.
        assertEquals(emptyList<String>(), TestSession.unusable(activity.window.decorView))
    }

    @Test
    fun tappingAFreeSeatTakesIt() {
        // Granted up front, because this test's seat tap expects RECORD_AUDIO to be held already.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = enterRoom("10000000002")
        val me = UserDataCenter.currentUserCode()
        val seats = activity.getSeatController().adapter!!
        // Adapter position 1 is a free seat, and the checks below expect it to become seats[1] on
        // the server.
        TestSession.laidOut(seats.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val room = StubServer.get().store.rooms[300001]!!
        TestSession.idleUntil { room.seats.any { it.get("userCode").asInt == me } }
        assertEquals(me, room.seats[1].get("userCode").asInt)
    }

    @Test
    fun aSentTextAppearsInTheMessageList() {
        val activity = enterRoom("10000000002")
        activity.binding.llBottomControl.llInput.performClick()
        activity.binding.layoutInput.etContent.setText("Hello room")
        activity.binding.layoutInput.btSend.performClick()
        TestSession.idleUntil { TestSession.texts(TestSession.laidOut(activity.binding.rvMessage)).any { it.contains("Hello room") } }
        assertTrue(TestSession.texts(activity.binding.rvMessage).any { it.contains("Hello room") })
    }

    @Test
    fun sendingAGiftToASeatedUserLowersTheBalanceOnTheServer() {
        val store = StubServer.get().store
        val room = store.rooms[300001]!!
        // Puts the owner on seat 2 so the gift has a seated recipient.
        room.seats[2].addProperty("userCode", room.owner)
        val activity = enterRoom("10000000002")
        val me = store.users[UserDataCenter.currentUserCode()]!!
        val before = me.diamond
        // Waits until the sheet shows the server's balance, so the later drop is measured from the
        // same starting figure.
        val dialog = TestSession.openGiftSheet(activity) { it.diamondBalance == before }
        val gifts = (dialog.tabFragments[0] as GiftTabFragment).pageAdapters[0]
        TestSession.laidOut(gifts.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.binding.tvAllMic.performClick()
        dialog.binding.btConfirm.performClick()
        TestSession.idleUntil { me.diamond < before }
        // One recipient and one gift: with a balance of 1000 and a first gift costing 10, the
        // server must end at 990.
        assertEquals(before - gifts.data[0].diamond, me.diamond, 0.001)
    }

    @Test
    fun aGiftWithAVideoPlaysItOverTheRoomUntilItEnds() {
        val room = StubServer.get().store.rooms[300001]!!
        room.seats[2].addProperty("userCode", room.owner)
        val activity = enterRoom("10000000002")
        val dialog = TestSession.openGiftSheet(activity)
        val gifts = (dialog.tabFragments[0] as GiftTabFragment).pageAdapters[0]
        // If no gift has this video, indexOfFirst gives -1. The view-holder lookup below then
        // yields null and the test fails at the !! operator.
        val rocket = gifts.data.indexOfFirst { it.videoUrl?.endsWith("/img/gift/rocket.mp4") == true }
        TestSession.laidOut(gifts.recyclerView).findViewHolderForAdapterPosition(rocket)!!.itemView.performClick()
        dialog.binding.tvAllMic.performClick()
        dialog.binding.btConfirm.performClick()
        // the video is fetched from the server and plays over the room, then ends
        TestSession.idleUntil { activity.giftAnimManager.value.playing != null }
        assertEquals(gifts.data[rocket].videoUrl, activity.giftAnimManager.value.playing?.attachment?.videoUrl)
        assertTrue(activity.binding.vapGift.isRunning)
        TestSession.waitFor { activity.giftAnimManager.value.playing == null }
        assertNull(activity.giftAnimManager.value.playing)
    }

    @Test
    fun aWrongRoomPasswordIsRefusedAndAskedAgain() {
        TestSession.login("10000000002")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Room 300003 is requested directly through the router, with a null first argument.
        BaseRouter.joinByGetBaseInfo4User(null, 300003)
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is PasswordDialog }
        val first = ShadowDialog.getLatestDialog() as PasswordDialog
        first.binding.pinInput.setText("9999")
        first.binding.includeBtnTwo.tvConfirm.performClick()
        // The retry must be a new PasswordDialog, checked by identity with !==, not the first one
        // that is still the latest on record until then.
        TestSession.idleUntil { ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog() is PasswordDialog }
        assertTrue(ShadowDialog.getLatestDialog() !== first && ShadowDialog.getLatestDialog()!!.isShowing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // No room page was started, and nobody was let into 300003 on the server.
        assertTrue(StubServer.get().store.rooms[300003]!!.online.isEmpty())
    }

    @Test
    fun theJoinedRoomOpensAgainFromTheMainScreenAfterItsPageIsGone() {
        val page = Robolectric.buildActivity(ChatroomActivity::class.java, TestSession.tapRoom("10000000002", 300001)).setup()
        opened = page.get()
        // the room page is gone without a float window (destroyed in the background)
        page.pause().stop().destroy()
        // a tap on the room row would show the float window first (BaseRouter.preJoinRoomRequest), so the router is
        // asked for the joined room directly, from the main screen under it
        BaseRouter.startChatroom(ActivityStack.getInstance().topActivity() as MainActivity, ChatRoomCenter.instance.joinRoomInfoValue)
        // nextStartedActivity returns each intent once and null when none remain, which ends the
        // sequence. toList drains all of them.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component?.className }
        assertTrue("no room page opened", ChatroomActivity::class.java.name in started.toList())
    }
}

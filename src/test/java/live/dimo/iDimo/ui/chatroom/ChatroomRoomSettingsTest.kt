/*
 * Drives room 300001 through the owner's and a guest's screens under Robolectric and checks each
 * outcome twice: in the StubServer store, which the tests read and change directly, and in the
 * views. Each test enters the room through the base class, taps through menus and dialogs, then
 * waits with TestSession.idleUntil for the store or the views to change before asserting. Tests
 * that need a second phone in the channel call joinDevice before the action and then read the
 * commands that phone collected in received. The store is shared by the class's tests, so several
 * tests put back the fields they changed before ending.
 */
package live.dimo.iDimo.ui.chatroom

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SeatAdapter2
import app.dialog.CountdownDialog
import app.dialog.CpConfirmDialog
import app.dialog.HostTaskDialog
import app.dialog.MultiTypeDialog
import app.dialog.RoomUserCardDialog
import app.home.adapter.GameAdapter
import homepage.HomeGmAdapter
import homepage.MainHomePageFragment
import density.DensityUtils
import dialog.PasswordDialog
import floatwindow.FloatWindow
import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.cmd.CmdType
import live.dimo.iDimo.databinding.DialogListSelectBinding
import live.dimo.iDimo.entity.pk.RoomPkInfo
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.base.ReportType
import live.dimo.iDimo.ui.circles.ReportUserActivity
import live.dimo.iDimo.ui.chatroom.helper.RoomMoreType
import live.dimo.iDimo.ui.chatroom.helper.RoomUserCardType
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** The room's more menu (password lock, settings' country, leave, minimise), the PK start and the owner's kick out of the room. */
@RunWith(RobolectricTestRunner::class)
class ChatroomRoomSettingsTest : RoomTest() {

    /**
     * A getter rather than a stored value, so each read returns the room the store holds at that
     * moment.
     */
    private val room get() = StubServer.get().store.rooms[300001]!!

    /** Logs [phone] in and taps room 300001 (owned by 10000000001); returns the intent the router starts, if any. */
    private fun tapRoom(phone: String): Intent? {
        // A null result means the router started no activity, which is how the kick test detects
        // that entry was refused.
        return TestSession.tapRoom(phone, 300001)
    }

    @Test
    fun theOwnerLocksTheRoomWithAPassword() {
        val activity = enterRoom("10000000001")
        // The lock icon starts hidden, so the later VISIBLE check shows the change came from this
        // test.
        assertEquals(View.GONE, activity.binding.ivLock.visibility)
        pickMore(activity, RoomMoreType.ROOM_LOCK)
        val dialog = ShadowDialog.getLatestDialog() as PasswordDialog
        dialog.binding.pinInput.setText("5678")
        dialog.binding.includeBtnTwo.tvConfirm.performClick()
        // The icon only turns visible after the server's answer comes back, so the test waits on
        // it rather than asserting straight after the click.
        TestSession.idleUntil { activity.binding.ivLock.visibility == View.VISIBLE }
        assertEquals("5678", room.password)
        assertEquals(View.VISIBLE, activity.binding.ivLock.visibility)
        // Clears both the stored password and the hasPwd flag, so later tests enter an unlocked
        // room.
        room.password = ""
        room.info.addProperty("hasPwd", false)
    }

    /** The owner's room settings, opened from the room's more menu. */
    private fun openSettings(activity: ChatroomActivity): CreateChatRoomActivity {
        pickMore(activity, RoomMoreType.SETTING)
        // The more menu starts the settings screen through the application, so its intent is taken
        // from the application's queue and the activity is built from it by hand.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(CreateChatRoomActivity::class.java, intent).setup().get()
    }

    @Test
    fun theSettingsCountryRowPicksFromTheCountries() {
        val activity = enterRoom("10000000001")
        val settings = openSettings(activity)
        // The picker takes its rows from the loaded country list, so tapping before it is filled
        // would open an empty dialog.
        TestSession.idleUntil { !settings.countryViewModel.value.countryLiveData.value.isNullOrEmpty() }
        settings.binding.tvCountry.performClick()
        val picker = ShadowDialog.getLatestDialog() as MultiTypeDialog
        val list = (picker.ext2 as DialogListSelectBinding).listView
        // Looks the row up by its label so the test does not depend on the order of the countries.
        val position = picker.host.indexOfFirst { it.msg == "Egypt" }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        assertEquals("Egypt", settings.binding.tvCountry.text.toString())
        settings.binding.btConfirm.performClick()
        // The screen shows the name but the server stores the code, so a pick of Egypt must reach
        // the store as EG.
        TestSession.idleUntil { room.info.get("countryCode")?.asString == "EG" }
        assertEquals("EG", room.info.get("countryCode").asString)
        // Resets the country code to SA for the tests that follow.
        room.info.addProperty("countryCode", "SA")
    }

    @Test
    fun aGameSavedInTheSettingsShowsTheRoomsGameSeats() {
        val activity = enterRoom("10000000001")
        val settings = openSettings(activity)
        // The games come in asynchronously, and there is no row 0 to tap until they have loaded.
        TestSession.idleUntil { settings.gameAdapter().data.isNotEmpty() }
        TestSession.laidOut(settings.binding.rcyViewGames).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settings.binding.btConfirm.performClick()
        // the room rebuilds its seats as a game room's, and they show
        TestSession.idleUntil { activity.getSeatController().adapter is SeatAdapter2 }
        val seats = TestSession.laidOut(activity.getSeatController().adapter!!.recyclerView)
        assertTrue(activity.getSeatController().adapter is SeatAdapter2)
        assertEquals(room.seats.size, seats.childCount)
        // the room keeps the id it shows
        assertEquals("ID:${room.info.get("roomShowCode").asInt}", activity.binding.tvRoomId.text.toString())
        activity.exitRoom()
        // a member entering afterwards, and the owner entering again, see the game's seats too
        for (phone in listOf("10000000002", "10000000001")) {
            // enterRoom stores each page in opened, and each one is left inside the loop.
            val page = enterRoom(phone)
            TestSession.idleUntil { page.getSeatController().adapter is SeatAdapter2 }
            assertTrue(page.getSeatController().adapter is SeatAdapter2)
            page.exitRoom()
        }
        // The last page was already exited in the loop; clearing opened keeps the @After hook from
        // exiting it again. The gameId reset then returns the room to a plain one.
        opened = null
        room.info.addProperty("gameId", 0)
    }

    @Test
    fun theOwnerStartsAPkFromTheGamePanel() {
        val activity = enterRoom("10000000001")
        pickGame(activity, "PK")
        val setup = ShadowDialog.getLatestDialog() as CountdownDialog
        // Choosing a duration is done in its own list dialog, which opens on top of the PK setup
        // dialog.
        setup.findViewById<View>(R.id.tv_time_sel).performClick()
        val times = ShadowDialog.getLatestDialog() as MultiTypeDialog
        val list = (times.ext2 as DialogListSelectBinding).listView
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0L)
        // another member's phone in the room hears the PK over the data stream (cmd 303)
        joinDevice(room.owner + 1)
        setup.findViewById<View>(R.id.bt_confirm).performClick()
        TestSession.idleUntil { activity.pkController?.bindingLazy?.value?.root?.visibility == View.VISIBLE }
        // The store marks the new PK with pkStatus 1, the same value runningPk uses for a PK in
        // progress.
        assertEquals(1, room.pk!!.get("pkStatus").asInt)
        assertEquals(View.VISIBLE, activity.pkController!!.bindingLazy.value.root.visibility)
        TestSession.idleUntil { received.any { it.p == CmdType.ROOM_PK } }
        // The pkId carried in the command must equal the one the store holds, which shows the
        // broadcast describes this PK.
        assertEquals(room.pk!!.get("pkId").asInt, JsonUtils.fromJson(received.first { it.p == CmdType.ROOM_PK }.v, RoomPkInfo::class.java).pkId)
    }

    @Test
    fun aTeamPkSendsTheMembersPickedForEachSide() {
        // Puts the owner in seat 0 and the user with code owner + 1 in seat 1, so the red and blue
        // lists have members to pick.
        room.seats[0].addProperty("userCode", room.owner)
        room.seats[1].addProperty("userCode", room.owner + 1)
        val activity = enterRoom("10000000001")
        pickGame(activity, "PK")
        val setup = ShadowDialog.getLatestDialog() as CountdownDialog
        // Choosing rb_nn before confirming is what leads to the stored pkType of 1 checked below.
        setup.findViewById<View>(R.id.rb_nn).performClick()
        setup.findViewById<View>(R.id.tv_time_sel).performClick()
        val times = ShadowDialog.getLatestDialog() as MultiTypeDialog
        val list = (times.ext2 as DialogListSelectBinding).listView
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0L)
        // the owner joins red and the guest blue
        TestSession.laidOut(setup.findViewById<RecyclerView>(R.id.rcy_view_red)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestSession.laidOut(setup.findViewById<RecyclerView>(R.id.rcy_view_blue)).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        setup.findViewById<View>(R.id.bt_confirm).performClick()
        TestSession.idleUntil { room.pk != null }
        assertEquals(1, room.pk!!.get("pkType").asInt)
        // Each side's array must hold just the member tapped in its list: the owner for red, owner
        // + 1 for blue.
        assertEquals(room.owner, room.pk!!.getAsJsonArray("redMembers")[0].asInt)
        assertEquals(room.owner + 1, room.pk!!.getAsJsonArray("blueMembers")[0].asInt)
        // Clears the PK and empties both seats again, so other tests start with no PK and free
        // seats.
        room.pk = null
        room.seats[0].addProperty("userCode", 0)
        room.seats[1].addProperty("userCode", 0)
    }

    /** A PK of five minutes running in the room since now, red 30 to blue 10. */
    private fun runningPk(): JsonObject = JsonObject().apply {
        // Both timestamps come from the same now, so the PK always lasts 300,000 ms, which is five
        // minutes.
        val now = System.currentTimeMillis()
        addProperty("pkId", 9001); addProperty("pkType", 1); addProperty("pkStatus", 1); addProperty("startTimestamp", now)
        addProperty("endTimestamp", now + 300_000L); addProperty("redValue", 30); addProperty("blueValue", 10)
    }

    /**
     * Null until the PK controller has been created and has built its binding, so callers compare
     * against VISIBLE or GONE rather than dereferencing it.
     */
    private fun pkBar(activity: ChatroomActivity): View? = activity.pkController?.bindingLazy?.value?.root

    @Test
    fun aMemberEnteringDuringAPkSeesItsBar() {
        // Stored before entering, so the PK is already in the room data the guest loads on entry.
        room.pk = runningPk()
        val activity = enterRoom("10000000002")
        TestSession.idleUntil { pkBar(activity)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, pkBar(activity)?.visibility)
        // The red side's supporter count shows the redValue of 30 set in runningPk.
        assertEquals("30", activity.pkController!!.bindingLazy.value.tvASupporterNum.text.toString())
        room.pk = null
    }

    @Test
    fun aLargePkShowsItsShareOnTheBar() {
        // The red share is 30,000,000 / (30,000,000 + 10,000,000) = 75 percent. Values this large
        // test that the share is worked out without the number overflowing or losing its ratio.
        room.pk = runningPk().apply { addProperty("redValue", 30_000_000); addProperty("blueValue", 10_000_000) }
        val activity = enterRoom("10000000002")
        TestSession.idleUntil { pkBar(activity)?.visibility == View.VISIBLE }
        assertEquals(75, activity.pkController!!.bindingLazy.value.sbPkProgress.progress)
        room.pk = null
    }

    @Test
    fun theOwnerEndsTheRunningPkFromTheGamePanel() {
        room.pk = runningPk()
        val activity = enterRoom("10000000001")
        joinDevice(room.owner + 1)
        pickGame(activity, "PK")
        (ShadowDialog.getLatestDialog() as HostTaskDialog).binding.tvConfirm.performClick()
        TestSession.idleUntil { received.any { it.p == CmdType.ROOM_PK } }
        // Ending sets pkStatus to 2, and the broadcast command the second phone heard carries the
        // same status.
        assertEquals(2, room.pk!!.get("pkStatus").asInt)
        assertEquals(2, JsonUtils.fromJson(received.first { it.p == CmdType.ROOM_PK }.v, RoomPkInfo::class.java).pkStatus)
        // the result shows for a moment, then the bar goes
        TestSession.idleUntil(30) { pkBar(activity)?.visibility == View.GONE }
        assertEquals(View.GONE, pkBar(activity)?.visibility)
        room.pk = null
    }

    @Test
    fun aGuestReportsTheRoomFromTheMoreMenu() {
        val store = StubServer.get().store
        val activity = enterRoom("10000000002")
        pickMore(activity, RoomMoreType.REPORT)
        // The report screen is started by the chatroom activity, so its intent is read from that
        // activity's shadow.
        val report = Robolectric.buildActivity(ReportUserActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // A lambda, so each call fetches the current second row of the reason list rather than one
        // captured before the list was laid out.
        val reason = { report.c.rcyView.getChildAt(1) }
        TestSession.idleUntil { reason() != null }
        reason().performClick()
        report.c.btConfirm.performClick()
        // Matches on busId because the complaint list may already hold entries from other tests;
        // the last entry is then taken as this one.
        TestSession.idleUntil { store.complaints.any { it.get("busId").asInt == 300001 } }
        val complaint = store.complaints.last()
        assertEquals(300001, complaint.get("busId").asInt)
        assertEquals(ReportType.ROOM.type, complaint.get("busType").asInt)
    }

    @Test
    fun leavingFromTheMoreMenuTakesTheUserOffTheOnlineList() {
        val activity = enterRoom("10000000002")
        // The code of the user that enterRoom logged in, which must be on the online list before
        // leaving and gone from it afterwards.
        val me = UserDataCenter.currentUserCode()
        assertTrue(room.online.contains(me))
        pickMore(activity, RoomMoreType.LEAVE_ROOM)
        TestSession.idleUntil { !room.online.contains(me) }
        assertFalse(room.online.contains(me))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun minimisingShowsTheFloatWindowAndKeepsTheUserInTheRoom() {
        // Grants the overlay permission, so minimising can show the float window instead of
        // stopping at a permission request.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = enterRoom("10000000002")
        pickMore(activity, RoomMoreType.MINIMALITY)
        TestSession.idleUntil { activity.isFinishing }
        // The float window is found by its tag in DensityUtils' registry; a null here means no
        // window was registered under that tag.
        val window = DensityUtils.floatWindowTags?.get("default_float_window_tag") as FloatWindow?
        assertTrue(window!!.showing)
        assertTrue(activity.isFinishing)
        // The activity is finishing, yet the user stays on the room's online list, unlike when
        // leaving from the menu.
        assertTrue(room.online.contains(UserDataCenter.currentUserCode()))
    }

    @Test
    fun aGameTappedOnTheHomePageFromTheMinimisedRoomJoinsTheRoomPlayingIt() {
        ShadowSettings.setCanDrawOverlays(true)
        val playing = StubServer.get().store.rooms[300002]!!
        // Sets gameId 1 on room 300002 so the server has a room playing the game to send the user
        // to.
        playing.info.addProperty("gameId", 1)
        val activity = enterRoom("10000000001")
        pickMore(activity, RoomMoreType.MINIMALITY)
        TestSession.idleUntil { activity.isFinishing }
        // The home page is the MainActivity's first fragment; its games page is the first page of
        // the view pager.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().fragments[0] as MainHomePageFragment
        TestSession.idleUntil { home.isAdded && home.isVisible }
        home.binding.viewPager.currentItem = 0
        val games = home.pageFragments[0] as HomeGmAdapter
        TestSession.idleUntil { (games.binding.rcyView.adapter as? GameAdapter)?.data?.isNotEmpty() == true }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every intent already queued, so the next one read is the one started by the game
        // tap.
        while (app.nextStartedActivity != null) continue
        TestSession.laidOut(games.binding.rcyView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // the minimised room plays no game: the server answers the room playing it, whose page the app opens
        var page: Intent? = null
        // page ?: keeps the first intent found, because each nextStartedActivity call removes it
        // from the queue.
        TestSession.idleUntil { page = page ?: app.nextStartedActivity; page != null }
        assertEquals(ChatroomActivity::class.java.name, page?.component?.className)
        opened = Robolectric.buildActivity(ChatroomActivity::class.java, page).setup().get()
        // The joined room must be 300002. The user must be online there and no longer in 300001,
        // whose gameId must still be 0.
        assertEquals(300002, live.dimo.iDimo.app.live.ChatRoomCenter.getInstance().joinRoomInfoValue?.roomCode)
        assertTrue(playing.online.contains(UserDataCenter.currentUserCode()))
        assertFalse(room.online.contains(UserDataCenter.currentUserCode()))
        assertEquals(0, room.info.get("gameId").asInt)
        playing.info.addProperty("gameId", 0)
    }

    @Test
    fun aGuestKickedOutForAnHourCannotComeBack() {
        // The guest's code is looked up by phone and placed in seat 2, so the seat at adapter
        // position 2 opens the guest's card.
        val guest = StubServer.get().store.users.values.first { it.phone == "10000000002" }.userCode
        room.seats[2].addProperty("userCode", guest)
        val activity = enterRoom("10000000001")
        val seat = TestSession.laidOut(activity.getSeatController().adapter!!.recyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        seat.performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is RoomUserCardDialog }
        val card = ShadowDialog.getLatestDialog() as RoomUserCardDialog
        val grid = TestSession.laidOut(card.binding.rcyView)
        // Finds the kick entry by its type, since the card's grid may hold a different set of
        // actions.
        val position = (grid.adapter as adapter.RoomUserCardAdapter).items.indexOfFirst { it.selValue == RoomUserCardType.KICK_OUT }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val durations = ShadowDialog.getLatestDialog() as CpConfirmDialog
        // Picks the first duration in the list before confirming.
        TestSession.laidOut(durations.findViewById<RecyclerView>(R.id.rcy_view)).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        durations.findViewById<View>(R.id.tv_confirm).performClick()
        TestSession.idleUntil { room.blocked.containsKey(guest) }
        // The block must end more than 50 minutes from now; a one-hour block set moments earlier
        // passes, with slack left for the time the test took.
        assertTrue(room.blocked[guest]!! > System.currentTimeMillis() + 50 * 60_000L)
        // The owner's room is exited so the next login and tap act on the guest alone.
        opened?.exitRoom()
        opened = null

        assertNull("a kicked guest got into the room", tapRoom("10000000002"))
        // The refusal is shown as a toast using host_status_error, and the guest never joins the
        // online list.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.host_status_error), ShadowToast.getTextOfLatestToast())
        assertFalse(room.online.contains(guest))
        room.blocked.remove(guest)
    }
}

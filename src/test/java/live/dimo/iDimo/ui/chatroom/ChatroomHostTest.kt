/*
 * Exercises room 300001's seat, emoji, music and lucky-bag flows against the stub server. Each
 * test enters as the owner (10000000001) or the guest (10000000002), taps views or dialog items
 * found through helpers, and polls until both the store and the page agree before asserting on
 * both. The emoji, mic and music tests grant RECORD_AUDIO and call takeSeat first to get the
 * seated controls. The music tests share the DeviceSongs temp file as the audio source and check
 * BackgroundMusicManager's singleton as the player.
 */
package live.dimo.iDimo.ui.chatroom

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import app.chatroom2.LuckyBagFragment
import app.chatroom2.RoomMusicFragment
import app.chatroom2.RoomMusicListFragment
import app.dialog.LuckyBagTimeDialog
import app.dialog.MultiTypeDialog
import app.dialog.MyRelationListDialog2
import app.dialog.RoomEmojiDialog
import app.dialog.RoomMusicDialog
import app.dialog.RoomMusicDialog2
import app.dialog.RoomUserCardDialog
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.agora.BackgroundMusicManager
import live.dimo.iDimo.databinding.DialogListSelectBinding
import live.dimo.iDimo.entity.music.MusicResource
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.chatroom.helper.RoomUserCardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The voice room as its owner runs it (seat menu, user card) and as a guest uses it (seat emoji, music, lucky bag). */
@RunWith(RobolectricTestRunner::class)
class ChatroomHostTest : RoomTest() {

    /**
     * Fetched anew on every use, so each read sees the store's current seats and bags.
     */
    private val room get() = StubServer.get().store.rooms[300001]!!

    /** Logs [phone] in, taps room 300001 (owned by 10000000001) and opens the room page the router starts. */
    private fun seatView(activity: ChatroomActivity, index: Int): View =
        TestSession.laidOut(activity.getSeatController().adapter!!.recyclerView).findViewHolderForAdapterPosition(index)!!.itemView

    /** Taps the seat at [index] and picks [type] on the user card it opens. */
    private fun pickOnCard(activity: ChatroomActivity, index: Int, type: RoomUserCardType) {
        // The card opens after the click, so the next line waits for it before casting.
        seatView(activity, index).performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is RoomUserCardDialog }
        val card = ShadowDialog.getLatestDialog() as RoomUserCardDialog
        // The card's action grid must be laid out before a view holder can be found for a
        // position.
        val grid = TestSession.laidOut(card.binding.rcyView)
        // The action is found by selValue; if the card lacks it, indexOfFirst gives -1, no holder
        // is found and the !! below throws.
        val position = (grid.adapter as adapter.RoomUserCardAdapter).items.indexOfFirst { it.selValue == type }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theOwnerLocksAnEmptySeatFromTheSeatMenu() {
        val activity = enterRoom("10000000001")
        // The latest dialog is cast right after the click with no wait, so the owner's seat menu
        // must already be showing.
        seatView(activity, 3).performClick()
        val menu = ShadowDialog.getLatestDialog() as MultiTypeDialog
        // The menu's ListView sits in the binding held in ext2, and its entries are in host, so
        // the lock entry's index in host is its row in the list.
        val list = (menu.ext2 as DialogListSelectBinding).listView
        val position = menu.host.indexOfFirst { it.selValue == RoomUserCardType.SEAT_LOCK }
        // performItemClick needs a row view, so one is built from the adapter for that position
        // instead of relying on laid-out children.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        // Waits for both the store's locked flag on seat 3 and the lock icon on that seat, since
        // the page updates only after the server replies.
        TestSession.idleUntil { room.seats[3].get("locked").asBoolean && seatView(activity, 3).findViewById<View>(R.id.iconLocked).visibility == View.VISIBLE }
        assertTrue(room.seats[3].get("locked").asBoolean)
        assertEquals(View.VISIBLE, seatView(activity, 3).findViewById<View>(R.id.iconLocked).visibility)
    }

    @Test
    fun theOwnerMutesThenTakesASeatedUserOffTheSeat() {
        val guest = StubServer.get().store.users.values.first { it.phone == "10000000002" }.userCode
        // Puts the guest on seat 2 in the store before the owner enters, so the owner's page loads
        // the seat as occupied and tapping it opens the user card.
        room.seats[2].addProperty("userCode", guest)
        val activity = enterRoom("10000000001")
        pickOnCard(activity, 2, RoomUserCardType.MIC_OFF)
        // A visible micIv on seat 2 goes with the store's muted flag; both are waited for
        // together.
        TestSession.idleUntil { room.seats[2].get("muted").asBoolean && seatView(activity, 2).findViewById<View>(R.id.micIv).visibility == View.VISIBLE }
        assertTrue(room.seats[2].get("muted").asBoolean)
        assertEquals(View.VISIBLE, seatView(activity, 2).findViewById<View>(R.id.micIv).visibility)

        // The same card, opened again, now takes the guest off: the store's userCode of 0 and the
        // adapter's empty-seat entry both mark the seat free.
        pickOnCard(activity, 2, RoomUserCardType.SEAT_OFF)
        TestSession.idleUntil { room.seats[2].get("userCode").asInt == 0 && activity.getSeatController().adapter!!.data[2].isEmptySeat() }
        assertEquals(0, room.seats[2].get("userCode").asInt)
        assertTrue(activity.getSeatController().adapter!!.data[2].isEmptySeat())
    }

    /** Takes the free seat at [index] as the logged-in guest (microphone allowed). */
    private fun takeSeat(activity: ChatroomActivity, index: Int) {
        seatView(activity, index).performClick()
        val me = UserDataCenter.currentUserCode()
        // Waits until the store has this user on the seat and the bottom bar shows ivEmoji, the
        // control the seated-only tests use next.
        TestSession.idleUntil { room.seats[index].get("userCode").asInt == me && activity.binding.llBottomControl.ivEmoji.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.llBottomControl.ivEmoji.visibility)
    }

    @Test
    fun anEmojiPickedOnTheSeatShowsOnIt() {
        // Granted before entering so that the seat is taken with the microphone allowed, as
        // takeSeat expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = enterRoom("10000000002")
        takeSeat(activity, 1)
        activity.binding.llBottomControl.ivEmoji.performClick()
        // The emoji dialog fills pendingItems with its grid pages after opening, so the wait is on
        // the pages, not just on the dialog.
        TestSession.idleUntil { (ShadowDialog.getLatestDialog() as? RoomEmojiDialog)?.pendingItems?.isNotEmpty() == true }
        val page = (ShadowDialog.getLatestDialog() as RoomEmojiDialog).pendingItems[0] as GridView
        // Clicks the first emoji of the first page, using a row view built from the adapter as in
        // the seat-menu test.
        page.performItemClick(page.adapter.getView(0, null, page), 0, 0L)
        // ivSeatGift on seat 1 is where the picked emoji must show.
        TestSession.idleUntil { seatView(activity, 1).findViewById<View>(R.id.ivSeatGift).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, seatView(activity, 1).findViewById<View>(R.id.ivSeatGift).visibility)
    }

    @Test
    fun aSeatedGuestLeavesTheSeatFromTheirOwnCard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = enterRoom("10000000002")
        takeSeat(activity, 1)
        // On the user's own card, the tvGreet view is the control tapped to leave the seat, and
        // the wait below confirms it through the store and the adapter.
        seatView(activity, 1).performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is RoomUserCardDialog }
        (ShadowDialog.getLatestDialog() as RoomUserCardDialog).binding.layoutFollowGreet.tvGreet.performClick()
        TestSession.idleUntil { room.seats[1].get("userCode").asInt == 0 && activity.getSeatController().adapter!!.data[1].isEmptySeat() }
        assertEquals(0, room.seats[1].get("userCode").asInt)
        assertTrue(activity.getSeatController().adapter!!.data[1].isEmptySeat())
    }

    @Test
    fun aSeatedUserTurnsTheirOwnMicOffWithTheMicButton() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = enterRoom("10000000002")
        takeSeat(activity, 1)
        val mic = activity.binding.llBottomControl.ivMicState
        // The starting state is read, not assumed, so the test holds whichever way the button
        // starts after taking the seat.
        val before = mic.isSelected
        mic.performClick()
        TestSession.idleUntil { mic.isSelected != before }
        assertEquals(!before, mic.isSelected)
        // Afterwards isMicMute equals the button's old state: starting unselected, the click
        // selects the button and isMicMute is false, so a selected button means the mic is on.
        assertEquals(before, ChatRoomCenter.instance.isMicMute())
    }

    /** The device's music library (MediaStore's "media" provider): one song, in a real file. */
    class DeviceSongs : ContentProvider() {
        /**
         * Returns true so the provider counts as started when Robolectric sets it up.
         */
        override fun onCreate() = true
        /**
         * Ignores the URI, projection, selection and order and always returns the same one-row
         * cursor, so every query to this authority sees exactly one song.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_data", "_id", "title", "artist", "duration", "_size", "album", "album_id", "is_music")).apply {
                // _data is the real temp file's path and _size is that file's length, 64 bytes.
                addRow(arrayOf<Any>(song.path, 7L, "Night Song", "The Band", 1000L, song.length(), "Demo", 1L, 1))
            }
        override fun getType(uri: Uri): String? = null
        /**
         * Every write returns null or 0 rows changed, so nothing sent to this provider is kept.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Created lazily once and then shared by both music tests: a temp .mp3 file of 64
             * bytes that gives a real path and size.
             */
            val song: File by lazy { File.createTempFile("night", ".mp3").apply { writeBytes(ByteArray(64)) } }
        }
    }

    /**
     * Opens the music sheet from the bottom bar and waits until it has two pages, local songs at 0
     * and the playlist at 1, with the playlist page's view created.
     */
    private fun openMusicSheet(activity: ChatroomActivity): RoomMusicDialog {
        activity.binding.llBottomControl.ivMusic.performClick()
        var sheet: RoomMusicDialog? = null
        TestSession.waitFor {
            // Looked up again on each poll, since the sheet is added to the fragment manager after
            // the click.
            sheet = activity.supportFragmentManager.fragments.lastOrNull { it is RoomMusicDialog } as RoomMusicDialog?
            sheet?.fragments?.size == 2 && (sheet!!.fragments[1] as RoomMusicFragment).view != null
        }
        return sheet!!
    }

    /**
     * Lays the list out first so a view holder exists for the row.
     */
    private fun row(list: RecyclerView, index: Int): View = TestSession.laidOut(list).findViewHolderForAdapterPosition(index)!!.itemView

    @Test
    fun aDeviceSongSavedToThePlaylistPlaysInTheRoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Registers DeviceSongs under MediaStore's "media" authority, so media queries made by the
        // app reach it.
        Robolectric.setupContentProvider(DeviceSongs::class.java, "media")
        val activity = enterRoom("10000000002")
        takeSeat(activity, 4)
        // the local-songs page lists the device's song; its save button adds it to the room playlist
        val local = openMusicSheet(activity).fragments[0] as RoomMusicListFragment
        TestSession.waitFor { local.mAdapter.data.isNotEmpty() }
        assertEquals("Night Song", local.mAdapter.data[0].title)
        // layer_download on the song's row is the save button that adds it to the room playlist.
        row(local.binding.rcyView, 0).findViewById<View>(R.id.layer_download).performClick()
        // Dismisses every open music sheet so the next openMusicSheet finds a newly opened one.
        activity.supportFragmentManager.fragments.filterIsInstance<RoomMusicDialog>().forEach { it.dismiss() }
        // the playlist page of the sheet opened again has it; a tap plays it through the RTC engine
        val playlist = openMusicSheet(activity).fragments[1] as RoomMusicFragment
        TestSession.waitFor { (playlist.binding.rcyView.adapter?.itemCount ?: 0) > 0 }
        row(playlist.binding.rcyView, 0).performClick()
        // Playing is checked both in the manager and through the music ball on the room page
        // becoming visible.
        TestSession.waitFor { BackgroundMusicManager.getInstance().isPlaying && activity.binding.layoutBall.root.visibility == View.VISIBLE }
        assertTrue(BackgroundMusicManager.getInstance().isPlaying)
        assertEquals("Night Song", BackgroundMusicManager.getInstance().currentResource?.title)
        assertEquals(View.VISIBLE, activity.binding.layoutBall.root.visibility)
    }

    @Test
    fun theMusicBallOpensThePlayerThatPausesAndSkipsToTheNextSong() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = enterRoom("10000000002")
        takeSeat(activity, 2)
        val player = BackgroundMusicManager.getInstance()
        // Loads a two-song playlist straight into the shared player, both songs pointing at the
        // same temp file, so no device library is needed.
        player.setPlayList(listOf("First Song", "Second Song").map { MusicResource().apply { title = it; url = DeviceSongs.song.path } }.toMutableList())
        player.playMusicFromIndex(0)
        TestSession.waitFor { player.isPlaying && activity.binding.layoutBall.root.visibility == View.VISIBLE }
        activity.binding.layoutBall.ivImage.performClick()
        // The ball's tap shows RoomMusicDialog2 and it is cast at once; its title follows the
        // current song.
        val panel = ShadowDialog.getLatestDialog() as RoomMusicDialog2
        TestSession.idleUntil { panel.binding.tvTitle.text.toString() == "First Song" }
        assertEquals("First Song", panel.binding.tvTitle.text.toString())
        // Reads the drawable resource the play/pause icon was created from, to tell the paused
        // look from the playing one.
        fun icon() = shadowOf(panel.binding.ivPlayPause.drawable).createdFromResId
        panel.binding.ivPlayPause.performClick()
        // Paused shows the play drawable; after ivNext the second song plays and the pause
        // drawable is back.
        TestSession.idleUntil { !player.isPlaying && icon() == R.drawable.ic_room_music_play_3_icon }
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_room_music_play_3_icon, icon())
        panel.binding.ivNext.performClick()
        TestSession.idleUntil { player.isPlaying && panel.binding.tvTitle.text.toString() == "Second Song" }
        assertEquals("Second Song", panel.binding.tvTitle.text.toString())
        assertEquals(R.drawable.ic_room_music_pause_3_icon, icon())
        // From Second Song, ivForward brings the player back to First Song, checked on the panel
        // title and then on the player.
        panel.binding.ivForward.performClick()
        TestSession.idleUntil { panel.binding.tvTitle.text.toString() == "First Song" }
        assertEquals("First Song", player.currentResource?.title)
        // the list button opens the playlist sheet
        panel.binding.ivMusicList.performClick()
        // RoomMusicDialog is found among the activity's fragments, not through ShadowDialog.
        TestSession.waitFor { activity.supportFragmentManager.fragments.any { it is RoomMusicDialog } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is RoomMusicDialog })
    }

    @Test
    fun sendingALuckyBagFromTheGamePanelLowersTheBalanceOnTheServer() {
        val activity = enterRoom("10000000002")
        // The store's own user object is kept so its diamond balance can be read again after the
        // server charges it.
        val me = StubServer.get().store.users[UserDataCenter.currentUserCode()]!!
        val before = me.diamond
        // pickGame picks the "Lucky Bag" entry of the game panel.
        pickGame(activity, "Lucky Bag")
        var sheet: MyRelationListDialog2? = null
        // Looked up on each poll until the lucky-bag page's fourth option row, the last one used
        // below, is filled.
        TestSession.waitFor {
            sheet = activity.supportFragmentManager.fragments.lastOrNull { it is MyRelationListDialog2 } as MyRelationListDialog2?
            (sheet?.fragments?.firstOrNull() as LuckyBagFragment?)?.fourthSection?.isNotEmpty() == true
        }
        val page = sheet!!.fragments[0] as LuckyBagFragment
        // 100 coins, 5 shares, free for all, opened at once
        listOf(page.firstSection, page.secondSection, page.thirdSection, page.fourthSection).forEach { it[0].performClick() }
        // The first choice of each of the four rows is clicked before confirming; with a 100-coin
        // bag the balance must fall by exactly 100.
        sheet!!.binding.btConfirm.performClick()
        TestSession.idleUntil { me.diamond < before }
        // Balances are doubles, compared within 0.001.
        assertEquals(before - 100, me.diamond, 0.001)
        // The store must then hold exactly one bag from this user with status 1.
        assertEquals(1, room.luckyBags.count { it.get("sender").asInt == me.userCode && it.get("status").asInt == 1 })
        // the server's notice puts the bag on the room's float, and its countdown opens
        TestSession.idleUntil { ShadowDialog.getShownDialogs().any { it is LuckyBagTimeDialog } }
        assertTrue(ShadowDialog.getShownDialogs().any { it is LuckyBagTimeDialog })
    }
}

/*
 * Runs a guest of room 300001 through chat, menu, game, banner and pushed-notice features. It uses
 * RoomTest's enterRoom, pickMore and pickGame together with the StubServer store. notice()
 * delivers room notices by opening a second IM client, joining the room and sending a RoomMessage,
 * so the page receives them from another member. Tests that seat someone set that seat back to
 * userCode 0 at the end, so later tests find it free. Assertions cover both the page and the
 * server: sent IM messages, web view URLs, online lists and bills.
 */
package live.dimo.iDimo.ui.chatroom

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.dialog.ConfirmDialog
import app.dialog.EggDialog
import app.dialog.RoomUserCardDialog
import app.dialog.UserUpgradeDialog
import app.dialog.WebViewDialog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.im.message.room.RoomMessage
import live.dimo.iDimo.im.message.room.RoomTxtMsg
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.chatroom.helper.RoomMoreType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A guest in room 300001: @mentioning a member, the speaker switch, an H5 game from the game panel, the room's ad banners (a page, another room), a level-up card and the on-seat egg lottery. */
@RunWith(RobolectricTestRunner::class)
class ChatroomChatTest : RoomTest() {

    /**
     * A getter, so each use reads StubServer.get() at that moment instead of keeping one store
     * from when the test was constructed.
     */
    private val store get() = StubServer.get().store

    private val room get() = store.rooms[300001]!!

    @Test
    fun mentioningAMemberFromTheirCardSendsTheMention() {
        val host = store.users.values.single { it.phone == "10000000001" }
        val name = host.profile.get("nickname").asString
        // Seats the host on seat 2 so that tapping that seat opens the host's card.
        room.seats[2].addProperty("userCode", host.userCode)
        val activity = enterRoom("10000000002")
        TestSession.laidOut(activity.getSeatController().adapter!!.recyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is RoomUserCardDialog }
        (ShadowDialog.getLatestDialog() as RoomUserCardDialog).binding.ivAt.performClick()
        val input = activity.binding.layoutInput.etContent
        assertEquals(View.VISIBLE, activity.binding.flInput.visibility)
        // Tapping @ on the card opens the input, prefilled with the host's nickname and a trailing
        // space.
        assertEquals("@$name ", input.text.toString())
        input.append("see you on stage")
        activity.binding.layoutInput.btSend.performClick()
        var sent: RoomTxtMsg? = null
        TestSession.idleUntil {
            // The last RoomTxtMsg with msgType 105 in the room's message list is the one this test
            // sent.
            sent = ChatRoomCenter.instance.roomIM.roomMessage.filterIsInstance<RoomTxtMsg>().lastOrNull { it.msgType == 105 }
            sent != null
        }
        assertEquals("@$name see you on stage", sent!!.msgText)
        assertEquals(host.userCode, sent!!.remindUser!!.userCode)
        assertEquals(UserDataCenter.currentUserCode(), sent!!.fromUser!!.userCode)
        // Frees seat 2 again for later tests.
        room.seats[2].addProperty("userCode", 0)
    }

    @Test
    fun theSpeakerEntryMutesTheRoomAndTheMenuThenOffersTheOther() {
        val activity = enterRoom("10000000002")
        assertFalse(ChatRoomCenter.instance.isSpeakerMute())
        // Picking SPEAKER_ON mutes the room. The menu then offers SPEAKER_OFF in its place, and
        // picking that unmutes.
        pickMore(activity, RoomMoreType.SPEAKER_ON)
        assertTrue(ChatRoomCenter.instance.isSpeakerMute())
        val entries = pickMore(activity, RoomMoreType.SPEAKER_OFF)
        assertFalse(entries.contains(RoomMoreType.SPEAKER_ON))
        assertFalse(ChatRoomCenter.instance.isSpeakerMute())
        // After both switches, the menu offers SPEAKER_ON again.
        assertTrue(pickMore(activity, null).contains(RoomMoreType.SPEAKER_ON))
    }

    @Test
    fun anH5GamePickedInTheGamePanelOpensInTheRoom() {
        val activity = enterRoom("10000000002")
        pickGame(activity, "Ludo")
        assertEquals(View.VISIBLE, activity.binding.rlWeb.visibility)
        val web = activity.binding.rlWeb.getChildAt(0) as WebView
        // The shadow WebView records the last URL it was told to load.
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("games.service.example", url.host)
        assertEquals(UserDataCenter.currentUserCode().toString(), url.getQueryParameter("userCode"))
        assertEquals("300001", url.getQueryParameter("roomCode"))
        // Only the presence of these parameters is checked, not their values.
        assertTrue(url.queryParameterNames.containsAll(listOf("locale", "avatar", "urlPrefix")))
    }

    @Test
    fun theLuckyLotteryPickedInTheGamePanelOpensThePageTheServerServes() {
        val activity = enterRoom("10000000002")
        pickGame(activity, "Lucky Lottery")
        assertEquals(View.VISIBLE, activity.binding.rlWeb.visibility)
        val url = shadowOf(activity.binding.rlWeb.getChildAt(0) as WebView).lastLoadedUrl
        // The lottery page is served from the store's cdnBase, with userCode as its first query
        // parameter.
        assertTrue(url, url.startsWith(StubServer.get().store.cdnBase + "/h5/lucky.html?userCode="))
        // A real HTTP request to that URL must be answered with 200 by the server; use closes the
        // response.
        assertEquals(200, OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.code() })
    }

    @Test
    fun theRoomBannerOpensItsPageInTheRoom() {
        val activity = enterRoom("10000000002")
        TestSession.idleUntil { activity.binding.svBanner0.visibility == View.VISIBLE }
        activity.binding.svBanner0.performClick()
        var page: WebViewDialog? = null
        TestSession.idleUntil {
            page = activity.supportFragmentManager.fragments.lastOrNull { it is WebViewDialog } as WebViewDialog?
            page != null
        }
        // The banner's page opens inside the room as a WebViewDialog fragment, carrying the
        // banner's URL.
        assertEquals("https://www.service.example/web/room_event.html", page!!.params!!.mUrl)
    }

    @Test
    fun aRoomBannerTakesTheGuestToThatRoomOnceConfirmed() {
        val activity = enterRoom("10000000002")
        TestSession.idleUntil { activity.binding.svBanner1.visibility == View.VISIBLE }
        // a tap within a second of the last one is dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.binding.svBanner1.performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is ConfirmDialog }
        // Confirming moves the guest: they leave 300001 and join 300002 on the server, and a new
        // room page is started.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        val me = UserDataCenter.currentUserCode()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        TestSession.idleUntil {
            intent = app.nextStartedActivity?.takeIf { it.component?.className == ChatroomActivity::class.java.name }
            intent != null
        }
        // On the server the guest is now online in 300002 and no longer in 300001.
        assertTrue(store.rooms[300002]!!.online.contains(me))
        assertFalse(room.online.contains(me))
        // The started intent is built into a real page so its title can be read.
        opened = Robolectric.buildActivity(ChatroomActivity::class.java, intent).setup().get()
        assertEquals("Tea Talk", opened!!.binding.tvRoomName.text.toString())
    }

    /** A room notice as the server pushes it: [action] with its JSON [content], from another client in the room. */
    private fun notice(action: String, content: String) {
        // A second IM client with its own name, so the room gets the notice from another member
        // rather than from the guest's own client.
        val server = RongIMClient.createClient().apply { open("rong-notices", null) }
        server.joinChatRoom("300001", -1, null)
        val message = RoomMessage().apply { this.action = action; this.content = content }
        server.sendMessage(Message.obtain("300001", Conversation.ConversationType.CHATROOM, message), null, null, null)
    }

    @Test
    fun aLevelUpInTheRoomShowsItsCard() {
        enterRoom("10000000002")
        // fromUser is the guest, so the level-up is the viewer's own, and the card's title shows
        // the nickname sent in the notice.
        notice("userLevelUp", """{"fromType":1,"amount":5,"fromUser":{"userCode":${UserDataCenter.currentUserCode()},"nickname":"Rich Guest"}}""")
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is UserUpgradeDialog }
        assertEquals("Rich Guest", (ShadowDialog.getLatestDialog() as UserUpgradeDialog).binding.tvTitle.text.toString())
    }

    @Test
    fun aGamePrizeNoticeWithoutItsGameStillShowsTheMarquee() {
        val activity = enterRoom("10000000002")
        // frames wait for the clock, so the marquee stays in place instead of sliding through within one idle
        ShadowChoreographer.setPaused(true)
        // on the IM's own thread, as RongIM delivers, so the marquee is built in a post to the main thread
        Thread { notice("gameGrandPrizeNtf", """{"amount":"500","fromUser":{"userCode":1,"nickname":"Winner"}}""") }.apply { start(); join() }
        // Waits until the marquee posted to the main thread is attached to the page.
        TestSession.idleUntil { activity.findViewById<View>(R.id.marquee_root) != null }
        val name = activity.findViewById<View?>(R.id.marquee_root)?.findViewById<TextView>(R.id.tv_userName)?.text.toString()
        assertTrue("the marquee's name: $name", name.contains("Winner"))
    }

    @Test
    fun aSeatedUserSmashesAnEggOfTheOnSeatLottery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = enterRoom("10000000002")
        val me = store.users[UserDataCenter.currentUserCode()]!!
        TestSession.laidOut(activity.getSeatController().adapter!!.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waits until the guest is on a mic, since the lottery is for a seated user.
        TestSession.idleUntil { ChatRoomCenter.instance.isOnMic() }
        notice("onseatLottery", """{"fromType":0,"amount":0}""")
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is EggDialog }
        val egg = ShadowDialog.getLatestDialog() as EggDialog
        egg.binding.ivEgg1.performClick()
        // The server records the draw as a bill titled Lucky draw x1 on the guest's account.
        TestSession.idleUntil { me.bills.any { it.get("title").asString == "Lucky draw x1" } }
        assertTrue(me.bills.any { it.get("title").asString == "Lucky draw x1" })
        // the smash plays its frames, then the dialog closes (well before its 10 s countdown) and the prize goes to the room
        TestSession.idleUntil { !egg.isShowing }
        assertFalse(egg.isShowing)
        // Frees seat 1 again for later tests.
        room.seats[1].addProperty("userCode", 0)
    }
}

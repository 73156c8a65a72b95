/*
 * Robolectric tests of the input-bar boards of a private chat on the stub server, with the seed
 * user of phone 10000000002 as the other side. Most tests open the chat, tap a bar button, pick an
 * item from the board that appears, and check what arrives in the history read by a separate peer
 * client; the gift test also checks the stored diamond balance. In the video test the peer sends a
 * gift and the test watches the chat's vapGift player start and then stop. The picture test
 * answers the picker's request with a temporary file, and the voice test holds the voice button
 * for three seconds of looper time.
 */
package live.dimo.iDimo.ui.message

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import live.dimo.iDimo.entity.gift.SimpleGift
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.im.message.room.EmojiMessage
import live.dimo.iDimo.im.message.user.UserGiftsMsg
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import io.rong.imkit.picture.entity.LocalMedia
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import live.dimo.iDimo.databinding.RcExtensionPhraseBinding
import org.junit.Assert.assertTrue
import java.io.File

/** The boards of a private chat's input bar: emojis, gifts, ready phrases, a picked picture and a voice clip sent to the other seed user. */
@RunWith(RobolectricTestRunner::class)
class ChatBoardsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    private val me = TestSession.login()
    private val other = StubServer.get().store.users.values.single { it.phone == "10000000002" }
    private val peer = RongIMClient.createClient().apply { open("rong-${other.userCode}", null) }
    /**
     * Set by openChat; the video test reads it to reach the chat fragment's player.
     */
    private lateinit var activity: ChatActivity

    /** Opens the chat with the other user as the app does and waits for the peer's details. */
    private fun openChat(): chat.ChatFragment {
        activity = TestSession.openChat(other.userCode)
        return activity.chatFragment!!.getChatView()
    }

    /** Taps an input bar button; its board opens once the keyboard has had time to hide. */
    private fun tapBarButton(chat: chat.ChatFragment, id: Int) {
        chat.getRongExtension().inputPanel.rootView.findViewById<View>(id).performClick()
        // Robolectric's paused main looper runs no delayed task until its clock moves, so
        // advancing it 200 ms lets the board open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun peerHistory() = peer.getHistoryMessages(Conversation.ConversationType.PRIVATE, me.userCode.toString())

    @Test
    fun anEmojiTappedOnTheBoardReachesThePeer() {
        val chat = openChat()
        tapBarButton(chat, R.id.id_7f090204)
        // A lambda, so each check reads the cell anew: the panel and its children are null until
        // the board has filled.
        val cell = { chat.giftBoardPanel?.getBinding()?.rcyTitle?.getChildAt(1) }
        TestSession.idleWithClockUntil { cell() != null }
        cell()!!.performClick()
        TestSession.idleUntil { peerHistory().any { it.content is EmojiMessage } }
        assertEquals("img/emoji/laugh.svga", (peerHistory().last().content as EmojiMessage).emojiUrl)
    }

    @Test
    fun aGiftFromTheBoardIsPaidForAndReachesThePeer() {
        val chat = openChat()
        val wallet = StubServer.get().store.users[me.userCode]!!
        val before = wallet.diamond
        tapBarButton(chat, R.id.chat_input_bottom_gift)
        val board = chat.tabPanel!!.panelView()
        val cell = { board.findViewById<RecyclerView>(R.id.rcy_view).getChildAt(1) }
        TestSession.idleWithClockUntil { cell() != null }
        cell()!!.performClick()
        // Read after the cell is tapped, so it describes the gift that was picked and gives the
        // price the balance check uses.
        val gift = chat.tabPanel!!.getGiftConfig()!!
        // Sending takes two confirmations: first the board's own button, then the one in the
        // ConfirmDialog it opens.
        board.findViewById<View>(R.id.tv_confirm).performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).findViewById<View>(R.id.tv_confirm).performClick()
        TestSession.idleUntil { peerHistory().any { it.content is UserGiftsMsg } }
        // A delta of 0.0 demands an exact drop: 1000.0 with a gift of 50.0 must leave 950.0.
        assertEquals(before - gift.diamond, wallet.diamond, 0.0)
        val received = peerHistory().last().content as UserGiftsMsg
        assertEquals(gift.giftId, received.attachment!!.giftId)
    }

    @Test
    fun aGiftWithAVideoFromThePeerPlaysOverTheChatUntilItEnds() {
        openChat()
        val video = StubServer.get().store.cdnBase + "/img/gift/rocket.mp4"
        val gift = UserGiftsMsg().apply { attachment = SimpleGift(giftId = 8, giftName = "Rocket", quantity = 1, videoUrl = video) }
        // The peer addresses my userCode, so the gift arrives in my open chat as an incoming
        // message.
        peer.sendMessage(Message.obtain(me.userCode.toString(), Conversation.ConversationType.PRIVATE, gift), null, null, null)
        // the video is fetched from the server and plays over the chat, then ends
        val player = activity.chatFragment!!.binding.vapGift
        TestSession.idleUntil { player.isRunning }
        assertTrue(player.isRunning)
        TestSession.waitFor { !player.isRunning }
        assertFalse(player.isRunning)
    }

    @Test
    fun aPhraseFromThePhraseBoardReachesThePeer() {
        val chat = openChat()
        tapBarButton(chat, R.id.chat_input_bottom_infinity)
        val row = { (chat.floatPanel?.phraseBindingLazy?.value as RcExtensionPhraseBinding?)?.rcyView?.getChildAt(1) }
        TestSession.idleWithClockUntil { row() != null }
        row()!!.performClick()
        TestSession.idleUntil { peerHistory().any { (it.content as? TextMessage)?.content == "Welcome" } }
        assertEquals("Welcome", (peerHistory().last().content as TextMessage).content)
    }

    @Test
    fun aPickedPictureIsSentAsAnImage() {
        val chat = openChat()
        tapBarButton(chat, R.id.chat_input_bottom_photo)
        // Robolectric records the picker launch instead of starting it; its intent is needed to
        // deliver a result back to the activity.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The result carries the picked media under extra_result_media, here one JPEG LocalMedia
        // at the temp file's path.
        val result = Intent().putParcelableArrayListExtra("extra_result_media", arrayListOf(LocalMedia(file.absolutePath, "image/jpeg", 0, false)))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
        TestSession.idleUntil { peerHistory().any { it.content is ImageMessage } }
        val image = peerHistory().last().content as ImageMessage
        // The sent image must point at the picked file itself.
        assertEquals(file.absolutePath, image.mediaUrl!!.path)
    }

    @Test
    fun aVoiceClipHeldOnTheVoiceBoardReachesThePeer() {
        // The permission is granted before the chat opens, so the voice board runs with it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = openChat()
        tapBarButton(chat, R.id.chat_input_call_webrtc)
        val button = chat.ballPanel!!.getBinding().ivVoice
        // Down and up share one down time, and the up event is stamped 3000 ms later. The looper
        // is advanced 3 s between them, so the recording spans three seconds and its duration must
        // be at least 3.
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 3000, MotionEvent.ACTION_UP, 10f, 10f, 0))
        TestSession.idleUntil { peerHistory().any { it.content is VoiceMessage } }
        val voice = peerHistory().last().content as VoiceMessage
        assertTrue(voice.duration >= 3)
    }
}

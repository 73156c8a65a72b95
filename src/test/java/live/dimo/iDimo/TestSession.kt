package live.dimo.iDimo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.chatroom2.GiftTabFragment
import app.dialog.ShareDialog
import app.dialog.RoomGiftDialog
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import json.JsonUtils
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.api.service.LoginService
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.im.message.user.UserShareMsg
import live.dimo.iDimo.ui.message.ChatActivity
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import share.ShareUserListFragment
import java.time.Duration

/** Test helper: the stand-in backend, a seed user logged in through the app's own login request, and waiting. */
object TestSession {

    /** Call from @BeforeClass, before the application is created, so APP_IP points at the stand-in. */
    fun startServer() {
        // Fresco's native image code cannot load on this host; its background failures are printed, not passed
        // to Crashlytics' handler, which would end the JVM
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        StubServer.start()
    }

    /** Logs a seed account (password host123) in as LoginPswActivity does, and stores the user. */
    fun login(phone: String = "10000000001"): AppUserInfo {
        val app = RuntimeEnvironment.getApplication() as RoomApplication
        // requests an earlier test left running are let go, as when the main screen goes: the reset main looper
        // drops their answers, which would leave their one-at-a-time guards set in this test
        UserDataApi.release()
        val params = ApiRequestHelper.addLoginParams(hashMapOf("mobile" to phone, "password" to "host123"))
        val response = app.appComponent.repositoryManager.obtainRetrofitService(LoginService::class.java)
            .mobileAndPassword(params).blockingFirst()
        UserDataCenter.login(response.data!!)
        return response.data!!
    }

    /** Runs the main looper, letting IO threads answer, until the condition holds (at most about [seconds] s). */
    fun idleUntil(seconds: Int = 20, condition: () -> Boolean) {
        for (i in 0 until seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /** As [idleUntil], moving the main looper's clock 100 ms a step, for what is shown after a server's answer by posts, frames or animations. */
    fun idleWithClockUntil(condition: () -> Boolean) =
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /** Logs [phone] in and taps the room [roomCode] from the main screen; returns the room page intent the router starts, if any. */
    fun tapRoom(phone: String, roomCode: Int): Intent? {
        login(phone)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        BaseRouter.joinByGetBaseInfo4User(null, roomCode)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        idleUntil {
            intent = app.nextStartedActivity?.takeIf { it.component?.className == ChatroomActivity::class.java.name }
            intent != null
        }
        return intent
    }

    /** As [tapRoom], then opens the room page the router started. */
    fun enterRoom(phone: String, roomCode: Int): ChatroomActivity {
        val intent = tapRoom(phone, roomCode)
        assertNotNull("the router opened no room", intent)
        return Robolectric.buildActivity(ChatroomActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper with its clock moving (animations, delays) until the condition holds (at most about 10 s). */
    fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /** Opens the room's gift sheet from the bottom bar; returns it once its first tab's gifts (and [ready]) are there. */
    fun openGiftSheet(activity: ChatroomActivity, ready: (RoomGiftDialog) -> Boolean = { true }): RoomGiftDialog {
        activity.binding.llBottomControl.rlSendGift.performClick()
        var dialog: RoomGiftDialog? = null
        idleUntil {
            dialog = activity.supportFragmentManager.fragments.firstOrNull { it is RoomGiftDialog } as RoomGiftDialog?
            (dialog?.tabFragments?.firstOrNull() as GiftTabFragment?)?.pageAdapters?.isNotEmpty() == true && ready(dialog!!)
        }
        return dialog!!
    }

    /** On the share sheet that [manager] shows, picks the first friend of its first page and sends. */
    fun shareWithFirstFriend(manager: FragmentManager) {
        var page: ShareUserListFragment? = null
        var sheet: ShareDialog? = null
        waitFor {
            sheet = manager.fragments.lastOrNull { it is ShareDialog } as ShareDialog?
            page = sheet?.fragments?.firstOrNull() as ShareUserListFragment?
            page?.adapter?.data?.isNotEmpty() == true
        }
        laidOut(page!!.binding.rcyView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet!!.binding.btConfirm.performClick()
    }

    /** The share card [peer] received last from user [sender], waiting for it. */
    fun shareReceived(peer: RongIMClient, sender: Int): UserShareMsg? {
        var shared: UserShareMsg? = null
        idleUntil {
            shared = peer.getHistoryMessages(Conversation.ConversationType.PRIVATE, sender.toString())
                .lastOrNull()?.content as? UserShareMsg
            shared != null
        }
        return shared
    }

    /** Lays the view out on a phone-sized screen, so that a list's rows exist. */
    fun <T : View> laidOut(view: T): T {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        return view
    }

    /** Another phone in room [roomCode]'s RTC channel as user [uid]: the commands it hears on the data stream go to [heard]. */
    fun joinPhone(roomCode: Int, uid: Int, heard: MutableList<RoomCmd>): RtcEngine {
        val handler = object : IRtcEngineEventHandler() {
            override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
                heard.add(JsonUtils.fromJsonBytes(data, RoomCmd::class.java) as RoomCmd)
            }
        }
        val engine = RtcEngine.create(RtcEngineConfig().apply { mContext = RuntimeEnvironment.getApplication(); mEventHandler = handler })
        engine.joinChannel("", roomCode.toString(), "", uid)
        return engine
    }

    /** Opens the private chat with user [userCode] as the app does, and waits for the peer's details. */
    fun openChat(userCode: Int): ChatActivity {
        val app = RuntimeEnvironment.getApplication()
        ChatActivity.startAty(app, ChatParams("", userCode.toString()), null)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { activity.chatFragment?.getChatView()?.userInfo != null }
        return activity
    }

    /**
     * The views under [root] with a click listener that a user cannot use: shown yet measuring 0x0, or showing no word
     * and no picture (run with a phone-sized screen, `@Config(qualifiers = "w360dp-h740dp-xhdpi")`).
     */
    fun unusable(root: View): List<String> {
        fun shows(v: View): Boolean = when {
            v is TextView && !v.text.isNullOrBlank() -> true
            v is ImageView && v.drawable != null -> true
            v.background != null && v !is ViewGroup -> true
            v is ViewGroup -> (0 until v.childCount).any { v.getChildAt(it).visibility == View.VISIBLE && shows(v.getChildAt(it)) }
            else -> false
        }
        fun name(v: View) = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { v.javaClass.simpleName }
        val found = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v.hasOnClickListeners() && (v.width == 0 || v.height == 0)) found.add("unseen " + name(v))
            else if (v.hasOnClickListeners() && !shows(v)) found.add("wordless " + name(v))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** The texts of every TextView under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

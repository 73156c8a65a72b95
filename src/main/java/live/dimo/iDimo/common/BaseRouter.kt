/*
 * Routes the app's navigation from one singleton: it starts and stops the LiveService keep-alive
 * service, joins chat rooms, opens image previews and the store page, opens pages chosen by a type
 * string from adverts or push payloads, and opens contact links in other apps. Room joining runs
 * as a chain. joinByGetBaseInfo4User or preJoinRoomRequest check the current room state,
 * skipOnRoom asks for a password when one is needed, joinRoomRequest calls the server, and
 * startChatroom trims the activity stack and launches ChatroomActivity. The reqJoin flag is shared
 * by joinByGameId and joinRoomRequest, and each of them clears it in doFinally. Most
 * screen-opening steps read the top activity of ActivityStack and do nothing when there is none.
 */
package live.dimo.iDimo.common

import stack.ActivityStack
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import router.CircleRouter
import com.previewlibrary.GPreviewBuilder
import density.DensityUtils
import app.dialog.ConfirmDialog
import dialog.PasswordDialog
import app.dialog.WebViewDialog
import dressup.DressUpNavigator
import app.chatroom3.FloatWindowManager
import io.rong.push.notification.PushNotificationMessage
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.KingdomApi
import live.dimo.iDimo.api.network.RoomApi
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.LiveService
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.chatroom.JoinRoomMsg
import live.dimo.iDimo.entity.common.UrlParams
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.entity.sys.SkipPath
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.imagepreview.ImagePreviewActivity
import live.dimo.iDimo.ui.imagepreview.PreviewImageViewBean
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.main.vm.MainViewModel
import live.dimo.iDimo.ui.me.CPActivity
import live.dimo.iDimo.ui.me.MemberRecordActivity
import loading.DialogHolder
import utils.ActivityUtils
import app.callbacks.PermissionUtils
import live.dimo.iDimo.ui.imagepreview.ImagePreviewFragment
import navigation.RechargeNavigator
import androidx.core.content.ContextCompat
import strings.StringResUtils
import app.navigation.UserProfileNavigator
import web.WebNavigator

object BaseRouter {
    /**
     * Checked before stopping LiveService: a stop request only acts when this is true. This object
     * only ever sets it to false, once on each start.
     */
    val serviceDone by lazy { AtomicBoolean(false) }
    /**
     * Shared by joinByGameId and joinRoomRequest: while it is true, a new join call returns at
     * once. Each request clears it in doFinally, on success and on error alike.
     */
    private var reqJoin = AtomicBoolean(false)

    /**
     * 刷新存活检测服务
     */
    fun updateLiveService(isStart: Boolean) {
        // Any exception from querying or starting the service is printed and swallowed, so callers
        // never see it.
        try {
            val context = RoomApplication.getContext()
            if (isStart) {
                val serviceName = LiveService::class.java.name
                val myManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Only the first 30 running services are checked. If LiveService is among them,
                // the method returns without starting it again. getRunningServices is deprecated,
                // and on newer Android versions it may list only the caller's own services.
                val runningService = myManager.getRunningServices(30)
                if (runningService.size > 0) {
                    for (i in runningService.indices) {
                        if (runningService[i].service.className == serviceName) {
                            //已启动
                            return
                        }
                    }
                }
                // Reset before the start, so later stop requests are ignored until the flag is set
                // to true again.
                serviceDone.set(false)
                val intent = Intent(context, LiveService::class.java)
                // From Android O onward, starting from the background needs
                // startForegroundService. The started service must then call startForeground
                // within the system's time limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, intent)
                } else {
                    context.startService(intent)
                }
            } else if (serviceDone.get()) {
                context.stopService(Intent(context, LiveService::class.java))
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通过游戏ID加入游戏房间
     */
    fun joinByGameId(view: View?, gameId: Int?) {
        // A null or non-positive game id ends the call. The reqJoin check drops a second tap while
        // a join is still in flight.
        if ((gameId ?: 0) <= 0) return
        if (reqJoin.get()) return
        reqJoin.set(true)
        DialogHolder.showLoading()
        // The tapped view stays disabled until doFinally re-enables it; a null view simply skips
        // both steps.
        view?.isClickable = false
        // The code of the room the user is in is sent along, or 0 when the user is in no room or
        // no code is known.
        val currentRoomCode = if (UserDataCenter.onRoom) {
            ChatRoomCenter.getInstance().joinRoomInfoValue?.roomCode ?: 0
        } else {
            0
        }
        val api = RoomApi.getInstance()
        // startTime measures the round trip. The elapsed milliseconds go to fixOffsetTime on the
        // room's PK info before the room opens; for example, a reply that took 350 ms passes 350.
        val startTime = System.currentTimeMillis()
        api.joinGameRoom(currentRoomCode, gameId ?: 0)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                view?.isClickable = true
                reqJoin.set(false)
                val dialog = DialogHolder.loadingDialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.loadingDialog = null
            }
            .subscribe({ wrapper ->
                if (!wrapper.success) {
                    // The failure message is shown, but the handler goes on, because a failed
                    // reply can still carry a room code for the password case below.
                    showToast(wrapper.errorMessage)
                }
                // While the user is already in a room, a room that is neither minimised into the
                // float window nor open as a ChatroomActivity is released, and tryShowFloatWindow
                // is called. If the reply names the room the user is already in, that room is
                // reopened and nothing else happens.
                if (UserDataCenter.onRoom) {
                    val hasChatRoomActivity =
                        ActivityStack.getInstance().activities.any { it is ChatroomActivity }
                    if (FloatWindowManager.getInstance().roomInfo == null && !hasChatRoomActivity) {
                        FloatWindowManager.getInstance().releaseRoom()
                        // With no top activity, all further reply handling stops here, including
                        // the same-room check and the join.
                        val top = ActivityStack.getInstance().topActivity ?: return@subscribe
                        FloatWindowManager.getInstance().tryShowFloatWindow(top.applicationContext)
                    }
                    val joinedRoomCode = ChatRoomCenter.getInstance().joinRoomInfoValue?.roomCode ?: 0
                    // The -1 fallback keeps a reply without data from matching a joined code of 0.
                    // For example, with joined code 0 and null data, 0 is compared with -1, so
                    // there is no match.
                    if (joinedRoomCode == (wrapper.data?.roomCode ?: -1)) {
                        //已在该房间中
                        val top = ActivityStack.getInstance().topActivity
                        if (top != null) {
                            startChatroom(top, ChatRoomCenter.getInstance().joinRoomInfoValue)
                        }
                        return@subscribe
                    }
                }
                if (wrapper.success) {
                    val data = wrapper.data
                    data?.roomPkInfo?.fixOffsetTime(System.currentTimeMillis() - startTime)
                    val top = ActivityStack.getInstance().topActivity ?: return@subscribe
                    startChatroom(top, data)
                }
                if ("0021" == wrapper.errorCode) {
                    // 房间需要密码，按有密码的房间重新进入
                    wrapper.data?.roomCode?.let { code ->
                        skipOnRoom(view, ListRoomBase().apply {
                            roomCode = code
                            hasPwd = true
                        })
                    }
                }
            }, api.onError)
    }

    /**
     * 获取房间基础信息后加入房间
     */
    fun joinByGetBaseInfo4User(view: View?, roomCode: Int) {
        // Unlike joinByGameId, this call neither sets reqJoin nor shows the loading dialog, but
        // its doFinally still dismisses and clears any loading dialog that DialogHolder holds.
        if (roomCode <= 0) return
        view?.isClickable = false
        val api = RoomApi.getInstance()
        api.getBaseInfo4User(roomCode)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                view?.isClickable = true
                val dialog = DialogHolder.loadingDialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.loadingDialog = null
            }
            .subscribe({ wrapper -> onBaseInfoLoaded(roomCode, view, wrapper) }, api.onError)
    }

    /** The base info of [roomCode] has arrived: its room is joined when the call succeeded. */
    fun onBaseInfoLoaded(roomCode: Int, view: View?, wrapper: BaseResponseWrapper<*>) {
        // On success the reply is given the requested roomCode before it moves on, so the join
        // uses the code that was asked for. showToast receives the error message in both outcomes.
        if (wrapper.success) {
            (wrapper.data as ListRoomBase?)?.let { data ->
                data.roomCode = roomCode
                preJoinRoomRequest(view, data)
            }
        }
        showToast(wrapper.errorMessage)
    }

    /**
     * 跳转到在线房的逻辑
     * @param item 对应服务器返回房间数据项
     */
    fun preJoinRoomRequest(view: View?, item: ListRoomBase) {
        // Role 0 is refused with a toast before anything else happens. Role 1 later skips the
        // password prompt in skipOnRoom.
        if (item.role == 0) {
            showToast(R.string.host_status_error) //禁止进入
            return
        }
        // Without a top activity there is nothing to show dialogs or rooms from, so the call ends.
        val top = ActivityStack.getInstance().topActivity ?: return
        // 先判断是否正在[在线房]中
        if (UserDataCenter.onRoom) {
            var activities = ActivityStack.getInstance().activities as LinkedList<Activity>
            val hasChatRoomActivity = activities.any { it is ChatroomActivity }
            // Same float-window handoff as in joinByGameId: the current room is released and
            // tryShowFloatWindow is called when the room is neither minimised nor on screen.
            if (FloatWindowManager.getInstance().roomInfo == null && !hasChatRoomActivity) {
                FloatWindowManager.getInstance().releaseRoom()
                FloatWindowManager.getInstance().tryShowFloatWindow(top.applicationContext)
            }
            // Picking the room the user is already in reopens it. Picking another room asks first,
            // and only a confirmed answer continues, through skipOnRoomIfConfirmed. If both codes
            // are null they compare equal, and startChatroom then shows its toast for the null
            // info.
            if (item.roomCode == ChatRoomCenter.getInstance().joinRoomInfoValue?.roomCode) {
                //是否回[自己/原来]的房间
                startChatroom(top, ChatRoomCenter.getInstance().joinRoomInfoValue)
            } else {
                ConfirmDialog(top).apply {
                    title = StringResUtils.getString(R.string.cancel)
                    content = StringResUtils.getString(R.string.current_list_room_item_click_finish)
                    onConfirm = { confirmed -> skipOnRoomIfConfirmed(view, item, confirmed) }
                }.show()
            }
        } else {
            skipOnRoom(view, item)
        }
    }

    /**
     * 进入房间，有密码时先弹出密码输入框
     */
    private fun skipOnRoom(view: View?, item: ListRoomBase) {
        // A missing room code becomes 0. Role 1 never gets a password prompt; for any other role,
        // a null hasPwd counts as no password. With no top activity, neither the dialog nor the
        // join happens.
        val roomCode = item.roomCode ?: 0
        val hasPwd = if (item.role != 1) item.hasPwd ?: false else false
        val msg = JoinRoomMsg(roomCode, null, hasPwd)
        if (msg.hasPassWord) {
            val activity = ActivityStack.getInstance().topActivity ?: return
            view?.isClickable = false
            // The view stays disabled while the dialog is open and is re-enabled on dismiss.
            // onInput passes the typed password to joinRoomWithPassword.
            PasswordDialog(activity, 5).apply {
                setOnDismissListener {
                    view?.isClickable = true
                }
                onInput = { password -> joinRoomWithPassword(msg, view, password) }
            }.show()
        } else {
            joinRoomRequest(view, msg)
        }
    }

    /** The switch-room confirmation: only a confirmed answer goes on to [item]. */
    fun skipOnRoomIfConfirmed(view: View?, item: ListRoomBase, confirmed: Boolean) {
        // A declined answer does nothing, so the user stays in the current room.
        if (confirmed) skipOnRoom(view, item)
    }

    /** The password dialog's answer: the room is joined with [password]. */
    fun joinRoomWithPassword(msg: JoinRoomMsg, view: View?, password: String) {
        // The same JoinRoomMsg is reused: its password is filled in place before the request is
        // sent.
        msg.password = password
        joinRoomRequest(view, msg)
    }

    /**
     * Sends the join request for joinRoomMsg and, on success, opens the room from the top
     * activity. A 0021 error starts the password flow again for the same room code. Returns at
     * once while another join holds reqJoin.
     */
    private fun joinRoomRequest(view: View?, joinRoomMsg: JoinRoomMsg) {
        if (reqJoin.get()) return
        reqJoin.set(true)
        DialogHolder.showLoading()
        view?.isClickable = false
        val api = RoomApi.getInstance()
        val startTime = System.currentTimeMillis()
        api.join(joinRoomMsg)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally {
                view?.isClickable = true
                reqJoin.set(false)
                val dialog = DialogHolder.loadingDialog
                if (dialog != null) {
                    try {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                DialogHolder.loadingDialog = null
            }
            .subscribe({ wrapper ->
                if (wrapper.success) {
                    val data = wrapper.data
                    data?.roomPkInfo?.fixOffsetTime(System.currentTimeMillis() - startTime)
                    val top = ActivityStack.getInstance().topActivity ?: return@subscribe
                    startChatroom(top, data)
                }
                if ("0021" == wrapper.errorCode) {
                    // 房间需要密码，按有密码的房间重新进入
                    skipOnRoom(view, ListRoomBase().apply {
                        roomCode = joinRoomMsg.roomCode
                        hasPwd = true
                    })
                }
                // The error message is shown after the success and password handling, whatever the
                // outcome.
                showToast(wrapper.errorMessage)
            }, api.onError)
    }

    /**
     * 打开聊天室页面
     */
    fun startChatroom(activity: Activity, joinRoomInfo: JoinRoomInfo?) {
        // Null info ends the call with a toast and opens nothing.
        if (joinRoomInfo == null) {
            showToast(2131820586)
            return
        }
        // minimality records whether the room was in the float window before releaseRoom clears
        // it. It is passed to ChatroomActivity as the "minimality" extra, and when it is true the
        // stack walk below is skipped.
        val minimality = FloatWindowManager.getInstance().roomInfo != null
        FloatWindowManager.getInstance().releaseRoom()
        if (UserDataCenter.onRoom) {
            val current = ChatRoomCenter.getInstance().joinRoomInfoValue
            // Joining a different room, or having no current info, tears down the old room's state
            // and clears onRoom, so the check further down loads the new room.
            if (current == null || current.roomCode != joinRoomInfo.roomCode) {
                ChatRoomCenter.getInstance().onDestroy()
                UserDataCenter.onRoom = false
            }
            if (!minimality) {
                // sameRoom needs a non-null current code equal to the new code; otherwise a
                // ChatroomActivity found on the stack is closed.
                val sameRoom = current?.roomCode != null && current.roomCode == joinRoomInfo.roomCode
                val activities = ActivityStack.getInstance().activities as LinkedList<*>
                // Walks the stack from the top down, finishing each activity until it reaches a
                // ChatroomActivity or a MainActivity. With the stack Main, Chatroom, A, B and the
                // same room, B and A are finished and the method returns, which leaves the
                // existing chat room on top. With a different room, that ChatroomActivity is
                // closed and a new one is launched below. If MainActivity is reached first, the
                // walk stops there and a chat room is launched below.
                for (i in activities.size - 1 downTo 0) {
                    val item = activities[i] as Activity
                    if (item is MainActivity) {
                        break
                    }
                    if (item is ChatroomActivity) {
                        if (sameRoom) {
                            return
                        }
                        item.closeRoom()
                        break
                    }
                    item.finish()
                }
            }
        }
        // ChatRoomCenter is loaded with the new info only when no room is active any more. For the
        // same room, the existing state is kept.
        if (!UserDataCenter.onRoom) {
            ChatRoomCenter.getInstance().initData(joinRoomInfo)
        }
        // The chat room is launched from the given activity rather than the top one, and the
        // slide-in animation is applied afterwards.
        val intent = Intent(activity, ChatroomActivity::class.java)
        intent.putExtra("minimality", minimality)
        activity.startActivity(intent)
        ChangePageUtils.changeViewInAnim(activity)
    }

    /**
     * 图片预览
     */
    fun startPreview(activity: Activity, bounds: Rect?, index: Int, urls: List<String>) {
        // Each URL goes through ImageUrlConfig.getGlobalUrl and becomes a bean with the shared
        // bounds and an empty video URL. index is passed unchanged as the first image shown,
        // dragging is turned off, and a number indicator is used.
        if (urls.isEmpty()) return
        val list = ArrayList<PreviewImageViewBean>()
        for (i in urls.indices) {
            val globalUrl = ImageUrlConfig.getGlobalUrl(urls[i])
            val bean = PreviewImageViewBean()
            bean.videoUrl = ""
            bean.url = globalUrl
            bean.bounds = bounds
            list.add(bean)
        }
        if (list.isEmpty()) return
        GPreviewBuilder.from(activity).to(ImagePreviewActivity::class.java).setData(list)
            .setUserFragment(ImagePreviewFragment::class.java).setCurrentIndex(index).setDrag(false)
            .setType(GPreviewBuilder.IndicatorType.Number).start()
    }

    /**
     * 安装跳转
     */
    fun jumpAppStore() {
        // With no stored setting, storeType defaults to "1", which pins the market intent to the
        // Google Play package. Any other value lets any app that handles market links open it.
        val configSetting = LitePalUtil.getStartSetting()
        val storeType = configSetting?.storeType ?: "1"
        val isTypeDefault = "1" == storeType
        val applicationContext = RoomApplication.getContext()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(
            StringBuilder("market://details?id=").append(applicationContext.packageName)
                .toString()
        )
        if (isTypeDefault) {
            intent.setPackage("com.android.vending")
        }
        // If no app resolves the market link, the web store page is tried instead; if that does
        // not resolve either, nothing happens. FLAG_ACTIVITY_NEW_TASK is required because the
        // application context, not an activity, starts the page.
        if (intent.resolveActivity(applicationContext.packageManager) != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            applicationContext.startActivity(intent)
        } else {
            val intent2 = Intent(Intent.ACTION_VIEW)
            intent2.data = Uri.parse(
                StringBuilder("https://play.google.com/store/apps/details?id=").append(
                    applicationContext.packageName
                ).toString()
            )
            if (intent2.resolveActivity(applicationContext.packageManager) != null) {
                intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                applicationContext.startActivity(intent2)
            }
        }

    }

    /**
     * 匹配IM与意图的数据
     */
    fun parseIntentData(intent: Intent?) {
        // An appData extra is handled first. Then a message extra is handled, either a String
        // holding JSON or a push notification whose pushData is JSON. An intent carrying both can
        // therefore call startAdvAction twice. Any parse error is printed and ignored.
        try {
            if (null != intent) {
                if (intent.hasExtra("appData")) {
                    val orgData = intent.getStringExtra("appData")
                    if (orgData != null) {
                        val data = JsonUtils.fromJson(orgData, SkipPath::class.java)
                        if (data != null) {
                            startAdvAction(data.skipPath)
                        }
                    }
                }

                var message = if (intent.extras?.containsKey("message") == true)
                    intent.extras?.get("message")
                else
                    null
                if (message is String) {
                    // The message string must itself be JSON. Its appData field holds a second,
                    // nested JSON text that is parsed into SkipPath.
                    val content = JsonUtils.parseObject(message)
                    val appDataStr = content.getString("appData")
                    if (appDataStr != null) {
                        val data = JsonUtils.fromJson(appDataStr, SkipPath::class.java)
                        if (data != null) {
                            startAdvAction(data.skipPath)
                        }
                    }
                } else if (message is PushNotificationMessage) {
                    val orgData = message.pushData
                    val data = JsonUtils.fromJson(orgData, SkipPath::class.java)
                    if (data != null) {
                        startAdvAction(data.skipPath)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 启动去向页面
     * @param advBean 页面去向数据
     */
    fun startAdvAction(advBean: ListAdvResp?) {
        if (null == advBean) return

        try {
            // The top activity is read once. Most branches do nothing when it is null; ROOM,
            // VERSION_UPDATE, USER_KINGDOM_INVITE and DAILY_LOTTERY work without it.
            val activity = ActivityStack.getInstance().topActivity
            // For ROOM, a non-numeric param throws NumberFormatException, which the catch below
            // handles. A null param gives 0, which joinByGetBaseInfo4User rejects. A type that
            // matches no branch falls into the empty else branch.
            when (advBean.type) {
                "ROOM" -> {
                    //加入房间
                    joinByGetBaseInfo4User(
                        view = null,
                        roomCode = advBean.param?.toInt() ?: 0
                    )
                }

                "IM" -> {
                    //聊天页
                    if (activity != null) {
                        val chatParams = ChatParams("", advBean.param ?: "")
                        WebNavigator.startChat(activity, chatParams, null)
                    }
                }

                "BROWSER_H5" -> {
                    //外部浏览器
                    activity?.let {
                        WebNavigator.openBrowser(activity, advBean.param ?: "")
                    }
                }

                "VERSION_UPDATE" -> {
                    //应用升级
                    ActivityStack.getInstance().activities.forEach {
                        // Every MainActivity on the stack is asked to check for an update, with
                        // false as the argument, not only the top one.
                        if (it is MainActivity) {
                            it.checkGooglePlayUpdate(false)
                        }
                    }
                }

                "APP_H5", "APP_H5_FULL" -> {
                    //全屏H5应用内浏览器
                    activity?.let {
                        WebNavigator.startWebView(activity, advBean.param ?: "")
                    }
                }

                "APP_H5_HALF" -> {
                    //半屏H5应用内浏览器
                    activity?.let {
                        // A FragmentActivity gets the half-screen web dialog, and extra is wrapped
                        // in an Intent only when it is non-empty. Any other activity falls back to
                        // the full-screen web view.
                        if (activity is FragmentActivity) {
                            WebViewDialog().apply {
                                hostActivity = activity
                                params = UrlParams(
                                    advBean.param ?: "",
                                    extras = if (!advBean.extra.isNullOrEmpty()) {
                                        Intent().putExtra("extra", advBean.extra)
                                    } else {
                                        null
                                    }
                                )
                            }.show(activity.supportFragmentManager, null)
                        } else {
                            WebNavigator.startWebView(activity, advBean.param ?: "")
                        }
                    }
                }

                "GAME_LUCKY_LOTTERY" -> {
                    //幸运玩法
                    activity?.let {
                        PermissionUtils.startGmLucky(activity)
                    }
                }

                "CP" -> {
                    //cp跳转页面
                    activity?.apply {
                        startActivity(Intent(this, CPActivity::class.java))
                        ChangePageUtils.changeViewInAnim(this)
                    }
                }

                "RECHARGE" -> {
                    //我的钱包页
                    activity?.run {
                        RechargeNavigator.startWallet(this)
                    }
                }

                "IM_GIFTTASK" -> {
                    //礼物任务消息
                    activity?.run {
                        ActivityUtils.startNotice(this, "system03")
                    }
                }

                "GIFT_TASK" -> {
                    //礼物任务页面
                    activity?.run {
                        DensityUtils.startLevelGiftTask(this)
                    }
                }

                "IM_KINGDOM" -> {
                    //圈子消息
                    activity?.run {
                        ActivityUtils.startNotice(this, "system02")
                    }
                }

                "USER_KINGDOM" -> {
                    //我的圈子页面
                    if (activity != null) {
                        CircleRouter.startMyKingdom(activity)
                    }
                }

                "USER_KINGDOM_INVITE" -> {
                    //邀请人页面
                    if (!UserDataCenter.isMode()) return
                    // Walks the whole stack from top to bottom. A MainActivity gets
                    // scheduleAction(true), a ChatroomActivity handles a back press, and every
                    // other activity is finished. The return above leaves startAdvAction entirely
                    // when isMode is false.
                    val activities = ActivityStack.getInstance().activities as LinkedList<*>
                    for (i in activities.size - 1 downTo 0) {
                        (activities[i] as Activity).let {
                            if (it is MainActivity) it.scheduleAction(true)
                            else if (it is ChatroomActivity) it.handleBackPress()
                            else it.finish()
                        }
                    }
                }

                "USER_KINGDOM_RANK" -> {
                    //王国排行页
                    activity?.let {
                        DressUpNavigator.startKingRank(it)
                    }
                }

                "USER_KINGDOM_POLICY" -> {
                    //圈子政策
                    if (!UserDataCenter.isMode()) return
                    if (activity != null) {
                        val api = KingdomApi()
                        // The reply is not tied to any lifecycle, so the top activity is read
                        // again when it arrives and used only if it is not finishing or destroyed.
                        // A non-empty policyUrl opens in the web view; otherwise inviterImg, when
                        // present, is shown as a big image with a string-resource title.
                        api.getConfig().compose(RxUtils.rxSchedulerIoToMain())
                            .subscribe({ wrapper ->
                                if (!wrapper.success) {
                                    showToast(wrapper.errorMessage)
                                    return@subscribe
                                }
                                val data = wrapper.data ?: return@subscribe
                                val top = ActivityStack.getInstance().topActivity
                                if (top != null && !top.isFinishing && !top.isDestroyed) {
                                    if (!data.policyUrl.isNullOrEmpty()) {
                                        WebNavigator.startWebView(top, data.policyUrl)
                                    } else {
                                        val inviterImg = data.inviterImg
                                        if (inviterImg != null) {
                                            val intent = Intent()
                                            val title = StringResUtils.getString(2131821184)
                                            intent.putExtra("bgUrl", inviterImg)
                                            intent.putExtra("title", title)
                                            DialogHolder.startBigImg(top, intent)
                                        }
                                    }
                                }
                            }, api.onError)
                    }
                }

                "USER_KINGDOM_CLAIM" -> {
                    //圈子领取页
                    if (!UserDataCenter.isMode()) return
                    if (activity != null) {
                        val intent = Intent()
                        // pageType 2 is passed for this branch and 1 for the draw branch below;
                        // both go through startMyKingdomCode.
                        intent.putExtra("pageType", 2)
                        StringResUtils.startMyKingdomCode(activity, intent)
                    }

                }

                "USER_KINGDOM_DRAW" -> {
                    //圈子抽奖页
                    if (!UserDataCenter.isMode()) return
                    if (activity != null) {
                        val intent = Intent()
                        intent.putExtra("pageType", 1)
                        StringResUtils.startMyKingdomCode(activity, intent)
                    }
                }

                "USER_KINGDOM_MEMBER" -> {
                    //圈子成员
                    if (!UserDataCenter.isMode()) return
                    // Unlike most branches, this one also checks that the activity is not
                    // finishing or destroyed before it starts the page.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        activity.apply {
                            startActivity(Intent(this, MemberRecordActivity::class.java))
                            ChangePageUtils.changeViewInAnim(this)
                        }
                    }
                }

                "IM_SYSNOTIFY" -> {
                    //系统消息页面
                    activity?.run {
                        ActivityUtils.startNotice(this, "system01")
                    }
                }

                "USER_HOMEPAGE" -> {
                    //用户主页
                    activity?.let {
                        // A non-numeric param throws and is caught below; a null param passes 0.
                        UserProfileNavigator.startUserDetail(
                            it,
                            null,
                            advBean.param?.toInt() ?: 0
                        )
                    }
                }

                "DAILY_LOTTERY" -> {
                    //每日抽奖 大转盘
                    if (DialogHolder.isFastClick()) {
                        return
                    }
                    ((ActivityStack.getInstance().activities.firstOrNull { it is MainActivity }
                        ?: return) as MainActivity).also { mainActivity ->
                        (mainActivity.d as MainViewModel).dispatchPendingPops(
                            null,
                            hashMapOf<String, Any?>().apply {
                                this["popDraw"] = true
                            })
                    }
                }

                "DRESSUP" -> {
                    //王国皮肤
                    activity?.let {
                        DressUpNavigator.startDressUp(it, null)
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Share link to facebook app to add contact
     */
    fun toFacebookContact(activity: Activity, value: String? = "") {
        // value is put into the profile deep link as it stands; a null value becomes the text
        // "null" through the string template. If no app handles the link, the exception is printed
        // and ignored.
        try {
            val fbScheme: String = "fb://profile/$value"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fbScheme))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Share link to telegram app to add contact
     */
    fun toTelegramContact(activity: Activity, value: String? = "") {
        try {
            // Makes three attempts, each only after the previous startActivity throws: the web
            // link pinned to one app package, then an open-message deep link pinned to another
            // package, then a plain web link for any handler. If all three fail, only the stack
            // traces remain.
            val shareIntent = Intent(Intent.ACTION_VIEW)
            shareIntent.data = Uri.parse("https://t.me/$value")
            shareIntent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK))
            shareIntent.setPackage("org.telegram.messenger.web");
            activity.startActivity(shareIntent);
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val telegramId = "tg://openmessage?user_id="
                val tgLinkStr = "$telegramId$value"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tgLinkStr))
                intent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK))
                intent.setPackage("org.telegram.messenger");
                activity.startActivity(intent);
            } catch (e1: Exception) {
                e1.printStackTrace()
                try {
                    val tgLinkStr = "http://telegram.me/$value"
                    val intentTG = Intent(Intent.ACTION_VIEW)
                    intentTG.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK))
                    intentTG.data = Uri.parse(tgLinkStr)
                    activity.startActivity(intentTG)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }

    /**
     * Share link to whatsapp app to add contact
     */
    fun toWhatsappContact(activity: Activity, value: String? = "") {
        try {
            // Only the package set on the intent may handle the link. If that app is not
            // installed, the exception is printed and nothing opens.
            val tgLinkStr: String = "https://api.whatsapp.com/send?phone=$value"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tgLinkStr));
            intent.setPackage("com.whatsapp");
            activity.startActivity(intent);
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Share link to twitter app to add contact
     */
    fun toTwitterContact(activity: Activity, value: String? = "") {
        try {
            // If no installed app handles the twitter scheme, startActivity throws, the exception
            // is printed, and nothing opens.
            val twLinkStr = "twitter://user?screen_name=$value"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(twLinkStr))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}

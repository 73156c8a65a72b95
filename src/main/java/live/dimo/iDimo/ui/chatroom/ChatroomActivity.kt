/*
 * Shows the voice room that ChatRoomCenter has joined and turns taps into room commands, requests
 * and dialogs. a() finishes the page if no room is joined. Otherwise it registers the page as
 * pageCallback, binds the message and online-user lists to roomIM's own lists, attaches the seats
 * and wires the buttons. g() observes the view model and requests the room's real status, the
 * user's join info and the banners. The IChatRoomPageCallback methods and the EventBus subscribers
 * can arrive off the main thread, so they reach views only through onMain or roomHandler.
 * onDestroy drops the callbacks and queued posts and detaches the page only if it is still the
 * registered one.
 */
package live.dimo.iDimo.ui.chatroom

import android.Manifest
import android.content.Intent
import android.os.Build
import chatroom.ChatroomSeatAction
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RoomMessageAdapter
import app.adapter.UserAvatarAdapter
import app.chatroom2.ChatroomActivityHolder
import app.chatroom2.ChatroomCallback
import app.chatroom2.ChatroomMusicCallback
import app.chatroom2.ChatroomUserTask
import app.chatroom2.MemberChangeTask
import app.chatroom2.MuteToggleTask
import app.chatroom2.RoomUserCardAction
import app.chatroom2.RoomUserCmdFunction
import app.chatroom2.RoomUserItemClickListener
import app.chatroom2.SeatHighlightTask
import app.chatroom2.VideoPreparedListener
import app.chatroom2.VideoSizeListener
import com.luck.picture.lib.widget.MediaPlayerView
import live.dimo.iDimo.common.ImageUrlConfig
import app.callbacks.CallbackDispatcher
import app.callbacks.PermissionUtils
import permissiontask.RecordAudioPermissionTask
import app.chatroom3.FloatWindowManager
import app.chatroom3.FloatOverlayController
import app.chatroom3.GameWebController
import app.chatroom3.GiftAnimManager
import app.chatroom3.PkPanelHost
import app.dialog.DialogItem
import app.dialog.EggDialog
import dialog.PasswordDialog
import app.chatroom3.GameFloatWindow
import app.dialog.MultiTypeDialog
import app.dialog.MyRelationListDialog
import app.dialog.RoomGiftDialog
import app.dialog.RoomMusicDialog
import app.dialog.RoomUserCardDialog
import app.dialog.UserUpgradeDialog
import app.image.ImageLoader
import com.jess.arms.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.rong.imlib.model.MessageContent
import kotlin.jvm.internal.Ref
import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.AdvApi
import live.dimo.iDimo.api.network.CommonApi
import live.dimo.iDimo.ui.base.AdvType
import live.dimo.iDimo.ui.base.ReportType
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.live.IChatRoomPageCallback
import live.dimo.iDimo.app.live.agora.BackgroundMusicManager
import live.dimo.iDimo.app.live.cmd.CmdType
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.ActivityChatroomBinding
import live.dimo.iDimo.entity.aRequest.CreateRoomReq
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.sys.MsgLuckyBag
import live.dimo.iDimo.im.message.room.EmojiMessage
import live.dimo.iDimo.im.message.room.RoomMessage
import live.dimo.iDimo.im.message.room.RoomTxtMsg
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import live.dimo.iDimo.ui.chatroom.helper.RoomMoreType
import live.dimo.iDimo.ui.chatroom.helper.RoomUserCardType
import dispatch.DispatchLambda
import report.ReportHelper
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel
import chat.ChatMessage
import org.simple.eventbus.Subscriber

/**
 * The voice chat room. ChatRoomCenter holds the joined room (IM, RTC, seats); this page shows it,
 * receives its changes as the page callback and sends the user's actions back to it.
 * Started by BaseRouter.startChatroom after ChatRoomCenter.initData.
 */
class ChatroomActivity : BaseActivity<ActivityChatroomBinding, ChatroomViewModel>(), IChatRoomPageCallback {

    companion object {
        /** The value a PK toggle starts from. */
        @JvmStatic
        val defaultValue: Int = 0

        /** Request code of the overlay-permission screen (see ChatroomCallback kind 1). */
        const val REQUEST_OVERLAY = 1024
    }

    val binding: ActivityChatroomBinding
        get() = c

    val viewModel: ChatroomViewModel
        get() = d

    /**
     * This is the main-looper handler that the callbacks below post to. onDestroy clears its
     * queue.
     */
    val roomHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The getter returns null while the page is finishing, so code that uses it gets no handler to
     * post to once the page is closing.
     */
    override val handler: Handler?
        get() = if (isFinishing) null else roomHandler

    /** The room this page shows: ChatRoomCenter's. */
    val joinRoomInfo: JoinRoomInfo
        @JvmName("joinRoomInfoValue") get() = ChatRoomCenter.instance.joinRoomInfo

    fun getJoinRoomInfo(): JoinRoomInfo = joinRoomInfo

    fun roomState(): JoinRoomInfo = joinRoomInfo

    /**
     * The adapter is built over roomIM.roomMessage. The message callbacks below edit that list and
     * then notify this adapter.
     */
    val messageAdapter: RoomMessageAdapter by lazy {
        RoomMessageAdapter(ChatRoomCenter.instance.roomIM.roomMessage).also {
            it.clickListener = ChatroomActivityHolder(this)
            // greeting a newcomer from their join message
            it.setOnItemChildClickListener(CallbackDispatcher(it, 13))
        }
    }

    /**
     * The adapter is built over roomIM.onLineUserList, which updateOnlineUser edits in place
     * before notifying it of the exact row.
     */
    val userAdapter: Lazy<UserAvatarAdapter> = lazy {
        UserAvatarAdapter(R.layout.item_room_online_avatar, ChatRoomCenter.instance.roomIM.onLineUserList).also {
            it.setOnItemClickListener(RoomUserItemClickListener(this))
        }
    }

    val rxPermissions: Lazy<RxPermissions> = lazy { RxPermissions(this) }

    @get:JvmName("seatControllerValue")
    private val seatController: SeatController by lazy { SeatController(this) }

    fun getSeatController(): SeatController = seatController

    val inputViewHelper: InputViewHelper by lazy { InputViewHelper() }

    /**
     * The callback is kept in a field so onDestroy removes the same instance that a() added to
     * BackgroundMusicManager.
     */
    private val musicCallback: ChatroomMusicCallback by lazy { ChatroomMusicCallback(this) }

    /** The rocket and lucky-bag float views (rl_main). */
    val overlayController: FloatOverlayController by lazy { FloatOverlayController(this, viewModel) }

    /** The gifts' full-screen SVGA and video animations. */
    val giftAnimManager = lazy { GiftAnimManager(this, binding.svgaGift, binding.vapGift) }

    /** The open PK panel, if any. */
    var pkController: PkPanelHost? = null

    /** The web game shown in rlWeb, and the one being closed. */
    var gameController: GameWebController? = null
    var closeGameController: GameWebController? = null
    var gameWindow: GameFloatWindow? = null

    private val commonApi: CommonApi by lazy { CommonApi() }

    /**
     * When no room is joined the page finishes before it registers anything, so onDestroy's
     * pageCallback check leaves the center untouched.
     */
    override fun a() {
        if (!UserDataCenter.onRoom || ChatRoomCenter.instance.joinRoomInfoValue == null) {
            // the room was left (or never joined) while this page was being created
            finish()
            return
        }
        ChatRoomCenter.instance.pageCallback = this
        BaseRouter.updateLiveService(true)

        binding.rvMessage.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvMessage.adapter = messageAdapter
        binding.rcyHorizontal.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rcyHorizontal.adapter = userAdapter.value

        // attach is paired with seatController.release in onDestroy.
        seatController.attach()
        BackgroundMusicManager.getInstance().addMusicPlayCallback(musicCallback)

        binding.layoutInput.btSend.setOnClickListener { inputViewHelper.send() }
        binding.llBottomControl.llInput.setOnClickListener { inputViewHelper.show() }
        binding.flInput.setOnClickListener { inputViewHelper.hide() }
        // The mic button acts only while the user is on a seat. updateBottomControlViews also
        // hides it off the seat.
        binding.llBottomControl.ivMicState.setOnClickListener {
            if (ChatRoomCenter.instance.isOnMic()) {
                ChatRoomCenter.instance.changeMicState()
                // The order matters: the local mic is toggled first, then sendMicState reads the
                // new isMicMute and broadcasts it, and only then is the button redrawn.
                sendMicState()
                updateBottomControlViews()
            }
        }
        binding.llBottomControl.rlSendGift.setOnClickListener {
            RoomGiftDialog().show(supportFragmentManager, null)
        }
        binding.llBottomControl.ivMusic.setOnClickListener {
            RoomMusicDialog().show(supportFragmentManager, null)
        }
        binding.llBottomControl.ivEmoji.setOnClickListener { loadEmojis() }
        binding.llBottomControl.ivGames.setOnClickListener { loadGames() }
        binding.ivRoomMore.setOnClickListener { showMoreMenu() }
        binding.ivCollect.setOnClickListener { view -> followRoom(view) }
        binding.tvAllUsers.setOnClickListener { showOnlineUsers() }
        binding.llOnlineUser.setOnClickListener { showOnlineUsers() }
        binding.ivShare.setOnClickListener {
            // the card shows the room owner's avatar
            val owner = ChatRoomCenter.instance.getRoomUserInfoByUserCode(joinRoomInfo.ownerCode ?: 0) ?: RoomUserInfoBase()
            // ChatroomCallback kind 6 gets the owner under key 2. An owner not found in the room
            // falls back to an empty RoomUserInfoBase, so the call still goes ahead.
            ChatroomCallback(this, 6).invoke(hashMapOf<Int?, RoomUserInfoBase?>(2 to owner))
        }

        // The views are filled once from the current state here. Later changes arrive through the
        // page callbacks below.
        updateRoomInfoViews()
        updateBottomControlViews()
        updateUserCount()
        overlayController.updateRocketInfo()
        overlayController.updateLuckyBags(false)
        // a PK running when the room was entered (the join answer's roomPkInfo) shows its bar
        if (joinRoomInfo.roomPkInfo != null) onPkValueUpdate()
        // messages that arrived before the page existed are in roomIM.roomMessage already
        scrollMessagesToEnd()
    }

    /**
     * A page that is already finishing, such as one that a() closed for having no room, registers
     * no observers and starts no requests.
     */
    override fun g() {
        if (isFinishing) return
        // Each key is passed on as the card's seat number, and every entry with a non-null user
        // opens a card.
        viewModel.roomUserInfoLiveData.observe(this) { map ->
            map?.entries?.forEach { entry ->
                entry.value?.let { showUserCardDialog(it, entry.key) }
            }
        }
        // the open web game reported a new version of itself: it is loaded again
        viewModel.gameInfoChangeLiveData.observe(this) { gameController?.let { it.destroy(); it.show() } }
        // A null or empty password means the lock was removed (ROOM_UNLOCK sends ""), so hasPwd
        // turns false and the lock icon hides.
        viewModel.passwordResultLiveData.observe(this) { password ->
            joinRoomInfo.hasPwd = !password.isNullOrEmpty()
            updateRoomInfoViews()
        }
        // A missing room code becomes 0, and then the two room requests are skipped. The banner
        // request below runs either way.
        val roomCode = joinRoomInfo.roomCode ?: 0
        if (roomCode > 0) {
            // ChatroomCallback kind 11 gets the real-status data and kind 12 the join info. An
            // answer with success false is dropped without a message.
            viewModel.e(
                viewModel.roomApi.getRealStatus(roomCode)
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .subscribe({ if (it.success) ChatroomCallback(this, 11).invoke(it.data) }, viewModel.roomApi.onError)
            )
            viewModel.e(
                viewModel.roomApi.getUserInfoJoinRoom(roomCode)
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .subscribe({ if (it.success) ChatroomCallback(this, 12).invoke(it.data) }, viewModel.roomApi.onError)
            )
        }
        // the room's ad banners (svBanner0/1)
        viewModel.e(
            AdvApi().listAdvByPosn(AdvType.ROOM_BANNER).compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ if (it.success) ChatroomCallback(this, 3).invoke(it.data) }, viewModel.roomApi.onError)
        )
    }

    // ---- views ----

    fun updateRoomInfoViews() {
        // The method returns without touching any view once the center has no room.
        val info = ChatRoomCenter.instance.joinRoomInfoValue ?: return
        binding.tvRoomName.text = info.name.orEmpty()
        // roomShowCode is preferred. For example, roomShowCode null and roomCode 8801 shows
        // "ID:8801", and both null shows "ID:0".
        binding.tvRoomId.text = "ID:${info.roomShowCode ?: info.roomCode ?: 0}"
        binding.ivLock.visibility = if (info.hasPwd == true) View.VISIBLE else View.GONE
        binding.ivCollect.isSelected = info.followed == true
        binding.ivCollect.visibility = if (isOwner()) View.GONE else View.VISIBLE
        binding.llBottomControl.ivMusic.visibility = if (info.music == true) View.VISIBLE else View.GONE
        val theme = info.theme.orEmpty()
        // A theme ending in .mp4 plays as the video background, and any other non-empty theme
        // loads as an image into svBg. An empty theme leaves whatever background is already shown.
        if (theme.endsWith(".mp4")) {
            showThemeVideo(theme)
        } else if (theme.isNotEmpty()) {
            releaseThemeVideo()
            binding.svBg.visibility = View.VISIBLE
            ImageLoader.load(binding.svBg, theme)
        }
    }

    /** The video background: it plays muted and looping behind the room, svBg hides once it runs. */
    private var themeVideo: MediaPlayerView? = null
    private var themeVideoFile: String? = null

    private fun showThemeVideo(file: String) {
        // If the same file is already playing nothing restarts, so repeated room-info updates do
        // not reload the video.
        if (file == themeVideoFile) return
        releaseThemeVideo()
        val view = MediaPlayerView(this)
        // Index 0 puts the video under every other child of rootLayout, so it stays behind the
        // room's views.
        binding.rootLayout.addView(view, 0, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        themeVideo = view
        themeVideoFile = file
        val player = view.initMediaPlayer()
        player.setOnPreparedListener(VideoPreparedListener(this))
        player.setOnVideoSizeChangedListener(VideoSizeListener(this, view))
        view.start(ImageUrlConfig.getGlobalUrl(file))
    }

    /**
     * The player is released before its view is removed. themeVideoFile is cleared so the same
     * file can be shown again later.
     */
    private fun releaseThemeVideo() {
        themeVideo?.let {
            it.release()
            binding.rootLayout.removeView(it)
        }
        themeVideo = null
        themeVideoFile = null
    }

    /**
     * ChatRoomCenter can call this from other threads, so the view changes run through onMain.
     */
    override fun updateBottomControlViews() = onMain {
        val center = ChatRoomCenter.instance
        val onMic = center.isOnMic()
        binding.llBottomControl.ivMicState.visibility = if (onMic) View.VISIBLE else View.GONE
        // The button is selected only when the mic is live, meaning the user is on a seat and not
        // muted.
        binding.llBottomControl.ivMicState.isSelected = onMic && !center.isMicMute()
        binding.llBottomControl.ivEmoji.visibility = if (onMic) View.VISIBLE else View.GONE
    }

    fun updateUserCount() {
        binding.tvAllUsers.text = ChatRoomCenter.instance.roomIM.roomUserCount.get().toString()
    }

    private fun scrollMessagesToEnd() {
        // An empty list scrolls nowhere. With 5 messages the list shows position 4.
        val count = messageAdapter.itemCount
        if (count > 0) binding.rvMessage.scrollToPosition(count - 1)
    }

    private fun isOwner(): Boolean = joinRoomInfo.role == 1

    /**
     * Role 1 counts as both owner and manager, and role 2 only as manager. A role-2 user therefore
     * gets CLEAN_MSG and the seat menu, but not ROOM_LOCK or SETTING.
     */
    private fun isManager(): Boolean = joinRoomInfo.role == 1 || joinRoomInfo.role == 2

    // ---- users and seats ----

    /** Opens the card of a user: the room's cached info first, else room/getUserInfoInRoom. */
    fun showUserCard(user: RoomUserInfoBase) {
        // A user without a code is looked up as 0.
        val userCode = user.userCode ?: 0
        // the card's seat actions (RoomUserCardAction) take the seat number, -1 off the seats
        val seatSeq = ChatRoomCenter.instance.getOnLineUserSeat(user)?.seatSeq ?: -1
        viewModel.showUserInfo(null, seatSeq, userCode)
    }

    private fun showUserCardDialog(user: RoomUserInfoBase, seatSeq: Int) {
        val relation = ChatRoomCenter.instance.getRoomUserRelation(user.userCode ?: 0)
        RoomUserCardDialog(this, user, relation).apply {
            userCardAction = RoomUserCardAction(user, seatSeq, this@ChatroomActivity)
            seatAction = ChatroomSeatAction()
            chatroomCallback = ChatroomCallback(this@ChatroomActivity, 2)
        }.show()
        // Without a cached relation the card opens at once and the room's user info is requested
        // afterwards. Nothing here reads that request's result.
        if (relation == null) {
            ChatRoomCenter.instance.roomApi.getUserInfoInRoom(user.userCode ?: 0)
        }
    }

    /**
     * A tap on a seat: the user on it gets the card; an empty seat is taken, or, for the host and
     * managers, offers take/change, invite, lock and mute (handled by DispatchLambda 9).
     */
    fun onSeatClick(position: Int) {
        // A position outside the seat list, or a room without seats, does nothing.
        val seat = joinRoomInfo.seats?.getOrNull(position) ?: return
        // An occupied seat is itself the user whose card opens.
        if (!seat.isEmptySeat()) {
            showUserCard(seat)
            return
        }
        val onMic = ChatRoomCenter.instance.isOnMic()
        // Ordinary users get no menu: a free seat is taken directly, and a locked one only shows a
        // toast.
        if (!isManager()) {
            if (seat.locked == true) showToast(R.string.seat_disable) else takeSeat(seat, true)
            return
        }
        // For example, a manager on a seat who taps an unlocked, unmuted seat gets SEAT_CHANGE,
        // INVITE, SEAT_LOCK and MIC_OFF. A locked seat offers only SEAT_UNLOCK and the mic item.
        val items = arrayListOf<DialogItem>()
        if (seat.locked != true) {
            items.add(DialogItem(if (onMic) RoomUserCardType.SEAT_CHANGE else RoomUserCardType.SEAT_ON))
            items.add(DialogItem(RoomUserCardType.INVITE))
        }
        // The lock item and the mic item each offer the opposite of the seat's current state.
        items.add(DialogItem(if (seat.locked == true) RoomUserCardType.SEAT_UNLOCK else RoomUserCardType.SEAT_LOCK))
        items.add(DialogItem(if (seat.muted == true) RoomUserCardType.MIC_ON else RoomUserCardType.MIC_OFF))
        MultiTypeDialog(this, items, null).apply {
            lazyHolder = DispatchLambda(9, this@ChatroomActivity, seat)
        }.show()
    }

    /**
     * Invites to a seat: with a user, that user to seat number seatIndex (or the first free one);
     * without, lets the host pick the user for seat number seatIndex in the online list.
     */
    fun showSeatPicker(seatIndex: Int, user: RoomUserInfoBase?) {
        // Without a user the online list opens in single-pick mode. The seat number travels to
        // RoomUserCmdFunction in an IntRef.
        if (user == null) {
            val seatSeq = Ref.IntRef().also { it.element = seatIndex }
            MyRelationListDialog().apply {
                activity = this@ChatroomActivity
                roomCode = joinRoomInfo.roomCode
                selectOne = true
                relationBean = RoomUserCmdFunction(seatSeq, 0)
            }.show(supportFragmentManager, null)
            return
        }
        val seats = joinRoomInfo.seats ?: return
        // The requested seat is used only if enableSeat accepts it. Otherwise the first seat it
        // accepts is used, and a toast shows if there is none.
        val seat = ChatRoomCenter.instance.getSeatInfoBySeatSeq(seatIndex)?.takeIf { it.enableSeat() }
            ?: seats.firstOrNull { it.enableSeat() }
        if (seat == null) {
            showToast(R.string.seat_disable)
            return
        }
        // The command carries the chosen seat's number, the current user as sender and the invited
        // user's code. The second field is 0 here.
        ChatRoomCenter.instance.sendSimpleAction(
            RoomCmd(CmdType.INVITE_SEAT, 0, seat.seatSeq ?: 0, UserDataCenter.currentUserCode(), user.userCode ?: 0)
        )
    }

    /**
     * Takes the given seat (isTake), changing seats when already on one, or leaves one's own.
     * Needs the microphone; then RecordAudioPermissionTask asks the server and updates the room.
     */
    fun takeSeat(seat: ChatRoomSeatInfo, isTake: Boolean) {
        // A seat without a number is ignored.
        val seatSeq = seat.seatSeq ?: return
        // The last flag is true only when taking a seat while already on one, which is a seat
        // change. Leaving (isTake false) passes false for both flags.
        PermissionUtils.requestPermissions(
            RecordAudioPermissionTask(viewModel, seatSeq, isTake, isTake && ChatRoomCenter.instance.isOnMic()),
            rxPermissions.value,
            viewModel.roomApi.rxErrorHandler,
            Manifest.permission.RECORD_AUDIO
        )
    }

    private fun sendMicState() {
        val center = ChatRoomCenter.instance
        val seat = center.getMySeatInfo() ?: return
        // The command sends 1 when the mic is now muted and 0 when live, for the user's own seat,
        // with the user as both sender and target. If the user is off a seat nothing is sent.
        center.sendSimpleAction(
            RoomCmd(CmdType.MUTE_SEAT_SELF, if (center.isMicMute()) 1 else 0, seat.seatSeq ?: 0, UserDataCenter.currentUserCode(), UserDataCenter.currentUserCode())
        )
    }

    /** Off the seat, or muted: background music stops. */
    fun onLeaveSeatMusic() {
        val center = ChatRoomCenter.instance
        // Music stops when the user has no seat or their own seat is muted. A user on a live seat
        // keeps it playing.
        if (!center.isOnMic() || center.getMySeatInfo()?.muted == true) {
            BackgroundMusicManager.getInstance().stop()
        }
    }

    /**
     * A null user does nothing. The list stays unique by userCode, so a repeated join or a leave
     * of an unlisted user changes only the count refresh.
     */
    private fun updateOnlineUser(isJoin: Boolean, userInfo: RoomUserInfoBase?) {
        userInfo ?: return
        val list = ChatRoomCenter.instance.roomIM.onLineUserList
        val adapter = userAdapter.value
        val index = list.indexOfFirst { it.userCode == userInfo.userCode }
        if (isJoin) {
            if (index < 0) {
                list.add(userInfo)
                // The new user is appended, so only the last row is inserted.
                adapter.notifyItemInserted(list.size - 1)
            }
        } else if (index >= 0) {
            list.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
        updateUserCount()
    }

    private fun showOnlineUsers() {
        MyRelationListDialog().apply {
            activity = this@ChatroomActivity
            roomCode = joinRoomInfo.roomCode
        }.show(supportFragmentManager, null)
    }

    // ---- bottom bar and menu ----

    private fun loadEmojis() {
        viewModel.e(
            commonApi.listEmoji(1).compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ if (it.success) ChatroomCallback(this, 10).invoke(it.data) }, commonApi.onError)
        )
    }

    private fun loadGames() {
        viewModel.e(
            viewModel.roomApi.gameListV2(1).compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ if (it.success) ChatroomCallback(this, 9).invoke(it.data) }, viewModel.roomApi.onError)
        )
    }

    /** Opens a game of the game list in rlWeb. */
    fun showGame(game: GameResp) {
        // A running game is moved to closeGameController before the new controller takes its
        // place.
        gameController?.let { closeGameController = it }
        gameController = GameWebController(this, binding.rlWeb, game, viewModel).also { it.show() }
    }

    private fun followRoom(view: View) {
        val roomCode = joinRoomInfo.roomCode ?: return
        // The request toggles: a followed room is unfollowed, and anything else, null included, is
        // followed.
        val follow = joinRoomInfo.followed != true
        // The star stays unclickable until the request ends, whether it succeeds or fails, so a
        // second tap cannot send a second toggle meanwhile.
        view.isClickable = false
        viewModel.e(
            viewModel.roomApi.followRoomOrUnfollowRoom(roomCode, follow)
                .compose(RxUtils.rxSchedulerIoToMain())
                .doFinally { view.isClickable = true }
                .subscribe({
                    if (it.success) {
                        // Local state changes only on success. Only a follow, not an unfollow,
                        // posts the follow message to the room.
                        joinRoomInfo.followed = follow
                        if (follow) ChatRoomCenter.instance.roomIM.sendFollowRoomMsg()
                        updateRoomInfoViews()
                    }
                }, viewModel.roomApi.onError)
        )
    }

    private fun showMoreMenu() {
        val center = ChatRoomCenter.instance
        val items = arrayListOf<DialogItem>()
        // For example, a role-2 manager on a seat sees the mic effect item, the speaker item,
        // CLEAN_MSG, MINIMALITY, REPORT and LEAVE_ROOM.
        if (center.isOnMic()) {
            items.add(DialogItem(if (center.isMicMute()) RoomMoreType.EFFECT_OFF else RoomMoreType.EFFECT_ON))
        }
        items.add(DialogItem(if (center.isSpeakerMute()) RoomMoreType.SPEAKER_OFF else RoomMoreType.SPEAKER_ON))
        if (isOwner()) {
            items.add(DialogItem(if (joinRoomInfo.hasPwd == true) RoomMoreType.ROOM_UNLOCK else RoomMoreType.ROOM_LOCK))
            items.add(DialogItem(RoomMoreType.SETTING))
        }
        if (isManager()) items.add(DialogItem(RoomMoreType.CLEAN_MSG))
        items.add(DialogItem(RoomMoreType.MINIMALITY))
        if (!isOwner()) items.add(DialogItem(RoomMoreType.REPORT))
        items.add(DialogItem(RoomMoreType.LEAVE_ROOM))
        MultiTypeDialog(this, items, null).apply {
            // The picked item's selValue is cast back to the RoomMoreType it was built from.
            lazyHolder = { item: Any? -> onMoreItem((item as DialogItem).selValue as RoomMoreType) }
        }.show()
    }

    private fun onMoreItem(type: RoomMoreType) {
        val center = ChatRoomCenter.instance
        when (type) {
            // This follows the same order as the mic button: toggle, broadcast the new state, then
            // redraw.
            RoomMoreType.EFFECT_ON, RoomMoreType.EFFECT_OFF -> {
                center.changeMicState()
                sendMicState()
                updateBottomControlViews()
            }
            RoomMoreType.SPEAKER_ON, RoomMoreType.SPEAKER_OFF -> center.changeSpeakerState()
            RoomMoreType.ROOM_LOCK -> askRoomPassword()
            // Unlocking sends an empty password.
            RoomMoreType.ROOM_UNLOCK -> viewModel.setRoomPassword(binding.ivLock, "")
            RoomMoreType.SETTING -> CreateChatRoomActivity.open(this, joinRoomInfo)
            // Only the sender is filled in; the other numeric fields are 0.
            RoomMoreType.CLEAN_MSG -> center.sendSimpleAction(
                RoomCmd(CmdType.CLEAN_MSG, 0, 0, UserDataCenter.currentUserCode(), 0)
            )
            RoomMoreType.MINIMALITY -> minimize()
            RoomMoreType.LEAVE_ROOM -> exitRoom()
            RoomMoreType.REPORT -> ReportHelper.startReport(this, joinRoomInfo.roomCode, ReportType.ROOM.type)
        }
    }

    private fun askRoomPassword() {
        PasswordDialog(this, 5).apply {
            onInput = { password: String -> viewModel.setRoomPassword(binding.ivLock, password) }
        }.show()
    }

    // ---- leaving ----

    /** Back: the room goes on in the float window when overlays are allowed, else leave is asked. */
    fun handleBackPress() {
        // With the input open, back only closes the input. Otherwise the page minimizes rather
        // than leaving the room.
        if (inputViewHelper.isShowing()) {
            inputViewHelper.hide()
            return
        }
        minimize()
    }

    private fun minimize() {
        // Before Android M no overlay permission is checked. From M on without it, the page stays
        // open and ChatroomCallback kind 1 is invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // the settings screen answers in onActivityResult (REQUEST_OVERLAY)
            ChatroomCallback(this, 1).invoke(true)
            return
        }
        // The room is not exited; only this page closes after the float window is tried.
        FloatWindowManager.getInstance().tryShowFloatWindow(applicationContext)
        finish()
    }

    /** Leaves the room: the server, IM and RTC (ChatRoomCenter.exit), then this page. */
    fun exitRoom() {
        // Only a room that is still joined is exited, and the page finishes in both cases.
        if (UserDataCenter.onRoom) ChatRoomCenter.instance.exit()
        finish()
    }

    /** Closes the page of a room that was already released elsewhere. */
    fun closeRoom() {
        // The page detaches only if it is still the callback, so a newer page's registration stays
        // in place.
        if (ChatRoomCenter.instance.pageCallback === this) ChatRoomCenter.instance.pageCallback = null
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBackPress()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The page minimizes only when the permission was granted on that screen. Otherwise it
        // stays open.
        if (requestCode == REQUEST_OVERLAY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            minimize()
        }
    }

    override fun onDestroy() {
        BackgroundMusicManager.getInstance().removeMusicPlayCallback(musicCallback)
        // Passing null removes every queued post and message, so onMain blocks and the tasks
        // queued before destruction never reach released views.
        roomHandler.removeCallbacksAndMessages(null)
        if (ChatRoomCenter.instance.pageCallback === this) {
            // messages go on into roomIM.roomMessage while the room runs without a page
            ChatRoomCenter.instance.pageCallback = null
        }
        seatController.release()
        releaseThemeVideo()
        // The isInitialized check keeps the gift manager from being built only to be released.
        if (giftAnimManager.isInitialized()) giftAnimManager.value.release()
        super.onDestroy()
    }

    // ---- EventBus ----

    /** Contents posted off the main thread (RoomMsgControl.postMsg). */
    @Subscriber(tag = "message")
    fun onMessageEvent(content: MessageContent) {
        // The content goes through roomHandler because onRoomMessageContent touches views and the
        // post can come from another thread.
        roomHandler.post { onRoomMessageContent(content) }
    }

    @Subscriber(tag = "room_seat_m")
    fun onRoomSeatChange(roomCode: Int) {
        // The posted room code is not read, and any such event rebuilds all seats.
        roomHandler.post { seatController.setupSeats() }
    }

    // ---- IChatRoomPageCallback ----

    private fun onMain(block: () -> Unit) {
        // The block runs at once on the main thread and is posted to roomHandler otherwise.
        // onDestroy drops any that are still queued.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else roomHandler.post(block)
    }

    override fun onMessageClean() {
        onMain {
            // The shared list itself is cleared, not only the adapter's view of it.
            ChatRoomCenter.instance.roomIM.roomMessage.clear()
            messageAdapter.notifyDataSetChanged()
        }
    }

    override fun updateLuckyLotteryPool() {
    }

    /**
     * Incoming history is appended after the messages already in the list, and the view scrolls to
     * the newest one.
     */
    override fun onRoomMessageList(msg: List<ChatMessage>) {
        onMain {
            ChatRoomCenter.instance.roomIM.roomMessage.addAll(msg)
            messageAdapter.notifyDataSetChanged()
            scrollMessagesToEnd()
        }
    }

    override fun onRoomMessageContent(msg: MessageContent) {
        // Text messages with msgType 102 only refresh the online count and add nothing to the list
        // here.
        if (msg is RoomTxtMsg && msg.msgType == 102) {
            updateUserCount()
        } else if (msg is RoomGiftMsg && !msg.isPlayedSmall) {
            // each gift's copy (parseGiftMessage) plays its big animation
            giftAnimManager.value.play(msg)
        } else if (msg is EmojiMessage) {
            // the emoji plays on the sender's seat (SeatAdapter queues it on ivSeatGift)
            val index = ChatRoomCenter.instance.getSeatIndexBySeatSeq(msg.seatSeq)
            // Nothing happens when the sender's seat is not found (index -1) or the seat adapter
            // does not exist yet. An emoji without a URL returns from the whole method.
            val adapter = seatController.adapter
            if (index >= 0 && adapter != null) {
                adapter.enqueueData(index, msg.emojiUrl ?: return)
                adapter.notifyItemChanged(index)
            }
        } else if (msg is RoomMessage) {
            // a level-up in the room shows its card; the on-seat lottery lets those on a seat smash an egg
            msg.msgLevel?.let { UserUpgradeDialog(it, this).show() }
            // The egg dialog opens only for users on a seat. The level-up card shows whenever
            // msgLevel is present.
            if (msg.eggLottery != null && ChatRoomCenter.instance.isOnMic()) EggDialog(this).show()
            // a lucky bag sent in this room joins the room's bags on the float
            if ("roomLuckyBagSendNtf" == msg.action) {
                // If parsing gives null, no bag is added.
                val sent = JsonUtils.fromJson(msg.content, MsgLuckyBag::class.java) as MsgLuckyBag?
                val info = ChatRoomCenter.instance.joinRoomInfoValue
                val bag = sent?.fromObj
                // Only bags sent from this room are added; a bag with fromRoomCode 12 is ignored
                // in room 34. A missing bag list is created with the first bag.
                if (info != null && bag != null && sent.fromRoomCode == info.roomCode) {
                    info.roomLuckyBagInfo = (info.roomLuckyBagInfo ?: ArrayList()).also { it.add(bag) }
                    overlayController.updateLuckyBags(true)
                }
            }
        }
    }

    override fun onRoomMessage(message: ChatMessage) {
        onMain {
            val list = ChatRoomCenter.instance.roomIM.roomMessage
            list.add(message)
            // The whole list is refreshed after each message, and the view then scrolls to the
            // newest one.
            messageAdapter.notifyDataSetChanged()
            scrollMessagesToEnd()
        }
    }

    override fun onMessageDelete(message: ChatMessage) {
        onMain {
            // remove drops the first equal message. An unknown message only causes a refresh.
            ChatRoomCenter.instance.roomIM.roomMessage.remove(message)
            messageAdapter.notifyDataSetChanged()
        }
    }

    /** Off the main thread the change comes back here through MemberChangeTask. */
    override fun onMemberChange(isJoin: Boolean, userInfo: RoomUserInfoBase?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateOnlineUser(isJoin, userInfo)
        } else {
            roomHandler.post(MemberChangeTask(this, isJoin, userInfo))
        }
    }

    override fun onSeatsInfoUpdate(position: Int, seatChange: Boolean) {
        onMain {
            // A layout change rebuilds all seats. Otherwise only the seat at position is redrawn.
            if (seatChange) seatController.setupSeats() else seatController.notifySeatChanged(position)
            updateBottomControlViews()
        }
    }

    /**
     * state is not read; the views are redrawn from the current room info.
     */
    override fun onRoomStateUpdate(state: Int) {
        onMain { updateRoomInfoViews() }
    }

    override fun onKickSeat(position: Int, fromUserCode: Int, isSelf: Boolean) {
        onMain {
            seatController.notifySeatChanged(position)
            updateBottomControlViews()
        }
        // The task is posted only when the affected user is this user, with the sender's code and
        // kind 1. onSeatLock below does the same with kind 3.
        if (isSelf) roomHandler.post(ChatroomUserTask(this, fromUserCode, 1))
    }

    override fun onSeatMute(position: Int, fromUserCode: Int, isSelf: Boolean) {
        onMain {
            seatController.notifySeatChanged(position)
            updateBottomControlViews()
        }
        // Muting one's own seat posts no task. A mute by another user passes the seat's resulting
        // muted state to MuteToggleTask.
        if (isSelf && fromUserCode != UserDataCenter.currentUserCode()) {
            val muted = ChatRoomCenter.instance.getMySeatInfo()?.muted == true
            roomHandler.post(MuteToggleTask(fromUserCode, this, muted))
        }
    }

    override fun onSeatLock(position: Int, fromUserCode: Int, isSelf: Boolean) {
        onMain {
            seatController.notifySeatChanged(position)
            updateBottomControlViews()
        }
        if (isSelf) roomHandler.post(ChatroomUserTask(this, fromUserCode, 3))
    }

    override fun kickOutRoom(fromUserCode: Int) {
        // The page closes without calling exit. fromUserCode is not read.
        roomHandler.post { finish() }
    }

    override fun inviteTakeSeat(fromUserCode: Int, position: Int, ignoreLock: Boolean) {
        // The task's last flag is the inverse of ignoreLock.
        roomHandler.post(SeatHighlightTask(position, this, fromUserCode, !ignoreLock))
    }

    override fun onRomeInfoChange(oldRoomInfo: CreateRoomReq?) {
        onMain {
            updateRoomInfoViews()
            val info = joinRoomInfo
            // Seats are rebuilt only when no old info exists or the seat count, type or game mode
            // changed. A rename, for example, only redraws the room info.
            if (oldRoomInfo == null || oldRoomInfo.seatCount != info.seatCount || oldRoomInfo.type != info.type
                || oldRoomInfo.isOpenGame() != info.isOpenGame()
            ) {
                seatController.setupSeats()
            }
        }
    }

    override fun updateManagerStatus(fromUserCode: Int, isAdd: Boolean) {
        // Only the bottom bar is redrawn; fromUserCode and isAdd are not read.
        onMain { updateBottomControlViews() }
    }

    override fun onRocketUpdate() {
        onMain { overlayController.updateRocketInfo() }
    }

    override fun onPkValueUpdate() {
        onMain {
            // The PK panel is created once, on the first update with PK info, and then opened on
            // every update. The seat controller is notified with -1 as the position.
            if (joinRoomInfo.roomPkInfo != null && pkController == null) pkController = PkPanelHost(this)
            pkController?.open()
            seatController.notifySeatChanged(-1)
        }
    }

    override fun onAudioVolumeIndication(isCurrentRoom: Boolean, userCode: Int, volume: Int) {
        // Only speakers in this room with a volume above 0 cause a post, so silence costs nothing.
        if (isCurrentRoom && volume > 0) {
            roomHandler.post(ChatroomUserTask(userCode, this, true))
        }
    }

    /** The text input over the room: llInput opens it, btSend sends to the room (@ the target). */
    inner class InputViewHelper {
        /**
         * The target is set by setTargetUser and cleared after each send.
         */
        private var targetUser: RoomUserInfoBase? = null

        fun setTargetUser(user: RoomUserInfoBase?) {
            targetUser = user
            val name = user?.nickname
            // A user without a nickname still becomes the target, but no "@" text is prefilled.
            if (!name.isNullOrEmpty()) {
                binding.layoutInput.etContent.setText("@$name ")
                // The cursor is placed after "@name " so that typing continues the message.
                binding.layoutInput.etContent.setSelection(binding.layoutInput.etContent.text.length)
            }
        }

        fun isShowing() = binding.flInput.visibility == View.VISIBLE

        fun show() {
            binding.flInput.visibility = View.VISIBLE
            val editText = binding.layoutInput.etContent
            // showSoftInput opens the keyboard for the focused view, so the field takes focus
            // first.
            editText.requestFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(editText, 0)
        }

        fun hide() {
            val editText = binding.layoutInput.etContent
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(editText.windowToken, 0)
            binding.flInput.visibility = View.GONE
        }

        fun send() {
            // Input that is empty or only whitespace sends nothing and keeps the input open.
            val text = binding.layoutInput.etContent.text?.toString()?.trim().orEmpty()
            if (text.isEmpty()) return
            // the @ prefix stays in the text only while it still names the target
            val target = targetUser?.takeIf { text.contains("@${it.nickname}") }
            // For example, with target "Ann", the text "@Ann hi" goes with Ann as the target. Once
            // "@Ann" is deleted, the text goes without a target.
            ChatRoomCenter.instance.roomIM.sendTextMsg(text, target)
            binding.layoutInput.etContent.setText("")
            // Text and target are reset so the next message starts plain.
            targetUser = null
            hide()
        }
    }
}

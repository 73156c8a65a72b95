/*
 * Turns one kind of room event into actions on the chat room activity: its views, dialogs, seat
 * and PK controllers, and guide steps. ChatroomCallback is built with the activity and a kind, and
 * it acts as an (Any?) -> Unit function. invoke casts the argument to the type that kind expects,
 * so a mismatched argument, or a null one where the cast is non-null, throws. Some branches build
 * new ChatroomCallback instances with other kinds and hand them to dialogs, so one kind's result
 * feeds another: the game picker's choices go to kinds 13 and 14, and MultiTypeDialog's result
 * goes to the else branch. The no-argument invoke leaves one's own seat.
 */
package app.chatroom2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import kotlin.math.ceil

import app.callbacks.WalletActionCallback


import app.chat.ui.ClickActionListener
import app.callback2.ResultCallback
import app.chatroom.ChatRoomInvoker
import app.chatroom.ViewActionCallback
import app.chatroom3.PoolResultCallback
import app.dialog.CountdownDialog
import app.dialog.DialogItem
import app.dialog.GameSelectDialog
import app.dialog.HostTaskDialog
import app.dialog.MultiTypeDialog
import app.dialog.RoomEmojiDialog
import app.dialog.ShareDialog
import qi.ImageLoadCallback
import app.image.ImageLoader
import app.dispatch2.FinallyAction
import app.kingdom.ConsumerAdapter
import app.task.GuideHelper
import app.ui.extension.SeatViewCacheExtension
import app.ui.extension.EmojiItemClickListener
import app.ui.helper.UnitCallback
import app.ui.listener.CallbackWrapper
import density.DensityUtils
import format.NumberFormatUtils

import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.databinding.ItemGmInfoBinding
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.entity.chatroom.RoomRealStatusResp
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.chatroom.UserInfoJoinRoom
import live.dimo.iDimo.entity.common.EmojiBase
import live.dimo.iDimo.entity.common.ShareParams
import live.dimo.iDimo.entity.common.TaskType
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.chatroom.helper.RoomUserCardType
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel
import live.dimo.iDimo.ui.dialog.adapter.EmojiGridViewAdapter

/**
 * 房间页面统一回调
 */
/**
 * 房间页面 展示 用户信息
 */
const val ROOM_VIEW_UPDATE_USER_INFO                    = 0

/**
 * 房间页面 申请悬浮窗权限
 */
const val ROOM_VIEW_PK_RESULT_CALLBACK                  = 1

/**
 * 房间页面 选中用户并打开输入框
 */
const val ROOM_VIEW_SEND_TO_SEAT                        = 2

/**
 * 房间页面 更新 广告位
 */
const val ROOM_VIEW_UPDATE_RAIL_MESSAGE                 = 3

/**
 * 房间页面 按麦序选择麦位
 */
const val ROOM_VIEW_START_COUNT_DOWN                    = 4

/**
 * 房间页面 房间信息更新
 */
const val ROOM_VIEW_UPDATE_ROOM_INFO                    = 5

/**
 * 房间页面 任务操作
 */
const val ROOM_VIEW_INIT_DATA                           = 6

/**
 * 房间页面 上麦任务引导
 */
const val ROOM_VIEW_SHOW_GUIDE_OF_PK_FIRST_RESULT       = 7

/**
 * 房间页面 游戏任务引导
 */
const val ROOM_VIEW_LOAD_GAME_RESULT                    = 8

/**
 * 房间页面 游戏列表
 */
const val ROOM_VIEW_LOAD_GAME_RESULT_CALLBACK           = 9

/**
 * 房间页面 表情列表
 */
const val ROOM_VIEW_COMMON_EMOJI_RESULT_CALLBACK        = 10

/**
 * 房间页面 实时数据
 */
const val ROOM_VIEW_REAL_STATUS_CALLBACK                = 11

/**
 * 房间页面 获取麻袋礼物
 */
const val ROOM_VIEW_GET_SACK_GIFT_CALLBACK              = 12

/**
 * 房间页面 任务弹窗
 */
const val ROOM_VIEW_PK_COMPERE_TASK_CALLBACK            = 13

/**
 * 房间页面 打开游戏
 */
const val ROOM_VIEW_SHOW_GAME_DIALOG                    = 14

/**
 * 房间页面 点击收藏
 */
const val ROOM_VIEW_ON_SEAT_CLICK_CALLBACK              = 15

/**
 * 房间页面回调，按 kind 分发
 */
class ChatroomCallback(private val activity: ChatroomActivity, private val kind: Int) : (Any?) -> Unit {
    /**
     * Casts to generic types such as List<ListAdvResp> check only the outer type at runtime, so a
     * wrong element type fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // kind is fixed at construction, and any value not matched below, including 15, falls to
        // the else branch.
        when (kind) {
            /**
             * 展示用户信息
             */
            ROOM_VIEW_UPDATE_USER_INFO -> {
                (p1 as RoomUserInfoBase).let {
                    // The cast is non-null, so a null argument throws before the card is shown.
                    activity.showUserCard(it)
                }
            }
            /**
             * 申请悬浮窗权限
             */
            ROOM_VIEW_PK_RESULT_CALLBACK -> {
                (p1 as Boolean).also {
                    // The overlay-permission settings screen exists only from API 23, so on older
                    // devices, or when the argument is false, nothing happens.
                    if (it && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                            // The package: URI opens the settings screen at this app's own entry,
                            // not at the full list.
                            data = Uri.parse("package:" + activity.packageName)
                        }
                        // The result of the settings screen comes back to the activity under
                        // request code 1024.
                        activity.startActivityForResult(intent, 1024)
                    }
                }
            }
            /**
             * 选中用户并打开输入框
             */
            ROOM_VIEW_SEND_TO_SEAT -> {
                (p1 as RoomUserInfoBase).let {
                    // The target is set before the click, so the input the click opens is already
                    // addressed to this user.
                    activity.inputViewHelper.setTargetUser(it)
                    // 调用聊天输入弹出
                    activity.binding.llBottomControl.llInput.performClick()
                    // Posts HomeGmAdapter of kind 9 to the room handler so it runs 500 ms after
                    // the input is opened.
                    activity.roomHandler.postDelayed(HomeGmAdapter(activity, 9), 500L)
                }
            }
            /**
             * 更新广告位
             */
            ROOM_VIEW_UPDATE_RAIL_MESSAGE -> {
                (p1 as List<ListAdvResp>?).apply {
                    // Both banners are hidden first, so a null or empty list leaves both hidden
                    // and a one-item list leaves svBanner1 hidden.
                    val binding = activity.binding
                    binding.svBanner0.visibility = View.GONE
                    binding.svBanner1.visibility = View.GONE
                    this?.let {
                        if (it.isNotEmpty()) {
                            // One listener instance is shared by both banners; each banner carries
                            // its own ad as its tag.
                            val clickListener = ClickActionListener(11)
                            it.forEachIndexed { index, advResp ->
                                val simpleDraweeView: SimpleDraweeView? = when (index) {
                                    0 -> binding.svBanner0
                                    1 -> binding.svBanner1
                                    else -> null
                                }
                                simpleDraweeView?.also { sdv ->
                                    sdv.visibility = View.VISIBLE
                                    sdv.tag = advResp
                                    sdv.setOnClickListener(clickListener)
                                    ImageLoader.load(sdv, advResp.imageUrl.orEmpty())
                                    // A lucky-lottery ad gets a 62 dp square banner and an overlay
                                    // view placed over its bottom edge.
                                    if ("GAME_LUCKY_LOTTERY" == advResp.type) {
                                        // 幸运转盘 添加遮罩
                                        val width = DensityUtils.dp2px(activity, 62.0f)
                                        sdv.layoutParams.width = width
                                        sdv.layoutParams.height = width
                                        val view = ItemGmInfoBinding.inflate(activity.layoutInflater).root
                                        // The overlay takes the banner's width and is pinned to
                                        // its start, end and bottom.
                                        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                            this.width = width
                                            addRule(RelativeLayout.ALIGN_START, sdv.id)
                                            addRule(RelativeLayout.ALIGN_END, sdv.id)
                                            addRule(RelativeLayout.ALIGN_BOTTOM, sdv.id)
                                        }
                                        view.layoutParams = layoutParams
                                        // The overlay is inserted right after the banner in
                                        // slideRoot, so it draws on top of it.
                                        val index1 = binding.slideRoot.indexOfChild(sdv) + 1
                                        binding.slideRoot.addView(view, index1)
                                        // The same callback runs either at once, when pool data
                                        // already exists, or after the pool request ends.
                                        val roomViewStartCountDownCallback = UnitCallback(activity, 11)
                                        if (activity.getJoinRoomInfo().luckyLotteryPool == null) {
                                            // 先拉取奖池数据，结束后再回调
                                            val viewModel = activity.viewModel
                                            val callBack = CallbackWrapper(roomViewStartCountDownCallback, 21)
                                            val observable = viewModel.getApi().luckyLotteryPool()
                                                .compose(RxUtils.rxSchedulerIoToMain())
                                                .doFinally(FinallyAction(callBack, 17))
                                            val onResult = PoolResultCallback(viewModel, 10)
                                            // The subscription is registered with the view model's
                                            // addDisposable. Results go to PoolResultCallback and
                                            // errors to the api's onError.
                                            viewModel.addDisposable(observable.subscribe(ConsumerAdapter(0, onResult), viewModel.getApi().onError))
                                        } else {
                                            roomViewStartCountDownCallback.invoke()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            /**
             * 按麦序选择麦位
             */
            ROOM_VIEW_START_COUNT_DOWN -> {
                (p1 as Int?).apply {
                    // A null seat sequence does nothing. Otherwise the sequence is turned into a
                    // seat index before selecting, and then the bottom controls are refreshed.
                    this?.let { seatSeq ->
                        ChatRoomInvoker.selectSeat(activity, ChatRoomCenter.instance.getSeatIndexBySeatSeq(seatSeq))
                        activity.updateBottomControlViews()
                    }
                }
            }
            /**
             * 房间信息更新
             */
            ROOM_VIEW_UPDATE_ROOM_INFO -> {
                (p1 as Boolean?).also {
                    // The Boolean argument is ignored; any call, even with null, refreshes the
                    // room info views.
                    activity.updateRoomInfoViews()
                }
            }
            /**
             * 任务操作
             */
            ROOM_VIEW_INIT_DATA -> {
                (p1 as HashMap<Int?, RoomUserInfoBase?>?).also {
                    // Every entry in the map acts. Key 3 opens a MultiTypeDialog, key 2 a share
                    // dialog and key 4 the PK controller; other keys are ignored. HashMap
                    // iteration order decides which comes first.
                    it?.entries?.forEach { entry ->
                        when (entry.key) {
                            3 -> {
                                entry.value?.let { hashMap ->
                                    MultiTypeDialog(activity, hashMap).apply {
                                        // The dialog's result goes through kind 15, which reaches
                                        // the else branch and clicks the collect button on true.
                                        lazyHolder = ChatroomCallback(this@ChatroomCallback.activity, ROOM_VIEW_ON_SEAT_CLICK_CALLBACK)
                                    }.show()
                                }
                            }
                            2 -> {
                                entry.value?.let { hashMap ->
                                    ShareDialog().apply {
                                        activity = this@ChatroomCallback.activity
                                        // A null room code is shared as 0.
                                        val roomCode: Int = this@ChatroomCallback.activity.getJoinRoomInfo().roomCode ?: 0
                                        // The share carries 1, the room code, this user's avatar
                                        // and the room name.
                                        params = ShareParams(1, roomCode, hashMap.avatar.orEmpty(), this@ChatroomCallback.activity.getJoinRoomInfo().name.orEmpty())
                                    }.show(activity.supportFragmentManager, null)
                                }
                            }
                            4 -> {
                                // Key 4 ignores its value; a null pkController does nothing.
                                activity.pkController?.open()
                            }
                        }
                    }
                }
            }
            /**
             * 上麦任务引导
             */
            ROOM_VIEW_SHOW_GUIDE_OF_PK_FIRST_RESULT -> {
                (p1 as Boolean?).also {
                    // Only an explicit false for the TAKE_SEAT pop status counts, so a null map or
                    // a missing key skips the countdown. The countdown also needs a current guide
                    // task.
                    if (TaskService.instance.taskPopStatus?.get(TaskType.TAKE_SEAT.taskId.toString()) == false) {
                        GuideHelper.currentTask()?.let {
                            (activity.viewModel as ChatroomViewModel).startCountdown(0L)
                        }
                    }
                    var itemView: View? = null
                    activity.getSeatController().also { seatController ->
                        if ((seatController.getRoomInfo().type ?: 4) < 4 && !seatController.getRoomInfo().hasGame()) {
                            itemView = seatController.seatAdapter?.getViewByPosition(if (seatController.getRoomInfo().type == 3) 0 else 1, 2131296879)
                        }
                    }
                    itemView?.let {
                        GuideHelper.showGuide(it, activity, TaskType.TAKE_SEAT, UnitCallback(activity, 13))
                    }
                    // The argument must be non-null here. When it is true and the user is not on
                    // mic, a seat request is sent with 0 and -1.
                    if (it!! && !ChatRoomCenter.instance.isOnMic()) {
                        ChatRoomInvoker.requestSeat(activity, 0, -1)
                    }
                }
            }
            /**
             * 游戏任务引导
             */
            ROOM_VIEW_LOAD_GAME_RESULT -> {
                (p1 as Boolean?).also {
                    GuideHelper.currentTask()?.let { taskType ->
                        val ivGames = activity.binding.llBottomControl.ivGames
                        // The tag of ivGames acts as a once-only flag: the first call sets it to
                        // true, and later calls skip the load and the guide.
                        if (ivGames.tag == null) {
                            ivGames.tag = true
                            activity.viewModel.loadUserBaseInfo(ivGames, UserDataCenter.getAppUserInfo()?.userCode)
                            GuideHelper.showGuide(ivGames, activity, taskType, ViewActionCallback(2, ivGames, activity))
                        }
                    }
                }
            }
            /**
             * 游戏列表
             */
            ROOM_VIEW_LOAD_GAME_RESULT_CALLBACK -> {
                (p1 as List<List<GameResp>>?).also {
                    it?.let { list ->
                        val gameId = activity.binding.llBottomControl.ivGames.getTag(R.id.tag_jump_id)
                        if (gameId is Int) {
                            list.forEach { lst ->
                                lst.forEach { game ->
                                    if (game.id == gameId) {
                                        activity.binding.llBottomControl.ivGames.setTag(R.id.tag_jump_id, null)
                                        activity.showGame(game)
                                        return
                                    }
                                }
                            }
                        }
                        // With no matching saved id, the picker opens with the room's
                        // getRealGameId() value and the full grouped list.
                        val index = activity.getJoinRoomInfo().getRealGameId()
                        GameSelectDialog(activity, index, list).apply {
                            // The PK entry (a Boolean) goes to kind 13. A picked game (a GameResp)
                            // goes to kind 14.
                            onCancel = ChatroomCallback(this@ChatroomCallback.activity, ROOM_VIEW_PK_COMPERE_TASK_CALLBACK)
                            onConfirm = ChatroomCallback(this@ChatroomCallback.activity, ROOM_VIEW_SHOW_GAME_DIALOG)
                        }.show()
                    }
                }
            }
            /**
             * 表情列表
             */
            ROOM_VIEW_COMMON_EMOJI_RESULT_CALLBACK -> {
                (p1 as List<EmojiBase>?).also {
                    it?.let { data ->
                        val commonEmojiDialog = RoomEmojiDialog(activity).apply {
                            // The dialog is shown first, and its pages and titles are filled in
                            // below.
                            show()
                        }
                        commonEmojiDialog.groupEmojiList = data
                        // 表情路径
                        val emojiPathList: ArrayList<String> = arrayListOf()
                        // groupIndex counts groups and pageIndex counts pages across all groups.
                        // With pageLimit 8, a group of 10 emojis gives pages 0 and 1 for group 0,
                        // and a next group of 8 gives page 2 for group 1.
                        var groupIndex = 0
                        var pageIndex = 0
                        data.forEach { base ->
                            emojiPathList.add(base.file)
                            // Sorting by seq makes each page's slice follow seq order.
                            val list = base.emojis.sortedBy { it.seq }
                            commonEmojiDialog.run {
                                // 页数
                                val pageIndexTotal = ceil(list.size * 1.0 / pageLimit).toInt()
                                for (page in 0 until pageIndexTotal) {
                                    // 每一页数据的 index
                                    positionToGroupLazy.value[pageIndex++] = groupIndex
                                    val grid = adapterLazy.value.inflate(R.layout.item_room_emoji, binding.viewPager, false) as GridView
                                    val adapter = EmojiGridViewAdapter(hostActivity, list, pageLimit, page).apply {
                                        // pageIndex has already been incremented, so 1 marks the
                                        // first page of all; only that page loads its data at
                                        // once.
                                        if (pageIndex == 1) {
                                            loadPageData = true
                                        }
                                    }
                                    grid.adapter = adapter
                                    grid.onItemClickListener = EmojiItemClickListener(adapter, commonEmojiDialog, 1)
                                    // The grids are collected in pendingItems and reach the pager
                                    // when its adapter is notified further down.
                                    pendingItems.add(grid)
                                }
                            }
                            // 每一组表情的 index
                            groupIndex += 1
                        }
                        // One title file is added per group, in group order, so title i matches
                        // group i.
                        commonEmojiDialog.getHelper().files.addAll(emojiPathList)
                        commonEmojiDialog.binding.rcyTitle.run {
                            // The view cache and the pool for view type 0 are sized to the title
                            // count, and prefetch is off, so each title view can be kept instead
                            // of rebound.
                            setItemViewCacheSize(commonEmojiDialog.getHelper().files.size)
                            val pool = RecyclerView.RecycledViewPool()
                            pool.setMaxRecycledViews(0, commonEmojiDialog.getHelper().files.size)
                            setRecycledViewPool(pool)
                            setViewCacheExtension(SeatViewCacheExtension(commonEmojiDialog, 2))
                            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                                isItemPrefetchEnabled = false
                            }
                            adapter = commonEmojiDialog.getHelper()
                        }
                        commonEmojiDialog.getHelper().apply {
                            selected = 0
                            listener = ImageLoadCallback(commonEmojiDialog, 12)
                            // The refresh range covers one extra item when the helper has a
                            // header.
                            notifyItemRangeChanged(0, files.size + if (hasHeader()) 1 else 0)
                        }
                        commonEmojiDialog.pagerAdapterLazy.value.notifyDataSetChanged()
                        // The pager returns to its first page without animation.
                        commonEmojiDialog.binding.viewPager.setCurrentItem(0, false)
                        commonEmojiDialog.pageListener = ResultCallback(16)
                    }
                }
            }
            /**
             * 实时数据
             */
            ROOM_VIEW_REAL_STATUS_CALLBACK -> {
                (p1 as RoomRealStatusResp?).also {
                    it?.let { data ->
                        data.onlineUserCount?.let { count ->
                            val userCount = ChatRoomCenter.instance.roomIM
                            // A null onlineUserCount keeps the stored count, but updateUserCount
                            // still runs.
                            userCount.roomUserCount.set(count.toInt())
                        }
                        // 更新房间人数等信息
                        activity.updateUserCount()
                    }
                }
            }
            /**
             * 麻袋
             */
            ROOM_VIEW_GET_SACK_GIFT_CALLBACK -> {
                (p1 as UserInfoJoinRoom?).also {
                    it?.let { data ->
                        if (data.sackGiftImage.isNullOrEmpty()) return@also
                        data.sackGiftImage?.let { url ->
                            val svSendGift = activity.binding.llBottomControl.svSendGift
                            // 加载图片
                            ImageLoader.load(svSendGift, url)
                            // The image animates for 500 ms, and HomeGmAdapter of kind 8 is posted
                            // to run 3000 ms later.
                            NumberFormatUtils.startAnimation(500L, svSendGift)
                            activity.roomHandler.postDelayed(HomeGmAdapter(activity, 8), 3000L)
                        }
                    }
                }
            }
            /**
             * 任务弹窗
             */
            ROOM_VIEW_PK_COMPERE_TASK_CALLBACK -> {
                (p1 as Boolean).also {
                    // True opens a CountdownDialog that reports to WalletActionCallback kind 1.
                    // False opens a HostTaskDialog that reports to HostTaskCallback kind 2. A null
                    // argument makes the cast throw.
                    if (it) {
                        CountdownDialog(activity).apply {
                            callback = WalletActionCallback(this@ChatroomCallback.activity, 1)
                        }.show()
                    } else {
                        HostTaskDialog(activity, 1).apply {
                            listener = HostTaskCallback(this@ChatroomCallback.activity, 2)
                        }.show()
                    }
                }
            }
            /**
             * 打开游戏
             */
            ROOM_VIEW_SHOW_GAME_DIALOG -> {
                (p1 as GameResp).let { data ->
                    activity.showGame(data)
                }
            }
            /**
             * 点击收藏
             */
            else -> {
                (p1 as Boolean).also {
                    // A true argument clicks ivCollect, which reuses that button's own click
                    // handling.
                    if (it) {
                        activity.binding.ivCollect.performClick()
                    }
                }
            }
        }
    }

    /**
     * The own-seat card's button (no argument): leaves one's own seat, as the card's SEAT_OFF does
     * for oneself.
     */
    operator fun invoke() {
        // Returns at once when the user holds no seat.
        val seat = ChatRoomCenter.instance.getMySeatInfo() ?: return
        // A null seatSeq is passed as -1.
        RoomUserCardAction(seat, seat.seatSeq ?: -1, activity).invoke(DialogItem(RoomUserCardType.SEAT_OFF))
    }
}

/*
 * Routes one callback argument to one of many small handlers, chosen by the integer kind. Each
 * handler casts the stored target and the argument p to the types it expects, so a mismatched
 * pairing makes the cast throw. Many branches unwrap a BaseResponseWrapper: on success they push
 * its data into a view model's live data, and on failure they show the error message as a toast.
 * Other branches update dialog views, drive per-tick countdowns, filter typing notifications,
 * interpret touch events or post bus events. Every branch returns Unit except kinds 4, 8, 22 and
 * 27, which return what their delegate or expression yields.
 */
package app.callback4

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PkSeatAdapter
import app.callbacks.AssetRefreshCallback
import app.chat.ui.ClickActionListener
import app.chatroom3.FloatOverlayController
import app.chatroom3.GameFloatWindow
import app.circles.ItemSorter
import app.counter.LongAccumulator
import app.dialog.CpConfirmDialog
import app.dialog.DataSelectDialog
import app.dialog.GameSelectDialog
import app.dialog.LayoutHost
import app.dialog.ListSelectDialog
import app.dialog.MultiTypeDialog
import app.dialog.MyRelationListDialog2
import app.dialog.RocketInfoDialog
import app.dialog.RoomEmojiDialog
import app.dialog.RoomMusicDialog2
import app.dialog.UserDetailDialog
import app.dialog.UserUpgradeDialog
import app.dialog.WebViewDialog
import json.JsonUtils
import app.image.ImageLoader
import homepage.MainHomePageFragment
import io.rong.imkit.model.TypingInfo
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.live.agora.BackgroundMusicManager
import live.dimo.iDimo.app.live.cmd.RoomCmd
import live.dimo.iDimo.app.service.TaskService
import live.dimo.iDimo.app.socket.PrintLog
import live.dimo.iDimo.common.isRtl
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.entity.chatroom.GmLuckyLottery
import live.dimo.iDimo.entity.chatroom.RoomLuckyBagInfo
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.entity.home.ListAdvResp
import live.dimo.iDimo.entity.user.AppUserInfoFriendly
import live.dimo.iDimo.im.message.user.UserShareMsg
import live.dimo.iDimo.ui.chatroom.vm.GmLuckyViewModel
import live.dimo.iDimo.ui.circles.vm.PublishNewsViewModel
import live.dimo.iDimo.ui.circles.vm.UserDetailViewModel
import live.dimo.iDimo.ui.me.vm.MainMeViewModel
import live.dimo.iDimo.ui.me.vm.MyWalletViewModel
import live.dimo.iDimo.ui.me.vm.SettingViewModel
import live.dimo.iDimo.ui.message.ChatActivity
import live.dimo.iDimo.ui.message.vm.GreetListViewModel
import org.simple.eventbus.EventBus
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import ui.UserShareSender

/**
 * One-argument callback that runs on [target]; [kind] selects which callback it is.
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind, and the expected type of p differs per branch. Any kind value not
     * listed, such as 7 or a negative number, runs the final else branch.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // On success the unwrapped data replaces MainMeViewModel's info live data. On failure
            // the live data is left untouched and only the server's error text is shown.
            0 -> {
                val result = p as BaseResponseWrapper<*>
                if (result.success) {
                    (target as MainMeViewModel).infoLiveData.value = result.data
                } else {
                    showToast(result.errorMessage)
                }
                Unit
            }
            // The asset refresh callback is invoked with true only on success, so a failed request
            // triggers no refresh.
            1 -> {
                val result = p as BaseResponseWrapper<*>
                if (result.success) {
                    (target as AssetRefreshCallback).invoke(true)
                } else {
                    showToast(result.errorMessage)
                }
                Unit
            }
            // Same success and failure split as kind 0, but the data goes into the wallet live
            // data.
            2 -> {
                val result = p as BaseResponseWrapper<*>
                if (result.success) {
                    (target as MyWalletViewModel).walletLiveData.value = result.data
                } else {
                    showToast(result.errorMessage)
                }
                Unit
            }
            // Writes into the value nested inside displayText's value, and p must be a non-null
            // String.
            3 -> {
                (target as SettingViewModel).displayText.value.value = p as String
                Unit
            }
            // Delegates prize storage to TaskService and returns its result rather than Unit.
            4 -> TaskService.storePrizeData(target as TaskService, p as BaseResponseWrapper<*>)
            // One tick of the PK seat countdowns: each map entry maps a seat position to the ticks
            // left, and every call decrements all entries by one.
            5 -> {
                val adapter = target as PkSeatAdapter
                val map = adapter.countdownMap
                if (map != null) {
                    // An empty map ends the tick at once, and a null map falls through to return
                    // Unit.
                    if (map.isEmpty()) {
                        return Unit
                    }
                    for (entry in map.entries) {
                        var remaining = entry.value - 1
                        val resetCount = adapter.resetCount
                        var visibility = View.INVISIBLE
                        // A count that reaches zero restarts from resetCount in the same tick.
                        // With resetCount 10, an entry at 1 drops to 0 and is stored as 10.
                        if (remaining <= 0) {
                            remaining = resetCount.value
                            // The background is swapped only when showEffect is on. Seat types 5
                            // and 6 get their own drawables, and every other type, including 4,
                            // keeps the first id.
                            if (adapter.showEffect) {
                                val type = adapter.seatInfo().type
                                var resId = 2131231934
                                if (type != 4) {
                                    if (type == 5) {
                                        resId = 2131231933
                                    } else if (type == 6) {
                                        resId = 2131231935
                                    }
                                }
                                adapter.setSeatBackground(entry.key, resId)
                                // Only the changed position is rebound, so other seats keep their
                                // current bindings.
                                adapter.notifyItemChanged(entry.key)
                            }
                        }
                        // Writes the new count back into the map in place during iteration; no
                        // keys are added or removed here.
                        entry.setValue(remaining)
                        // Only seat type 5 drives the per-seat view visibility below.
                        if (adapter.seatInfo().type != 5) {
                            continue
                        }
                        // seatViews is indexed by the map key, so every key must be a valid index
                        // into that list.
                        val seatViews = adapter.seatViews
                        if (seatViews.value.isNotEmpty()) {
                            val view = seatViews.value[entry.key]
                            // seat views only show during the last four ticks of a cycle
                            if (remaining < resetCount.value - 4) {
                                // With resetCount 10, a view is visible while remaining is 5 or
                                // less and invisible for 6 through 10.
                                visibility = View.VISIBLE
                            }
                            view.visibility = visibility
                        }
                    }
                }
                Unit
            }
            // Proceeds only when the typing notification's conversation type name and target id
            // both match the activity's chatParams. A null p or null chatParams does nothing.
            6 -> {
                val chatController = p as TypingInfo?
                if (chatController != null) {
                    val chatinfo = (target as ChatActivity).chatParams
                    if (chatinfo != null && chatController.conversationType.name == chatinfo.conversationType && chatController.targetId == chatinfo.targetId) {
                        val chat = chatController.typingList
                        if (chat != null && chat.isNotEmpty()) {
                            val top = chat[chat.size - 1].type
                            top == TypingInfo.TypingUserInfo.Type.voice
                        }
                    }
                }
                Unit
            }
            // Forwards the dialog and the boolean to PrintLog.onResult and returns its result.
            8 -> PrintLog.onResult(target as DataSelectDialog, p as Boolean)
            // Only true fires onItemSelected with index 0, and a null listener is skipped.
            9 -> {
                if (p as Boolean) {
                    (target as GameFloatWindow).onItemSelected?.invoke(0)
                }
                Unit
            }
            // Refreshes each lucky-bag countdown in the float overlay, but only while the host
            // activity is neither finishing nor destroyed.
            10 -> {
                val controller = target as FloatOverlayController
                if (!controller.activity.isFinishing && !controller.activity.isDestroyed) {
                    val floatViews = controller.floatViews
                    // With no float views the overlay is hidden. When views exist, the loop
                    // returns before setVisible(false) is reached.
                    if (floatViews != null && floatViews.isNotEmpty()) {
                        val iterator = controller.floatViews?.iterator()
                        while (iterator != null && iterator.hasNext()) {
                            val itemBinding = iterator.next()
                            val tag = itemBinding.tvTime.tag
                            // A view whose time tag is not a RoomLuckyBagInfo ends the whole pass,
                            // so later views are not refreshed on this tick.
                            if (tag !is RoomLuckyBagInfo) {
                                return Unit
                            }
                            val now = Instant.now()
                            val drawInstant: Instant
                            // A bag without a drawTime gets one 299 seconds from now. It is stored
                            // back on the tag so later ticks count toward the same instant.
                            if (tag.drawTime != null) {
                                drawInstant = Instant.ofEpochSecond(tag.drawTime ?: 0L)
                            } else {
                                drawInstant = now.plusSeconds(299L)
                                tag.drawTime = drawInstant.epochSecond
                            }
                            // ChronoUnit.between truncates toward zero, so with 90.5 seconds left
                            // this gives 0 hours, 1 minute and 90 seconds.
                            val hours = ChronoUnit.HOURS.between(now, drawInstant)
                            val minutes = ChronoUnit.MINUTES.between(now, drawInstant)
                            val seconds = ChronoUnit.SECONDS.between(now, drawInstant)
                            if (hours <= 0L && minutes <= 0L && seconds <= 0L) {
                                // the lucky bag has expired: drop it from the room and from the overlay
                                val joinRoomInfo = ChatRoomCenter.getInstance().joinRoomInfoValue
                                // Only the first room bag with a matching luckyBagId is removed.
                                // The view is detached, and the binding is dropped through the
                                // iterator, which avoids a ConcurrentModificationException on
                                // floatViews.
                                val bagIterator = joinRoomInfo?.roomLuckyBagInfo?.iterator()
                                while (bagIterator != null && bagIterator.hasNext()) {
                                    if (tag.luckyBagId == bagIterator.next().luckyBagId) {
                                        bagIterator.remove()
                                        break
                                    }
                                }
                                controller.container?.removeView(itemBinding.root)
                                iterator.remove()
                                continue
                            }
                            itemBinding.tvTime.visibility = View.VISIBLE
                            val formatter = controller.timeFormatter
                            // Hours are not shown, and minutes and seconds are each reduced modulo
                            // 60. With 125 seconds left, the formatter receives 2 and 5, and the
                            // two results are joined by a colon.
                            val minuteText = formatter.value.invoke(minutes % 60)
                            val secondText = formatter.value.invoke(seconds % 60 % 60)
                            itemBinding.tvTime.text = "$minuteText:$secondText"
                        }
                        return Unit
                    }
                    controller.setVisible(false)
                }
                Unit
            }
            // On success the lottery result goes to the view model. If the local user is in a
            // room, the room's luckyLotteryPool gets the new totalAmt and ts, is serialized to
            // JSON and is sent as a RoomCmd with value 304 and the user's code, or 0 without user
            // info.
            11 -> {
                val result = p as BaseResponseWrapper<GmLuckyLottery>
                if (result.success) {
                    (target as GmLuckyViewModel).luckyLiveData.value = result.data
                    val localuserinstance = UserDataCenter
                    if (localuserinstance.onRoom) {
                        val cur = ChatRoomCenter.getInstance().joinRoomInfoValue
                            ?: return Unit
                        // Missing room info or a missing pool returns before anything is sent,
                        // though the live data is already updated.
                        val lot = cur.luckyLotteryPool ?: return Unit
                        lot.totalAmt = result.data?.totalAmt
                        lot.ts = result.data?.ts
                        ChatRoomCenter.getInstance().sendDataStreamMessage(
                            RoomCmd(304, 0, 0, localuserinstance.appUserInfo?.userCode ?: 0, 0).apply {
                                v = JsonUtils.toJson(lot)
                            })
                    }
                } else {
                    showToast(result.errorMessage)
                }
                Unit
            }
            // p must be a Throwable, and it is handed to the repository's error handler.
            12 -> {
                (target as GreetListViewModel).greetRepo.rxErrorHandler.handlerFactory.handleError(p as Throwable)
                Unit
            }
            // On success the target itself is posted on the default EventBus under the tag
            // tag_circle_del, so only subscribers registered with that tag receive it.
            13 -> {
                val result = p as BaseResponseWrapper<*>
                if (result.success) {
                    EventBus.getDefault().post(target as UserSharingListInfoResp, "tag_circle_del")
                } else {
                    showToast(result.errorMessage)
                }
                Unit
            }
            // Success raises the publishSuccess flag and shows a toast from a string resource id.
            // Failure shows the server's message.
            14 -> {
                val result = p as BaseResponseWrapper<*>
                if (result.success) {
                    (target as PublishNewsViewModel).publishSuccess.value = true
                    showToast(2131820676)
                } else {
                    showToast(result.errorMessage)
                }
                Unit
            }
            // The list is sorted into a new list with ItemSorter(3) before assignment, and null
            // data stores null.
            15 -> {
                val result = p as BaseResponseWrapper<List<Any?>>
                if (result.success) {
                    val sharingList = (target as UserDetailViewModel).sharingList
                    val data = result.data
                    sharingList.value = data?.sortedWith(ItemSorter(3))
                } else {
                    showToast(result.errorMessage)
                }
                Unit
            }
            // Same conversation matching as kind 6, but against UserDetailDialog's chatParams.
            16 -> {
                val chatController = p as TypingInfo?
                if (chatController != null) {
                    val chatinfo = (target as UserDetailDialog).chatParams
                    if (chatinfo != null && chatController.conversationType.name == chatinfo.conversationType && chatController.targetId == chatinfo.targetId) {
                        val chat = chatController.typingList
                        if (chat != null && chat.isNotEmpty()) {
                            val top = chat[chat.size - 1].type
                            top == TypingInfo.TypingUserInfo.Type.voice
                        }
                    }
                }
                Unit
            }
            // Branch order matters: the PK and lucky-bag function codes are checked before the
            // selection test, so those items never reach onConfirm. Picking the already selected
            // id does nothing and leaves the dialog open.
            17 -> {
                val item = p as GameResp
                val holder = target as GameSelectDialog
                when {
                    item.code == holder.funcPk -> {
                        val pk = ChatRoomCenter.getInstance().joinRoomInfoValue
                        // onCancel receives true unless pkStatus equals 1, which includes the case
                        // where the room or its PK info is null.
                        val ispk = pk?.roomPkInfo?.pkStatus == 1
                        holder.onCancel?.invoke(ispk.not())
                        holder.dismiss()
                    }
                    item.code == holder.funcLuckyBag -> {
                        MyRelationListDialog2().show(holder.activity.supportFragmentManager, null)
                        holder.dismiss()
                    }
                    holder.selectedId != item.id -> {
                        holder.onConfirm?.invoke(item)
                        holder.dismiss()
                    }
                    else -> {
                    }
                }
                Unit
            }
            // p is the elapsed tick count and the label shows 6 minus it. Tick 0 shows (6s), tick
            // 6 shows (0s), and later ticks leave the text unchanged.
            18 -> {
                val holder = target as CpConfirmDialog
                (6 - (p as Long)).takeIf { it >= 0 }?.let {
                    holder.binding.tvTime.text = "(${it}s)"
                }
                Unit
            }
            19 -> {
                // A letter missing from letterPositions maps to -1. That, like a position at or
                // beyond the adapter's item count, causes no scroll. A hit puts the item at the
                // top with offset 0.
                val holder = target as ListSelectDialog
                val pos = holder.letterPositions.value[p as String] ?: -1
                if (pos >= 0) {
                    if (pos < (holder.binding.rcyView.adapter?.itemCount ?: 0)) {
                        (holder.binding.rcyView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
                    }
                }
                Unit
            }
            // Descriptions are reloaded only when p is true.
            20 -> {
                val isSubscribe = p as Boolean
                if (isSubscribe) {
                    val holder = target as MultiTypeDialog
                    holder.loadDescriptions()
                }
                Unit
            }
            // Dismisses the host whatever p holds.
            21 -> {
                (target as LayoutHost).dismiss()
                Unit
            }
            // Returns a Boolean touch result. A down records the position and is not consumed, and
            // other actions return false.
            22 -> {
                val event = p as MotionEvent
                val holder = target as RocketInfoDialog
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        holder.downX = event.x.toInt()
                        holder.downY = event.y.toInt()
                        false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.x - holder.downX
                        val dy = event.y - holder.downY
                        val views = holder.viewList
                        // a horizontal swipe past the first or last page is consumed here
                        when {
                            // A move is consumed only when it is more horizontal than vertical and
                            // pushes past an edge page. In left-to-right layout, that means a
                            // rightward drag on page 0 or a leftward drag on the last page, and
                            // isRtl() swaps the edges. For example, down at x=100 and a move to
                            // x=160 with y unchanged on page 0 gives dx 60 and returns true.
                            Math.abs(dx) > Math.abs(dy) -> dx > 0 && (
                                !isRtl() && holder.binding.viewPager.currentItem == 0 ||
                                    isRtl() && holder.binding.viewPager.currentItem == views.size - 1
                                ) || (
                                dx <= 0 && (
                                    !isRtl() && holder.binding.viewPager.currentItem == views.size - 1 ||
                                        isRtl() && holder.binding.viewPager.currentItem == 0
                                    )
                                )
                            else -> false
                        }
                    }
                    else -> false
                }
            }
            // Clears the emoji dialog's stored disposable reference.
            23 -> {
                val holder = target as RoomEmojiDialog
                holder.disposable = null
                Unit
            }
            // On true, resets currentMusic to 0, stops background music and performs a click on
            // the minimize button, so that button's own click handler runs.
            24 -> {
                val isSubscribe = p as Boolean
                if (isSubscribe) {
                    val holder = target as RoomMusicDialog2
                    holder.currentMusic = 0
                    BackgroundMusicManager.getInstance().stop()
                    holder.binding.ivMinimized.performClick()
                }
                Unit
            }
            // Counts down from 3: tick 0 shows 3 and tick 2 shows 1. From tick 3 onward the text
            // stays unchanged because only positive values are written.
            25 -> {
                val holder = target as UserUpgradeDialog
                (3 - (p as Long)).takeIf { it > 0 }?.let { holder.binding.tvCountDown.text = it.toString() }
                Unit
            }
            26 -> {
                (target as WebViewDialog).stopRefresh()
                Unit
            }
            // Adds p to the running total and returns the accumulator itself rather than Unit.
            27 -> {
                val holder = target as LongAccumulator
                holder.total += (p as Long)
                holder
            }
            28 -> {
                val friendlyInfo = p as AppUserInfoFriendly
                // The user code is sent as a string, with 0 used when it is null.
                val userMsg = target as UserShareMsg
                UserShareSender.send((friendlyInfo.userCode ?: 0).toString(), userMsg)
                Unit
            }
            else -> {
                // The task banner is shown only when the ad list has items, and only the first ad
                // is used: it supplies the image, is stored as the view's tag and gets a
                // ClickActionListener(16).
                val seatViewList = p as List<ListAdvResp>?
                val home = target as MainHomePageFragment
                home.binding.svTask.isVisible = seatViewList.isNullOrEmpty().not()
                if (!seatViewList.isNullOrEmpty()) {
                    val advResp = seatViewList[0]
                    ImageLoader.loadImage(home.binding.svTask, advResp.imageUrl ?: "")
                    home.binding.svTask.tag = advResp
                    home.binding.svTask.setOnClickListener(ClickActionListener(16))
                }
                // Runs in every case, including a null or empty list, after the banner's
                // visibility is set.
                home.updateBallVisibility()
                Unit
            }
        }
    }
}

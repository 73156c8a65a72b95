/*
 * Routes many one-argument callbacks through one function object: each instance stores up to three
 * context values and a case number, and invoke casts the incoming value and those stored values to
 * the types that case needs. The cases cover server responses for room creation, gift sending,
 * kingdom grades, orders and profile saving; confirmation results that start purchase, bind and CP
 * requests; dialog choices on shared posts; periodic ticks that refresh a live-room ball and a
 * midnight countdown; and app update handling. Results go into view model LiveData, toasts, view
 * state or further Rx requests.
 */
package app.callback3

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dispatch.DoFinallyAction
import app.chatroom3.SeatStateHolder
import app.circles.CircleListFragment
import app.circles.CirclesPageFragment
import app.util.ColorSpaceHelper
import app.constants.Constants
import app.dialog.MultiTypeDialog
import app.dialog.DialogItem
import homepage.RecommendFragment
import homepage.MainHomePageFragment
import app.homepage.TimeTextFormatter
import app.image.ImageLoader
import app.kingdom.InvitationFragment
import app.kingdom.MyKingdomCodeFragment
import app.callbacks.CpListFragment
import app.callbacks.DressUpPageFragment
import stack.ActivityStack
import app.ui.listener.LazyProvider
import strings.StringResUtils
import web.WebNavigator
import chat.ChatFragment
import app.kingdom.ConsumerAdapter
import app.callback4.DressUpCallback
import app.rx.KingdomCallback
import app.support.ChannelSupport
import app.update.ApkUpdater
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.R
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.service.LoadFileService
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.FragmentHomePageBinding
import live.dimo.iDimo.databinding.ItemInvitation2Binding
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.aRequest.CreateRoomReqEx
import live.dimo.iDimo.entity.aRequest.PresentGiftReq
import live.dimo.iDimo.entity.aRequest.SaveMyInfoReq
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.entity.common.UpdateInfo
import live.dimo.iDimo.entity.cp.CpVO
import live.dimo.iDimo.entity.dress.DressUpVO
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.entity.gift.RewardWrap
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.entity.kingdom.GradeParent
import live.dimo.iDimo.entity.kingdom.UserKingdomReq
import live.dimo.iDimo.entity.recharge.CreateOrderReq
import live.dimo.iDimo.entity.recharge.CreateOrderResp
import live.dimo.iDimo.entity.sys.GameRoomMsg
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.entity.user.SaveMyInfoResp
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import live.dimo.iDimo.ui.base.ReportType
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.chatroom.vm.CreateChatroomViewModel
import report.ReportHelper
import live.dimo.iDimo.ui.circles.vm.MainCirclesPageViewModel
import live.dimo.iDimo.ui.main.vm.MainViewModel
import live.dimo.iDimo.ui.main.vm.RegisterInfoViewModel
import live.dimo.iDimo.ui.me.vm.CPViewModel
import live.dimo.iDimo.ui.me.vm.DressUpViewModel
import live.dimo.iDimo.ui.me.vm.MyKingdomViewModel
import live.dimo.iDimo.ui.me.vm.MyWalletViewModel
import live.dimo.iDimo.ui.message.vm.ChatViewModel
import live.dimo.iDimo.widget.guideview.GuideView
import org.simple.eventbus.EventBus
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.ChronoUnit

/**
 * The meaning of target, arg and extra depends on caseId, and every case casts them without
 * checks, so building an instance with values that do not match its case throws ClassCastException
 * when invoke runs.
 */
class CallbackDispatcher(
    val target: Any?,
    val caseId: Int,
    val arg: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes the case at 10; note that the view is passed as arg and the view model as extra, the
     * reverse of their order in this constructor's parameter list.
     */
    constructor(target: CreateRoomReqEx, extra: CreateChatroomViewModel, arg: View) : this(target, 10, arg, extra)

    /**
     * Returns Unit from every case except 0, which returns null; any caseId not matched below,
     * such as 9, falls into the kingdom bind branch at the end.
     */
    override fun invoke(a: Any?): Any? {
        when (caseId) {
            10 -> {
                val status = a as BaseResponseWrapper<*>
                if (status.success) {
                    val req = target as CreateRoomReqEx
                    // A zero id means no game is attached, so the matching info object is cleared
                    // before the request is handed to ChatRoomCenter as the room's new info.
                    if (req.gameId == 0) req.gmInfo = null
                    if (req.roomGmId == 0) req.roomGmInfo = null
                    ChatRoomCenter.getInstance().onRomeInfoChange(true, req)
                    (extra as CreateChatroomViewModel).roomCreateSuccess.value = true
                } else {
                    (arg as View).isClickable = true
                }
                // The toast is shown for success and failure alike; on failure the button passed
                // as arg is made clickable again so the user can retry.
                showToast(status.errorMessage)
                return Unit
            }
            11 -> {
                val status = a as BaseResponseWrapper<*>
                showToast(status.errorMessage)
                if (status.success) {
                    target as ChatViewModel
                    // On success the assets are fetched again and the request and gift config are
                    // paired into one RewardWrap for the view model's observers.
                    UserDataApi.getAssert()
                    val wrap = RewardWrap()
                    wrap.presentGift = arg as PresentGiftReq
                    wrap.gift = extra as GiftConfigAppResp
                    target.rewardResult.value = wrap
                }
                // Runs whether or not the call succeeded, so any error-code redirect happens after
                // the toast.
                GlobalParameter.jumpByErrorCode(status.errorCode)
                return Unit
            }
            12 -> {
                val item = a as DialogItem
                val resp = extra as UserSharingListInfoResp
                val fragment = target as CirclesPageFragment
                // selValue 1 handles the sharing action with the tapped view, selValue 2 opens a
                // report for this post as a circle report, and any other value does nothing.
                if (item.selValue == 1) {
                    (fragment.viewModel as MainCirclesPageViewModel).handleSharing(arg as View, resp)
                } else if (item.selValue == 2) {
                    val activity = fragment.requireActivity()
                    ReportHelper.startReport(activity, resp.sharingId, ReportType.CIRCLE.type)
                }
                return Unit
            }
            13 -> {
                val item = a as DialogItem
                val resp = extra as UserSharingListInfoResp
                val fragment = target as CircleListFragment
                // Same choice handling as case 12, for the list fragment instead of the page
                // fragment.
                if (item.selValue == 1) {
                    (fragment.viewModel as MainCirclesPageViewModel).handleSharing(arg as View, resp)
                } else if (item.selValue == 2) {
                    val activity = fragment.requireActivity()
                    ReportHelper.startReport(activity, resp.sharingId, ReportType.CIRCLE.type)
                }
                return Unit
            }
            14 -> {
                // a is a tick counter; nothing is updated while the ball container is hidden.
                a as Long
                target as ConstraintLayout
                if (target.visibility != View.VISIBLE)
                    return Unit

                val handler = arg as RecommendFragment
                // The counter cycles through the rooms: with 5 rooms, tick 12 shows index 12 % 5 =
                // 2. The adapter must hold at least one room, because a zero size makes the Long
                // remainder throw ArithmeticException.
                val index = (a % handler.horizontalAdapter.data.size).toInt()
                val roomInfo = handler.horizontalAdapter.data[index] as ListRoomBase
                val layoutBallLive = ((extra as MainHomePageFragment).binding as FragmentHomePageBinding).layoutBallLive
                ImageLoader.load(layoutBallLive.ivHead, roomInfo.ownerAvatar)
                // The room shown in the avatar is stored on the root view's tag along with the
                // fragment as click listener, so each tick moves both to the same room.
                layoutBallLive.root.tag = roomInfo
                layoutBallLive.root.setOnClickListener(handler)
                return Unit
            }
            15 -> {

                a as Long
                val ctx = target as InvitationFragment
                // Stops when the fragment is detached or its activity is finishing or destroyed,
                // so views are touched only while the activity is alive.
                val mActivity = ctx.activity ?: return Unit
                if (mActivity.isFinishing || mActivity.isDestroyed) {
                    return Unit
                }

                val cur = LocalDateTime.now(ZoneId.of("Asia/Riyadh"))
                // Counts down to the next 00:30 in Asia/Riyadh time, whatever the device
                // zone is. At 22:15:10 the target is 00:30:00, which gives 8090 seconds, 134
                // minutes and 2 hours.
                val todayEnd = cur.withHour(0).withMinute(30).withSecond(0)
                val end = if (cur.isAfter(todayEnd)) todayEnd.plusDays(1) else todayEnd

                // Each unit is a separate whole-unit count from now to the target, so only the
                // display below trims them: 8090 seconds and 134 minutes show as 2, 14 and 50.
                val second = ChronoUnit.SECONDS.between(cur, end)
                val minute = ChronoUnit.MINUTES.between(cur, end)
                val hour = ChronoUnit.HOURS.between(cur, end)
                // The target keeps the current time's sub-second part, so all three are zero only
                // on a tick inside the 00:30:00 second, when cur is not after todayEnd and end
                // equals cur; the labels are still written after onCountdownEnd.
                if (hour == 0L && minute == 0L && second == 0L) {
                    ctx.onCountdownEnd()
                }

                val mBinding = arg as ItemInvitation2Binding
                val formatter = extra as TimeTextFormatter
                mBinding.tvSecond.text = formatter.invoke(second % 60 % 60) as CharSequence
                mBinding.tvMinute.text = formatter.invoke(minute % 60) as CharSequence
                mBinding.tvHour.text = formatter.invoke(hour) as CharSequence
                return Unit
            }
            3 -> {
                // a is the confirmation result; the view is unwrapped with !!, so a confirmed call
                // with a null view throws before the CP request starts.
                if (a as Boolean) {
                    val viewModel = (target as CpListFragment).viewModel as CPViewModel
                    viewModel.operateCp((arg as View?)!!, extra as CpVO, 4)
                }
                return Unit
            }
            4 -> {
                // On confirmation the button is disabled while the purchase runs; the doFinally
                // action receives the same view and runs after success or error, and a missing
                // item id is sent as 0.
                if (a as Boolean) {
                    val viewModel = (target as DressUpPageFragment).viewModel as DressUpViewModel
                    val dressUp = extra as DressUpVO
                    val view = arg as View?
                    view?.isClickable = false
                    val api = viewModel.dressUpApi()
                    val purchase = api.purchase(dressUp.id ?: 0)
                        .compose(RxUtils.rxSchedulerIoToMain())
                        .doFinally(DoFinallyAction(10, view))
                    val onSuccess = DressUpCallback(viewModel, 1)
                    // The subscription is handed to the view model so it is disposed together with
                    // the view model.
                    viewModel.addDisposable(purchase.subscribe(ConsumerAdapter(0, onSuccess), viewModel.dressUpApi().onError))
                }
                return Unit
            }
            5 -> {
                a as GameRoomMsg
                // The guide overlay is held in a shared ObjectRef; clearing it and setting the
                // element to null lets every holder of that reference see that the guide is gone.
                val ref = target as Ref.ObjectRef<GuideView?>
                ref.element?.clear()
                ref.element = null

                arg as ChatroomActivity
                if (arg.roomState().isOpenGame()) {
                    val realGameId = arg.roomState().getRealGameId()
                    // A message with no sender object maps to -1, so the click shortcut is taken
                    // only when the open game's real id matches the sender id; otherwise the
                    // sender's game is shown, and nothing happens when there is no sender.
                    val idValue = a.fromObj?.id ?: -1
                    if (realGameId == idValue) {
                        (extra as ImageView).performClick()
                        return Unit
                    }
                }
                a.fromObj?.let { arg.showGame(it) }
                return Unit
            }
            6 -> {
                val resp = a as BaseResponseWrapper<GradeParent>
                // On success the response is tagged with the parent code from target and the
                // requesting user's code before being posted; a null data object skips the
                // assignments and posts null. The toast shows for both outcomes.
                if (resp.success) {
                    resp.data?.parentUserCode = target as Int?
                    resp.data?.userCode = (arg as UserKingdomReq).userCode
                    (extra as MyKingdomViewModel).gradeParentResult.value = resp.data
                }
                showToast(resp.errorMessage)
                return Unit
            }
            7 -> {
                val resp = a as BaseResponseWrapper<CreateOrderResp>
                if (resp.success) {
                    // A success without an order number is treated as an error: a toast naming
                    // orderNo is shown and nothing is posted to the wallet view model.
                    if (resp.data?.orderNo.isNullOrEmpty()) {
                        showToast("${StringResUtils.getString(R.string.error_empty)}:orderNo")
                        return Unit
                    }
                    // The pay type and product id are copied from the request onto the response so
                    // observers get them with the order.
                    resp.data?.payType = target as Int?
                    resp.data?.productId = (arg as CreateOrderReq).productId
                    (extra as MyWalletViewModel).createOrderResult.value = resp.data
                } else {
                    showToast(resp.errorMessage)
                }
                return Unit
            }
            8 -> {
                a as Bitmap

                target as SeatStateHolder
                val map = target.nameCardViewsMap()
                val userInfo = arg as RoomUserInfoBase
                // Looks up the user's name-card animation by user code, using 0 when the code is
                // null.
                val ani = map[userInfo.userCode ?: 0]
                // Plays only when the animation is prepared and idle; marking it playing first
                // stops later callbacks for the same user from starting it twice.
                if (ani?.isPrePare() == true && !ani.isPlaying) {
                    ani.isPlaying = true
                    val svgaEntry = target.svgaEntry
                    svgaEntry.value.nameCardViews = ani
                    val svgaView = svgaEntry.value
                    svgaView.startGiftAnimator(
                        ImageUrlConfig.getGlobalUrl(extra as String),
                        RoomGiftMsg().apply {
                            msgType = 11
                            fromUser = userInfo
                        })
                }
                return Unit
            }
            0 -> {
                target as ChatFragment
                // On confirmation the send source is set and the shared gift selection reset to 0
                // before the gift is sent from the given view.
                if (a as Boolean) {
                    target.sendSource = 1
                    Constants.giftSelectPosition = 0L
                    target.sendGiftPresent(arg as View, extra as GiftConfigAppResp)
                }
                return null
            }
            1 -> {
                // a is whether the user accepted the update; declining sets forceUpdate, so a
                // required update ends in exiting the app.
                val bool: Boolean = a as Boolean
                val updateInfo = target as UpdateInfo
                var forceUpdate = false
                if (bool) {
                    // With neither link set the user is sent to the app store. Otherwise, below
                    // API 26 with an apk link the apk is downloaded in the app; in every other
                    // case the web link is opened.
                    if (updateInfo.ah.isNullOrEmpty() && updateInfo.ahk.isNullOrEmpty()) {
                        BaseRouter.jumpAppStore()
                        forceUpdate = true
                    } else {
                        val sdkInt = Build.VERSION.SDK_INT
                        val act = arg as Activity
                        if (sdkInt < 26 && !updateInfo.ahk.isNullOrEmpty()) {
                            // Download the apk directly, showing progress as a notification or a dialog
                            val updater = ApkUpdater()
                            val apkUrl = updateInfo.ahk
                            // A missing mustUpdate counts as required here, so the progress dialog
                            // is used unless the update is known to be optional.
                            val mustUpdate = updateInfo.mustUpdate ?: true
                            if (!apkUrl.isNullOrEmpty() && ApkUpdater.canDownload(act)) {
                                updater.url = apkUrl
                                val service = LoadFileService.getInstance()
                                service.updateListener(true, updater.downloadListener)
                                // The download starts before any progress UI is built, so a
                                // failure while building the notification does not stop it.
                                service.startDownload(updater.url)
                                val notificationsEnabled = NotificationManagerCompat.from(act).areNotificationsEnabled()
                                // Progress goes to a notification only for an optional update with
                                // notifications enabled; otherwise a dialog the user cannot cancel
                                // or dismiss by touching outside is shown.
                                if (!mustUpdate && notificationsEnabled) {
                                    try {
                                        if (sdkInt >= 26) {
                                            val manager = updater.notificationManager()
                                            ChannelSupport.prepare()
                                            manager.createNotificationChannel(ColorSpaceHelper.notificationChannel())
                                        }
                                        // Any earlier notification with the same id is removed
                                        // before the new one is posted under that id.
                                        updater.notificationManager().cancel(10973)
                                        val context = RoomApplication.getContext()
                                        val contentIntent = PendingIntent.getActivity(
                                            context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
                                        val builder = NotificationCompat.Builder(context, "dk_notify")
                                        builder.setSmallIcon(2131231549)
                                        builder.setContentTitle(StringResUtils.getString(R.string.app_name))
                                        builder.setContentText(StringResUtils.getString(2131820626))
                                        builder.setTicker(StringResUtils.getString(2131820626))
                                        builder.setContentIntent(contentIntent)
                                        // Starts at 0 of 100 with a determinate bar, no sound and
                                        // no auto cancel, so the notification stays until the
                                        // updater changes or removes it.
                                        builder.setProgress(100, 0, false)
                                        builder.setPriority(0)
                                        builder.setAutoCancel(false)
                                        builder.setSound(Uri.EMPTY)
                                        updater.notificationBuilder = builder
                                        val manager = updater.notificationManager()
                                        manager.notify(10973, updater.notificationBuilder?.build())
                                    } catch (e: Exception) {
                                        // Errors while building or posting the notification are
                                        // printed and otherwise ignored.
                                        e.printStackTrace()
                                    }
                                } else {
                                    val dialog = MultiTypeDialog(act, 0)
                                    dialog.setCancelable(false)
                                    dialog.setCanceledOnTouchOutside(false)
                                    // The updater keeps the dialog, and dismissing it runs a
                                    // LazyProvider built on the same updater.
                                    dialog.setOnDismissListener { LazyProvider(updater, 3).invoke() }
                                    updater.dialog = dialog
                                    dialog.show()
                                }
                            }
                        } else {
                            val link = updateInfo.ah
                            if (link != null) {
                                WebNavigator.openWeb(act, link)
                            }
                            // Opening the web link counts as leaving the app, just like the store
                            // jump; the in-app download path leaves forceUpdate false, so that
                            // path never exits.
                            forceUpdate = true
                        }
                    }
                } else {
                    forceUpdate = true
                }
                // The app exits only for mustUpdate exactly true; for example, a required update
                // the user declines clears the pending update and exits, while a null mustUpdate
                // never exits here.
                if (updateInfo.mustUpdate == true && forceUpdate) {
                    (extra as MainViewModel).pendingUpdate = null
                    ActivityStack.getInstance().exitApp()
                }
                return Unit
            }
            2 -> {
                val status = a as BaseResponseWrapper<SaveMyInfoResp>
                if (status.success) {
                    // The locally cached user is merged only when no LoginRequest is held; the
                    // response data is posted either way when it is non-null.
                    if ((target as LoginRequest?) == null) {
                        val user = UserDataCenter.getAppUserInfo()
                        if (user != null) {
                            val req = arg as SaveMyInfoReq
                            // Merge rules: sex 0 and an empty nickname or avatar keep the old
                            // values; an empty country code or birthday keeps the old value but a
                            // null one clears it; a null tagline becomes an empty string.
                            user.sex = if (req.sex != 0) req.sex else user.sex
                            user.nickname = req.nickname.ifEmpty { user.nickname }
                            user.countryCode = req.countryCode?.let {
                                it.ifEmpty { user.countryCode }
                            }
                            user.birthday = req.birthday?.let {
                                it.ifEmpty { user.birthday }
                            }
                            user.avatar = req.avatar.ifEmpty { user.avatar }
                            user.tagline = req.tagline ?: ""
                            // The merged user is saved and then broadcast under the
                            // tag_userinfo_change tag so listeners read the updated data.
                            UserDataCenter.updateUserInfo()
                            EventBus.getDefault().post(user, "tag_userinfo_change")
                        }
                    }
                    status.data?.let {
                        (extra as RegisterInfoViewModel).saveMyInfoLiveData.value = it
                    }
                } else {
                    showToast(status.errorMessage)
                }
                return Unit
            }
            else -> {
                // Handles the kingdom bind confirmation: the button is disabled, the parsed code
                // is sent, and the doFinally action gets the same view after success or error.
                if (a as Boolean) {
                    val viewModel = (target as MyKingdomCodeFragment).viewModel as MyKingdomViewModel
                    // The code text as typed when the confirm button was pressed.
                    val code = StringResUtils.parseInt(extra)
                    val view = arg as View?
                    view?.isClickable = false
                    val bind = viewModel.kingdomApi().bind(code)
                        .compose(RxUtils.rxSchedulerIoToMain())
                        .doFinally(DoFinallyAction(12, view))
                    val onSuccess = KingdomCallback(viewModel, 1)
                    // As in the purchase case, the subscription is kept by the view model so it is
                    // disposed along with it.
                    viewModel.addDisposable(bind.subscribe(ConsumerAdapter(18, onSuccess), viewModel.kingdomApi().onError))
                }
                return Unit
            }
        }
    }
}

package app.chatroom3

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.strictmode.Violation
import app.callback4.DispatchingConsumer
import app.dialog.CpConfirmDialog
import app.dialog.CpRuleDialog
import app.dialog.HostTaskDialog
import app.dialog.KingdomDialog
import dialog.RichDescDialog
import app.dialog.RoomMusicDialog2
import app.dialog.ShareDialog
import dialog.VipDescDialog
import app.kingdom.InvitationFragment
import app.ui.listener.PurchaseHistoryCallback
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.login.widget.LoginButton
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.opensource.svgaplayer.SVGAImageView
import executors.ThreadPriorityRunner
import share.ShareFragmentFactory
import io.rong.push.PushManager
import sdk.AppContextHolder
import common.DigestUtil
import common.LoginCallback
import events.EventLogger
import events.TokenStore
import live.dimo.iDimo.common.webControl.SuperJSApi
import live.dimo.iDimo.databinding.ActivityKdInvitationBinding
import live.dimo.iDimo.databinding.ActivityUserDetailBinding
import live.dimo.iDimo.databinding.RocketResultBinding
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.kingdom.KdGmPrize
import live.dimo.iDimo.entity.music.MusicResource
import live.dimo.iDimo.entity.sys.MsgGmLuckyLottery
import live.dimo.iDimo.entity.sys.MsgHostTask
import live.dimo.iDimo.entity.sys.TaskPrizeAchieve
import live.dimo.iDimo.entity.user.AppUserInfoDetail
import live.dimo.iDimo.im.message.room.RoomMessage
import live.dimo.iDimo.ui.circles.UserDetailActivity
import json.JsonUtils
import io.reactivex.Observable
import indexing.AnalyticsTracker
import indexing.IndexingRequestFactory
import indexing.IndexingScheduler
import indexing.IndexingTask
import svgaparser.BitmapSink
import svgaparser.SvgaParseCallback
import svgaparser.SvgaVideoItem
import io.reactivex.android.schedulers.AndroidSchedulers
import crashguard.CrashGuard
import density.DensityUtils
import support.PurchaseHistoryManager
import strings.StringResUtils
import login.LoginHeartbeat
import remoteevents.AppEventDispatcher
import remoteevents.AppEventSender
import app.base.TabPagerAdapter
import clickevents.ClickEventLogger
import tabs.TabItemFactory
import java.util.Timer
import java.util.concurrent.TimeUnit

/** Runs one of several deferred actions, selected by [type], on [payload] and [extra]. */
class DispatchRunnable(
    val type: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    /**
     * Each branch casts payload and extra to the types it expects, so a mismatched pair for a
     * given type throws ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> {
                val binding = payload as RocketResultBinding
                val timeHeight = binding.tvTime.measuredHeight.toFloat()
                // The time label's height is left out, so the centring uses only the rest of the
                // content.
                val contentHeight = binding.clContent.measuredHeight - timeHeight
                val controller = extra as FloatOverlayController
                val screenHeight = controller.screenHeight
                // The content starts one content height below the screen bottom and slides up to
                // the vertical centre. With a screen of 2000 and content of 600, it moves from
                // 2600 to 700.
                val startY = 1.0f * contentHeight + screenHeight.value
                binding.clContent.translationY = startY
                val endY = (screenHeight.value - contentHeight) / 2.0f
                // ObjectAnimator resolves setTranslationY from this property name.
                val animator = ObjectAnimator.ofFloat(binding.clContent, "TranslationY", startY, endY)
                animator.interpolator = DecelerateInterpolator()
                animator.duration = 2500L
                animator.start()
                // The timeout fires on the main thread because the action it runs touches views.
                val timer = Observable.timer(60L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                val timeoutAction = RocketTimeoutAction(binding, endY, contentHeight, controller)
                val disposable = timer.subscribe(DispatchingConsumer(29, timeoutAction))
                controller.viewModel?.e(disposable)
                val rlRoot = binding.rlRoot
                // Black at alpha 0xB3, about 70% opaque, dims what lies behind the result.
                rlRoot.setBackgroundColor(Color.parseColor("#B3000000"))
                rlRoot.setOnClickListener(RocketClickListener(binding, disposable, controller, 0))
            }
            1 -> {
                val eventName = payload as String
                val parameters = extra as Bundle
                // While CrashGuard flags the class, the event is dropped; any failure goes to
                // CrashGuard instead of the caller.
                if (!CrashGuard.isCrashing(AnalyticsTracker::class.java)) {
                    try {
                        val context = AppContextHolder.getContext()
                        EventLogger(context, null).logEvent(eventName, parameters)
                    } catch (e: Throwable) {
                        CrashGuard.handle(AnalyticsTracker::class.java, e)
                    }
                }
            }
            2 -> {
                val scheduler = payload as IndexingScheduler
                val indexingTask = extra as IndexingTask
                if (!CrashGuard.isCrashing(IndexingScheduler::class.java)) {
                    try {
                        try {
                            // Cancels the previous timer so only one indexing task ever runs per
                            // scheduler.
                            scheduler.timer?.cancel()
                            // Clearing the last digest makes the first tree after rescheduling be
                            // sent even if it is unchanged.
                            scheduler.lastTreeDigest = null
                            val timer = Timer()
                            // Runs at once, then every 1000 ms.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                            scheduler.timer = timer
                        } catch (e: Exception) {
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(IndexingScheduler::class.java, e)
                    }
                }
            }
            3 -> {
                val tree = payload as String
                val scheduler = extra as IndexingScheduler
                if (!CrashGuard.isCrashing(IndexingScheduler::class.java)) {
                    try {
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        // The MD5 of the UTF-8 bytes is used only to spot an unchanged tree, and a
                        // null digest always sends.
                        val digest = DigestUtil.hash("MD5", bytes)
                        val token = TokenStore.currentAccessToken()
                        // Only send the tree when it differs from the last one sent
                        if (digest == null || digest != scheduler.lastTreeDigest) {
                            scheduler.sendTree(
                                IndexingRequestFactory.create(tree, token, AppContextHolder.getAppId()),
                                digest
                            )
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(IndexingScheduler::class.java, e)
                    }
                }
            }
            4 -> (payload as BitmapSink).setImage("img_avatar", extra as Bitmap)
            5 -> SVGAImageView.a(payload as SvgaVideoItem, extra as SVGAImageView)
            6 -> (payload as SvgaParseCallback?)?.onComplete(extra as SvgaVideoItem)
            7 -> {
                val activity = payload as UserDetailActivity
                // The header is the text's height plus 1.04 × screen width. On a 1080-wide screen
                // that adds 1123.
                val offset = (DensityUtils.getScreenWidth(activity) * 1.04f).toInt()
                (activity.c as ActivityUserDetailBinding).clHead.layoutParams.height =
                    (extra as TextView).measuredHeight + offset
                (activity.c as ActivityUserDetailBinding).clHead.requestLayout()
            }
            8 -> {
                val detail = JsonUtils.fromJson(
                    JsonUtils.toJson(extra as RoomUserInfoBase),
                    AppUserInfoDetail::class.java
                ) as AppUserInfoDetail
                (payload as UserDetailActivity).showUserDetail(detail)
            }
            9 -> {
                val violation = extra as Violation
                // Logs, then rethrows so the violation ends the process as PENALTY_DEATH requires.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + payload as String, violation)
                throw violation
            }
            10 -> {
                val manager = payload as PurchaseHistoryManager
                val callback = extra as PurchaseHistoryCallback
                if (!CrashGuard.isCrashing(PurchaseHistoryManager::class.java)) {
                    try {
                        // Passes a new list built from purchaseIds, not the live collection.
                        manager.queryDetails(ArrayList(manager.purchaseIds), callback)
                    } catch (e: Throwable) {
                        CrashGuard.handle(PurchaseHistoryManager::class.java, e)
                    }
                }
            }
            11 -> {
                val dialog = payload as CpRuleDialog
                val params = dialog.binding.svLogo.layoutParams
                val width = dialog.binding.svLogo.measuredWidth * 1.0f
                val bitmap = extra as Bitmap
                // Keeps the bitmap's aspect ratio at the view's measured width. A 400×200 bitmap
                // in a 1000-wide view gets height 500. This needs the view to be measured already.
                params.height = (bitmap.height * 1.0f / bitmap.width * width).toInt()
                // The parent is laid out again so the new height takes effect.
                dialog.binding.svLogo.parent.requestLayout()
            }
            12 -> {
                val dialog = payload as RichDescDialog
                val params = dialog.binding.svLogo.layoutParams
                val width = dialog.binding.svLogo.measuredWidth * 1.0f
                val bitmap = extra as Bitmap
                params.height = (bitmap.height * 1.0f / bitmap.width * width).toInt()
                dialog.binding.svLogo.parent.requestLayout()
            }
            13 -> {
                val dialog = payload as RoomMusicDialog2
                val resource = extra as MusicResource?
                dialog.binding.tvTitle.text = resource?.title ?: ""
                dialog.binding.tvSubTitle.text = resource?.artist ?: ""
            }
            14 -> {
                val dialog = payload as ShareDialog
                val context: Context = extra as Activity
                val bundle = try {
                    // Clears the pages first so running this again does not add duplicate tabs.
                    dialog.fragments.clear()
                    Bundle().also {
                        // Without share params, roomCode falls back to 0 and shareType to 1.
                        it.putInt("roomCode", dialog.shareParams?.roomCode ?: 0)
                        it.putInt("shareType", dialog.shareParams?.shareType ?: 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the arguments cannot be built, no pages or adapter are set up.
                    return
                }
                val fragments = dialog.fragments
                try {
                    fragments.add(ShareFragmentFactory.create(0, bundle))
                    fragments.add(ShareFragmentFactory.create(2, bundle))
                    var titles: Array<String> = context.resources.getStringArray(2130903072)
                    // Share type 1 adds a third page and its title together, so titles stay
                    // aligned with fragments.
                    if (dialog.shareParams?.shareType == 1) {
                        fragments.add(ShareFragmentFactory.create(3, bundle))
                        val list = titles.toMutableList()
                        list.add(StringResUtils.getString(2131820811))
                        titles = list.toTypedArray()
                    }
                    dialog.pagerAdapter = TabPagerAdapter(dialog.childFragmentManager, fragments, titles)
                    dialog.binding.viewPager.adapter = dialog.pagerAdapter
                    dialog.binding.tabLayout.setViewPager(dialog.binding.viewPager)
                    // The limit equals the page count, so every page stays alive while swiping.
                    dialog.binding.viewPager.offscreenPageLimit = titles.size
                    dialog.binding.tabLayout.setOnTabSelectListener(TabItemFactory(16))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            15 -> {
                val dialog = payload as VipDescDialog
                val params = dialog.binding.svLogo.layoutParams
                val width = dialog.binding.svLogo.measuredWidth * 1.0f
                val bitmap = extra as Bitmap
                params.height = (bitmap.height * 1.0f / bitmap.width * width).toInt()
                dialog.binding.svLogo.parent.requestLayout()
            }
            16 -> {
                val analytics = payload as LoginHeartbeat
                val bundle = extra as Bundle
                if (!CrashGuard.isCrashing(LoginHeartbeat::class.java)) {
                    try {
                        analytics.logger.logEvent(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashGuard.handle(LoginHeartbeat::class.java, e)
                    }
                }
            }
            17 -> Callables.a(payload as Supplier<*>, extra as Runnable)
            18 -> PushManager.a(payload as PushManager, extra as Context)
            19 -> LoginButton.b(payload as LoginButton, extra as LoginCallback)
            20 -> LoginButton.d(payload as String, extra as LoginButton)
            21 -> SuperJSApi.forwardToGameNotify(payload as SuperJSApi, extra as String)
            22 -> {
                val applicationId = payload as String
                val event = extra as AppEvent
                if (!CrashGuard.isCrashing(AppEventDispatcher::class.java)) {
                    try {
                        // The single event is wrapped in a list for the batch sender.
                        val appEvents = listOf(event)
                        // The inner guard charges send failures to AppEventSender, and anything
                        // else falls to AppEventDispatcher.
                        if (!CrashGuard.isCrashing(AppEventSender::class.java)) {
                            try {
                                AppEventSender.sendEvents(
                                    RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                                    applicationId,
                                    appEvents
                                )
                            } catch (e: Throwable) {
                                CrashGuard.handle(AppEventSender::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(AppEventDispatcher::class.java, e)
                    }
                }
            }
            23 -> KingdomDialog(payload as TaskPrizeAchieve, extra as Activity).show()
            24 -> CpConfirmDialog(payload as Activity, extra as KdGmPrize, null).show()
            25 -> HostTaskDialog(payload as Activity, extra as MsgHostTask).show()
            26 -> {
                val open = JsonUtils.fromJson(
                    (payload as RoomMessage).content,
                    MsgGmLuckyLottery::class.java
                ) as MsgGmLuckyLottery
                // The dialog shows only when the message carries a skip path.
                open.skipPath?.let { CpConfirmDialog(extra as Activity, null, it).show() }
            }
            27 -> ClickEventLogger.logEvent(payload as String, extra as String, FloatArray(0))
            28 -> {
                payload as ThreadPriorityRunner
                val runnable = extra as Runnable
                try {
                    // 10 is the background thread priority. A failure to set it does not stop the
                    // task.
                    android.os.Process.setThreadPriority(10)
                } catch (e: Throwable) {
                    // Priority change is best effort; the task runs regardless
                }
                runnable.run()
            }
            else -> {
                // Any type outside 0 to 28 lands here.
                val fragment = payload as InvitationFragment
                val activity = fragment.activity
                // Nothing scrolls once the activity is finishing or destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val loc = IntArray(2)
                    val view = extra as View
                    view.getLocationOnScreen(loc)
                    // Scrolls so the view sits centred on screen. With a 2000 screen and a 400
                    // view at y 1500, offset is 800 and the scroll target is 700.
                    val offset = (DensityUtils.getScreenHeight(activity) - view.measuredHeight) / 2f
                    (fragment.binding as ActivityKdInvitationBinding).scrollView
                        .smoothScrollTo(0, loc[1] - offset.toInt(), 400)
                }
            }
        }
    }
}

/*
 * A Runnable that, when run, switches on an integer type code and performs one of many unrelated
 * UI or helper actions, casting payload and extra to whatever that case expects. The cases slide a
 * result panel in with a timeout, size logo views to a bitmap's aspect ratio, fill dialog text,
 * build share tabs, show dialogs, log and rethrow a strict-mode violation, run a task at lowered
 * priority, and scroll a view to the centre. Callers must pair each type with payloads of the
 * matching types, or run throws a ClassCastException. No state is kept beyond the three
 * constructor values.
 */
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
import app.dialog.RichDescDialog
import app.dialog.RoomMusicDialog2
import app.dialog.ShareDialog
import app.dialog.VipDescDialog
import app.kingdom.InvitationFragment
import com.opensource.svgaplayer.SVGAImageView
import share.ShareFragmentFactory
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
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import density.DensityUtils
import strings.StringResUtils
import app.base.TabPagerAdapter
import tabs.TabItemFactory
import java.util.concurrent.TimeUnit

/** Runs one of several deferred actions, selected by [type], on [payload] and [extra]. */
class DispatchRunnable(
    val type: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    /**
     * Every branch casts without checks, so the payload and extra types are preconditions of the
     * chosen type code.
     */
    override fun run() {
        when (type) {
            0 -> {
                val binding = payload as RocketResultBinding
                val timeHeight = binding.tvTime.measuredHeight.toFloat()
                // The height excludes the time row, so with clContent at 600 and tvTime at 100 the
                // moving part counts as 500.
                val contentHeight = binding.clContent.measuredHeight - timeHeight
                val controller = extra as FloatOverlayController
                val screenHeight = controller.screenHeight
                // The panel starts fully below the screen; with a screen height of 2000 and
                // contentHeight 500 it starts at 2500 and ends at 750, vertically centred.
                val startY = 1.0f * contentHeight + screenHeight.value
                // The start offset is set before the animator starts so no frame shows the panel
                // at its old position.
                binding.clContent.translationY = startY
                val endY = (screenHeight.value - contentHeight) / 2.0f
                val animator = ObjectAnimator.ofFloat(binding.clContent, "TranslationY", startY, endY)
                animator.interpolator = DecelerateInterpolator()
                animator.duration = 2500L
                animator.start()
                // After 60 seconds, on the main thread, RocketAnimator is triggered through
                // DispatchingConsumer with the final position, content height and controller.
                val timer = Observable.timer(60L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                val timeoutAction = RocketAnimator(binding, endY, contentHeight, controller)
                val disposable = timer.subscribe(DispatchingConsumer(29, timeoutAction))
                // The subscription goes to the view model's e; this is skipped when viewModel is
                // null.
                controller.viewModel?.e(disposable)
                val rlRoot = binding.rlRoot
                // The colour is black with alpha B3, about 70% opaque, behind the panel.
                rlRoot.setBackgroundColor(Color.parseColor("#B3000000"))
                // The root click listener receives the same binding, timer subscription and
                // controller as the timeout path.
                rlRoot.setOnClickListener(ViewClickListener(binding, disposable, controller, 0))
            }
            // The SVGA image slot keyed img_avatar is replaced with the bitmap in extra.
            4 -> (payload as SVGADynamicEntity).setImage("img_avatar", extra as Bitmap)
            // A null completion is skipped by the safe call, but extra must still be a non-null
            // SVGAVideoEntity.
            6 -> (payload as SVGAParser.ParseCompletion?)?.onComplete(extra as SVGAVideoEntity)
            7 -> {
                val activity = payload as UserDetailActivity
                // The head height is the text's measured height plus 1.04 times the screen width,
                // so a 1080 screen adds 1123; the text must already be measured or only the offset
                // counts.
                val offset = (DensityUtils.getScreenWidth(activity) * 1.04f).toInt()
                (activity.c as ActivityUserDetailBinding).clHead.layoutParams.height =
                    (extra as TextView).measuredHeight + offset
                (activity.c as ActivityUserDetailBinding).clHead.requestLayout()
            }
            8 -> {
                // The room user is converted by serialising to JSON and parsing it as
                // AppUserInfoDetail, so only fields whose JSON names match carry over.
                val detail = JsonUtils.fromJson(
                    JsonUtils.toJson(extra as RoomUserInfoBase),
                    AppUserInfoDetail::class.java
                ) as AppUserInfoDetail
                (payload as UserDetailActivity).bindUserDetail(detail)
            }
            9 -> {
                val violation = extra as Violation
                // The violation is logged with the payload string and then thrown, so it
                // propagates to whatever thread runs this Runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + payload as String, violation)
                throw violation
            }
            11 -> {
                val dialog = payload as CpRuleDialog
                val params = dialog.binding.svLogo.layoutParams
                val width = dialog.binding.svLogo.measuredWidth * 1.0f
                val bitmap = extra as Bitmap
                // The logo height follows the bitmap's aspect ratio at the view's measured width:
                // a 200 by 100 bitmap at width 600 gives 300; an unmeasured view gives 0.
                params.height = (bitmap.height * 1.0f / bitmap.width * width).toInt()
                // Layout is requested on the parent so the changed height is applied.
                dialog.binding.svLogo.parent.requestLayout()
            }
            12 -> {
                val dialog = payload as RichDescDialog
                val params = dialog.binding.svLogo.layoutParams
                val width = dialog.binding.svLogo.measuredWidth * 1.0f
                val bitmap = extra as Bitmap
                // This uses the same aspect-ratio sizing as the CpRuleDialog case.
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
                    // The fragment list is cleared first so repeated runs do not stack duplicate
                    // pages; if this fails, no tabs are built.
                    dialog.fragments.clear()
                    Bundle().also {
                        // Without shareParams the room code defaults to 0 and the share type to 1.
                        it.putInt("roomCode", dialog.shareParams?.roomCode ?: 0)
                        it.putInt("shareType", dialog.shareParams?.shareType ?: 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                val fragments = dialog.fragments
                try {
                    fragments.add(ShareFragmentFactory.create(0, bundle))
                    fragments.add(ShareFragmentFactory.create(2, bundle))
                    var titles: Array<String> = context.resources.getStringArray(2130903072)
                    // Share type 1 appends a third page and a matching title from resources to the
                    // base titles.
                    if (dialog.shareParams?.shareType == 1) {
                        fragments.add(ShareFragmentFactory.create(3, bundle))
                        val list = titles.toMutableList()
                        list.add(StringResUtils.getString(2131820811))
                        titles = list.toTypedArray()
                    }
                    dialog.pagerAdapter = TabPagerAdapter(dialog.childFragmentManager, fragments, titles)
                    dialog.binding.viewPager.adapter = dialog.pagerAdapter
                    dialog.binding.tabLayout.setViewPager(dialog.binding.viewPager)
                    // The offscreen limit equals the title count so every page stays alive while
                    // switching tabs.
                    dialog.binding.viewPager.offscreenPageLimit = titles.size
                    dialog.binding.tabLayout.setOnTabSelectListener(TabItemFactory(16))
                } catch (e: Exception) {
                    // A failure here is only printed, so the pager may be left partly set up.
                    e.printStackTrace()
                }
            }
            15 -> {
                val dialog = payload as VipDescDialog
                val params = dialog.binding.svLogo.layoutParams
                val width = dialog.binding.svLogo.measuredWidth * 1.0f
                val bitmap = extra as Bitmap
                // This uses the same aspect-ratio sizing as the CpRuleDialog case.
                params.height = (bitmap.height * 1.0f / bitmap.width * width).toInt()
                dialog.binding.svLogo.parent.requestLayout()
            }
            // The string is passed unchanged to the JS bridge.
            21 -> (payload as SuperJSApi).gameNotifyForH5(extra as String)
            23 -> KingdomDialog(payload as TaskPrizeAchieve, extra as Activity).show()
            24 -> CpConfirmDialog(payload as Activity, extra as KdGmPrize, null).show()
            25 -> HostTaskDialog(payload as Activity, extra as MsgHostTask).show()
            26 -> {
                val open = JsonUtils.fromJson(
                    (payload as RoomMessage).content,
                    MsgGmLuckyLottery::class.java
                ) as MsgGmLuckyLottery
                // The dialog is shown only when the parsed message has a skipPath; no prize is
                // given.
                open.skipPath?.let { CpConfirmDialog(extra as Activity, null, it).show() }
            }
            28 -> {
                val runnable = extra as Runnable
                try {
                    // 10 is Android's background thread priority, applied to the thread currently
                    // running this Runnable.
                    android.os.Process.setThreadPriority(10)
                } catch (e: Throwable) {
                    // Priority change is best effort; the task runs regardless
                }
                // The wrapped task runs synchronously on the current thread, which keeps the
                // lowered priority afterwards.
                runnable.run()
            }
            else -> {
                // Any type outside those above lands here.
                val fragment = payload as InvitationFragment
                val activity = fragment.activity
                // Scrolling is skipped once the host activity is gone or closing, because the
                // screen size lookup and scroll need a live activity.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val loc = IntArray(2)
                    val view = extra as View
                    view.getLocationOnScreen(loc)
                    // Scrolls so the view sits centred on screen. With a 2000 screen and a 400
                    // view at y 1500, offset is 800 and the scroll target is 700 past the current scroll.
                    val offset = (DensityUtils.getScreenHeight(activity) - view.measuredHeight) / 2f
                    val scrollView = (fragment.binding as ActivityKdInvitationBinding).scrollView
                    // The scroll is animated over 400 ms and adds the view's on-screen offset to
                    // the current scroll position.
                    scrollView.smoothScrollTo(0, scrollView.scrollY + loc[1] - offset.toInt(), 400)
                }
            }
        }
    }
}

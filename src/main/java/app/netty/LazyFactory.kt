/*
 * Supplies a value on demand as a no-argument function. Each instance pairs a host object [target]
 * with a [kind], and invoke() casts the host to the type that kind expects and builds or fetches a
 * value from it. Most kinds return a newly built object or a dp size converted to pixels, while
 * kinds 1, 4 and 20 run an action and return Unit. The cast is the only check, so a target of the
 * wrong type for its kind throws ClassCastException. invoke() keeps no state between calls, and
 * most kinds build a new object on each call.
 */
package app.netty

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.functions.Function0

import live.dimo.iDimo.api.BaseRequestApi
import live.dimo.iDimo.api.NetworkHelper
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.socket.netty.DataTcpClient
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.webControl.SuperJSApi
import live.dimo.iDimo.databinding.ActivityWebViewBinding
import live.dimo.iDimo.databinding.LayoutFloatGameBinding
import live.dimo.iDimo.entity.user.AppUserInfo
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.circles.PublishNewsActivity
import live.dimo.iDimo.ui.message.vm.MainMessageViewModel
import live.dimo.iDimo.widget.FixWebView

import app.chatroom3.GameFloatController
import app.chatroom3.GameFloatWindow
import app.chatroom3.GameListLoader
import app.chatroom3.SeatViewManager
import app.chatroom3.GameListPanel

import androidx.lifecycle.lifecycleScope
import pj.ListAdapter

import density.DensityUtils

import app.dialog.DressUpDialog
import app.dialog.BaseDialog
import app.dialog.LayoutHost
import app.dialog.ListHost
import app.dialog.TextItemAdapter
import app.dialog.MultiTypeDialog
import app.dialog.RocketInfoDialog
import app.dialog.WebViewDialog

import ui.theme.DressUpAdapter
import ui.theme.SizeProvider

import app.home.adapter.CountryAdapter
import app.home.adapter.RegionalAdapter

import app.kingdom.MyKingdomFragment

import app.ui.theme.RankUserAdapter

import app.click.GiftPrizeSimpleAdapter
import com.tbruyelle.rxpermissions2.RxPermissions

import app.dispatch2.DispatchListener

// Lazily creates the value for [target]; [kind] selects what is built.
class LazyFactory(val target: Any, val kind: Int) : Function0<Any> {
    /**
     * Every branch returns. Any kind not listed, including negatives and values above 20, takes
     * the else branch and is treated as a RankUserAdapter.
     */
    override fun invoke(): Any {
        when (kind) {
            // Kinds 0, 17 and 18 pass the target to a createLazyValue helper, which builds the
            // value.
            0 -> return DataTcpClient.createLazyValue(target as DataTcpClient)
            1 -> {
                (target as GameFloatController).update()
                return Unit
            }
            // Each call inflates a new binding from the layout inflater of the window's activity.
            2 -> return LayoutFloatGameBinding.inflate((target as GameFloatWindow).activity.layoutInflater)
            3 -> {
                val activity: FragmentActivity = (target as SeatViewManager).activity
                return GameListPanel(activity)
            }
            // The target is itself a function; it is run, its result is dropped, and Unit is
            // returned.
            4 -> {
                (target as Function0<*>).invoke()
                return Unit
            }
            // Returns the view model's existing observer rather than creating one.
            5 -> {
                return (target as MainMessageViewModel).unreadObserver
            }
            6 -> {
                // The adapter registers its own delete-button clicks.
                val activity = target as PublishNewsActivity
                // Coroutines launched in this scope end when the activity is destroyed.
                val adapter = ListAdapter(activity.lifecycleScope)
                adapter.setNewInstance(activity.selectedMedia)
                return adapter
            }
            7 -> {
                val msg = RoomGiftMsg()
                val image = (target as RocketInfoDialog).gift.image
                // Message type from the gift image: -1 none, 0 SVGA, 1 level-20 image, 2 anything else.
                var type = 2
                // The SVGA check comes first, so an image passing isSvga gets 0 even if it ends in
                // lv20.png. A null or empty image gets -1 without calling isSvga.
                if (image != null && image.length != 0) {
                    if (ImageUrlConfig.isSvga(image)) {
                        type = 0
                    } else if (image.endsWith("lv20.png")) {
                        type = 1
                    }
                } else {
                    type = -1
                }
                msg.msgType = type
                // The sender is read from UserDataCenter at the moment invoke runs.
                msg.fromUser = UserDataCenter.simpleUserInfo
                return msg
            }
            8 -> {
                // Falls back to 2 when no user info is loaded or its sex is null.
                var sex = 2
                val appUserInfo: AppUserInfo? = UserDataCenter.appUserInfo
                if (appUserInfo != null) {
                    val userSex = appUserInfo.sex
                    if (userSex != null) {
                        sex = userSex
                    }
                }
                // The dialog's items are copied into a new list, so later changes to the dialog's
                // list do not reach the adapter.
                val list = ArrayList<Any?>()
                list.addAll((target as DressUpDialog).items)
                val adapter = DressUpAdapter(sex, list)
                // fullList() receives whatever the adapter holds in data after construction.
                adapter.fullList().addAll(adapter.data)
                return adapter
            }
            9 -> {
                val dialog = target as MultiTypeDialog
                return TextItemAdapter(dialog, dialog.layoutInflater)
            }
            // Converts 0.6 dp for the dialog's context, for example 1.8 px at density 3.0 before
            // any rounding in DensityUtils.
            10 -> return DensityUtils.dp2px((target as BaseDialog).context, 0.6f)
            11 -> {
                val adapter = GiftPrizeSimpleAdapter()
                adapter.items.addAll((target as ListHost).items)
                return adapter
            }
            12 -> {
                val activity: ChatroomActivity = (target as LayoutHost).activity
                return RxPermissions(activity)
            }
            13 -> {
                val dialog = target as WebViewDialog
                // The host must be an Activity, or this cast throws.
                val activity: Activity = dialog.hostActivity as Activity
                val binding: ActivityWebViewBinding = dialog.binding
                val webView: FixWebView = binding.webView
                // The JS bridge needs both the activity and the web view from the dialog's
                // binding, so the binding must exist when invoke runs.
                return SuperJSApi(activity, webView)
            }
            // 10 dp, for example 30 px at density 3.0.
            14 -> return DensityUtils.dp2px((target as SizeProvider).context, 10.0f)
            15 -> {
                val adapter = CountryAdapter()
                val regionalAdapter = target as RegionalAdapter
                // Clicks go to a kind-17 DispatchListener holding both this new country adapter
                // and the regional adapter target.
                adapter.setOnItemClickListener(DispatchListener(17, adapter, regionalAdapter))
                return adapter
            }
            // 26 dp, for example 78 px at density 3.0.
            16 -> return DensityUtils.dp2px((target as CountryAdapter).context, 26.0f)
            17 -> return BaseRequestApi.createLazyValue(target as BaseRequestApi)
            18 -> return NetworkHelper.createLazyValue(target as AppUserInfo)
            19 -> {
                // Same permissions helper as kind 12, but bound to a fragment instead of an
                // activity.
                val fragment = target as MyKingdomFragment
                return RxPermissions(fragment)
            }
            // The room's game preloader: the game page said it is ready, so the next game loads.
            20 -> {
                (target as GameListLoader).showNextGame()
                return Unit
            }
            else -> return DensityUtils.dp2px((target as RankUserAdapter).context, 1.0f)
        }
    }
}

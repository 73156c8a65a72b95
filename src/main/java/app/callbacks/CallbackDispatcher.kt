/*
 * Routes many list clicks, RxJava callbacks and mappers through one class, where the integer kind
 * picks the branch and target is cast to whatever that branch needs. Item and child clicks update
 * selections, open a profile, send a greeting or show a dialog. The Action handlers fire
 * completion events, dispose a held subscription or tear down the shared DialogHolder dialog. The
 * Observable sources emit a country lookup or the image cache size, and the Function mappers hand
 * each item to the wrapped callback.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import android.widget.CompoundButton

import app.chatroom2.MediaPickerFragment

import app.adapter.GameAdapter
import app.adapter.RoomMessageAdapter
import app.adapter.RoomTypeAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

import app.dialog.DialogItem
import app.dialog.MultiTypeDialog

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import app.callback4.RichLevelCallback
import app.callback4.RichVipCallback

import live.dimo.iDimo.R
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.entity.chatroom.GameResp
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.chatroom.RoomTypeResp
import live.dimo.iDimo.entity.kingdom.GradeItem
import live.dimo.iDimo.entity.kingdom.KingMember
import live.dimo.iDimo.entity.user.PhotoAlbum
import live.dimo.iDimo.im.message.room.RoomTxtMsg
import live.dimo.iDimo.ui.circles.UserDetailActivity
import live.dimo.iDimo.ui.me.MemberRecordActivity
import live.dimo.iDimo.ui.me.SettingActivity
import live.dimo.iDimo.ui.me.vm.DiamondRecordViewModel
import live.dimo.iDimo.ui.me.vm.DressUpViewModel
import live.dimo.iDimo.ui.me.vm.MemberRecordViewModel
import live.dimo.iDimo.ui.me.vm.MyAlbumViewModel
import live.dimo.iDimo.ui.me.vm.MyRelationViewModel
import live.dimo.iDimo.widget.BoldTextView

import loading.DialogHolder

import app.chatroom.SeatTakeCallback

import app.image.ImageLoader

/**
 * One instance serves one kind. If the target type does not match the branch for that kind, the
 * cast throws ClassCastException, so both values must be chosen together.
 */
class CallbackDispatcher(val target: Any,
                         val kind: Int) : OnItemClickListener, Function<Any, Any?>, BiFunction<Any, Any, Any?>, Action, OnItemChildClickListener, ObservableOnSubscribe<Any?> {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val activity = target as MemberRecordActivity
                // Ignores rapid repeated taps so the profile screen is not opened twice.
                if (ImageLoader.isFastClick()) {
                    return
                }
                val json = activity.mAdapter.data[position] as KingMember
                // A null userCode becomes 0, so only rows with a positive code open the profile.
                val userCode = json.userCode ?: 0
                if (userCode > 0) {
                    val intent = Intent(activity, UserDetailActivity::class.java)
                    intent.putExtra("userCode", userCode)
                    activity.startActivityForResult(intent, 1003)
                    ChangePageUtils.changeViewInAnim(activity)
                }
            }
            1 -> {
                val item = (target as BaseQuickAdapter<*, *>).data[position] as GradeItem
            }
            15 -> {//房间类型
                val obj = target as RoomTypeAdapter
                val endobj = obj.data[position] as RoomTypeResp
                // notifyDataSetChanged rebinds every row, so both the newly selected row and the
                // previously selected row redraw.
                obj.selectedPosition = position
                obj.notifyDataSetChanged()
            }
            else -> {//游戏
                // Any kind other than 0, 1 or 15 reaches this branch, so its target must be a
                // GameAdapter.
                val obj = target as GameAdapter
                val endobj = obj.data[position] as GameResp
                obj.selectedPosition = position
                obj.notifyDataSetChanged()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            13 -> {//打招呼
                val item = adapter.data[position] as MultiItemEntity
                // Only a tap on the hi button of a text message greets. Other child views and
                // message types are ignored.
                if (view.id == R.id.hiIv && item is RoomTxtMsg) {
                    val message = item
                    // The flag is set before sending, so another tap on the same message sends
                    // nothing. notifyItemChanged then redraws only that row with its new state.
                    if (!message.isGreet) {
                        message.isGreet = true
                        ChatRoomCenter.getInstance().roomIM.sendGreetMsg(message.getFromUser())
                        val parent = (target as RoomMessageAdapter)
                        parent.notifyItemChanged(position)
                    }
                }
            }
            else -> {
                val parent = (target as MediaPickerFragment)
                // Taps are handled only when pageType is 1. Other page types ignore the tap.
                if (parent.pageType == 1) {
                    val photoAlbum = parent.adapter.data[position] as PhotoAlbum

                    val list = ArrayList<DialogItem>()
                    list.add(DialogItem(parent.getString(2131820873), 12))
                    val dialog = MultiTypeDialog(parent.requireActivity(), list, null)
                    // The dialog has a single entry of type 12. The SeatTakeCallback built from
                    // the tapped view, the fragment, the position and 2 is attached as its
                    // lazyHolder before it is shown.
                    dialog.lazyHolder = SeatTakeCallback(view, parent, position, 2)
                    dialog.show()
                }
            }
        }
    }

    override fun run() {
        when (kind) {
            9 -> {
                (target as Ref.ObjectRef<*>).element?.let {
                    (it as Disposable).dispose()
                }
            }
            18 -> {
                (target as DiamondRecordViewModel).finishEvent.setValue(null)
            }
            19 -> {
                (target as DressUpViewModel).finishEvent.setValue(null)
            }
            20 -> {
                ((target as CompoundButton?)?.setClickable(true))
                // Any exception from dismissing is printed and swallowed, so the shared holder is
                // still cleared on the next line.
                try {
                    DialogHolder.dialog?.let {
                        if (it.isShowing()) {
                            it.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                DialogHolder.dialog = null
            }
            21 -> {
                (target as MemberRecordViewModel).finishEvent.setValue(null)
            }
            22 -> {
                val myAlbumViewModel = target as MyAlbumViewModel
                // Each completion counts uploadCountAll down by one. For example, with 3 pending,
                // the third call reaches 0. At that point uploadAlbum is posted only if
                // uploadCount also reads 0; otherwise null is posted.
                val remaining = myAlbumViewModel.uploadCountAll.decrementAndGet()
                if (remaining == 0) {
                    myAlbumViewModel.uploadResult.setValue(if (myAlbumViewModel.uploadCount.get() == remaining) myAlbumViewModel.uploadAlbum else null)
                }
            }
            23 -> {
                (target as MyRelationViewModel).finishEvent.setValue(null)
            }

            else -> {
                run {
                    // Re-enables the button, closes the shared dialog the same way as kind 20,
                    // then shows the recomputed cache size.
                    val obj = target as BoldTextView
                    obj.setClickable(true)
                    try {
                        DialogHolder.dialog?.let {
                            if (it.isShowing()) {
                                it.dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    DialogHolder.dialog = null
                    obj.text = ImageLoader.getCacheSize(RoomApplication.getContext())
                }

            }
        }
    }

    override fun subscribe(t: ObservableEmitter<Any?>) {
        when (kind) {
            14 -> {//按国家代码查找国家
                val obj = target as JoinRoomInfo
                val country =
                    LitePalUtil.getCountryByCode(obj.countryCode)
                // When no country matches the code, the stream completes without emitting
                // anything.
                if (country != null) {
                    t.onNext(country)
                }
                t.onComplete()
            }
            else -> {
                run {
                    val obj = target as SettingActivity
                    // Emits the cache size once, then completes.
                    t.onNext(ImageLoader.getCacheSize(obj))
                    t.onComplete()
                }
            }
        }
    }

    // a zip with an interval (as in RoomMsgControl.postGiftMessage): the tick only paces, the item goes on
    override fun apply(t1: Any, t2: Any): Any = t1

    override fun apply(t: Any): Any? {
        // Kinds 7 and 24 are explicit. Every other kind expects a RichVipCallback target.
        when (kind) {
            7 -> {
                // the target is the mapper itself (e.g. a page request of ChatRoomApi.listUser)
                return (target as (Any?) -> Any?).invoke(t)
            }
            24 -> {
                val invoke = (target as RichLevelCallback).invoke(t) as ObservableSource<*>
                return invoke
            }

            else -> {
                return (target as RichVipCallback).invoke(t) as ObservableSource<*>
            }
        }
    }
}

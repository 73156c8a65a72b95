/*
 * Dispatches clicks for many dialogs and fragments through one View.OnClickListener. The integer
 * type picks a branch, and each branch casts target to the class it expects, so a mismatched
 * target and type throws ClassCastException on click. Most branches only dismiss a dialog. Others
 * pass the dialog's data or a selected item to a callback it holds, send a lucky bag request,
 * clamp a pager position, or run the share and copy actions of the kingdom screen. Any type
 * without its own branch, such as 15 to 17, falls to the else branch, which treats target as a
 * MyKingdomFragment and switches on the clicked view's id.
 */
package app.dialog

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RoomUserAdapter
import app.callback2.ResultCallback
import app.chatroom2.ChatroomCallback
import app.chatroom2.LuckyBagFragment
import app.chatroom2.RelationListFragment
import app.chatroom2.RoomUserCmdFunction
import app.kingdom.KdInvitationRankFragment
import app.kingdom.MyKingdomFragment
import app.task.PayloadInvoker
import java.util.concurrent.atomic.AtomicBoolean
import loading.DialogHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.LuckyApi
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.ActivityMyKingdom1Binding
import live.dimo.iDimo.databinding.FragmentKdInvitationRankBinding
import live.dimo.iDimo.entity.chatroom.LuckyBagSendReq
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.common.ShareParams
import live.dimo.iDimo.entity.kingdom.KingdomShare
import live.dimo.iDimo.ui.chatroom.vm.LuckyBagViewModel
import live.dimo.iDimo.ui.me.vm.MyKingdomViewModel
import nj.SendCallback
import qi.ImageLoadCallback
import qj.SubscribeConsumer
import strings.StringResUtils
import utils.ActivityUtils

/**
 * target has no static type; the branch chosen by type decides what it must be.
 */
class ActionClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // The dialog is dismissed first. Its data, cast to a nullable KingdomShare, then goes
            // to actionHandler. When no handler is set, the dismiss is the only effect.
            0 -> run {
                val dialog = target as KingdomDialog
                dialog.dismiss()
                val callback = dialog.actionHandler
                if (callback != null) {
                    val data = dialog.data as KingdomShare?
                    callback.invoke(data)
                }
            }

            // Types 1, 2, 3, 5, 7, 8, 10 and 13 only dismiss. Types 2 and 3 both expect a
            // MultiTypeDialog, and 7 and 10 both expect a HostTaskDialog, so each pair behaves the
            // same.
            1 -> {
                (target as ListSelectDialog).dismiss()
            }

            2 -> {
                (target as MultiTypeDialog).dismiss()
            }

            3 -> {
                (target as MultiTypeDialog).dismiss()
            }

            4 -> run {
                val dialog = target as LuckyBagDialog
                // The AtomicBoolean in sending acts as a busy flag, so a click while it is set
                // returns at once. Nothing in this branch clears it again.
                if ((dialog.sending.value as AtomicBoolean).get()) return
                (dialog.sending.value as AtomicBoolean).set(true)
                // coinType goes up once for each accepted click, before the request is made.
                dialog.coinType++
                val api = dialog.comboBackground.value as LuckyApi
                // A missing lucky bag id is sent as 0.
                val id = dialog.luckyBag.luckyBagId ?: 0
                // The grab runs on the IO scheduler and delivers on the main thread. The resulting
                // disposable is stored in comboTimer. Success goes to LuckyBagDrawCallback mode 0
                // and errors go to mode 1.
                dialog.comboTimer = (api.grab(id)
                    .compose(RxUtils.rxSchedulerIoToMain())
                    .doFinally(ImageLoadCallback(
                        dialog, 10))
                    .subscribe(
                        SubscribeConsumer(23, LuckyBagDrawCallback(dialog, 0)),
                        SubscribeConsumer(24, LuckyBagDrawCallback(dialog, 1))
                    ))
            }

            5 -> {
                (target as LayoutHost).dismiss()
            }

            // The listener gets true before dismiss is called, so it runs while the dialog is
            // still showing.
            6 -> run {
                val dialog = target as PrizeResultDialog2
                val listener = dialog.listener
                listener?.invoke(true)
                dialog.dismiss()
            }

            7 -> {
                (target as HostTaskDialog).dismiss()
            }

            8 -> {
                (target as RichDescDialog).dismiss()
            }

            // Opens a new HostTaskDialog with the rocket's rule text on the same activity, and the
            // RocketInfoDialog stays open.
            9 -> run {
                val dialog = target as RocketInfoDialog
                HostTaskDialog(dialog.activity, dialog.getRocketInfo().ruleContent).show()
            }

            10 -> {
                (target as HostTaskDialog).dismiss()
            }

            // lazyHolder is cast to a nullable ChatroomCallback. When it is present it receives
            // true, and the dialog is dismissed either way.
            11 -> run {
                val dialog = target as MultiTypeDialog
                val callback = dialog.lazyHolder as ChatroomCallback?
                if (callback != null) {
                    callback.invoke(true)
                }
                dialog.dismiss()
            }

            12 -> run {
                val dialog = target as MyRelationListDialog2
                // The confirm button's selected state serves as its enabled flag, so an unselected
                // button ignores the click.
                if (!dialog.binding.btConfirm.isSelected) return
                // Only a LuckyBagFragment on the current pager page sends a request. Any other
                // page makes the click a no-op.
                val f = dialog.fragments[dialog.binding.viewPager.currentItem] as Fragment
                if (f is LuckyBagFragment) {
                    val fragment = f
                    val viewModel = fragment.viewModel as LuckyBagViewModel
                    // ResultCallback(20) maps each section list to a value. A result that is not
                    // an Int leaves that request field at its default.
                    val transform = ResultCallback(20)
                    val req = LuckyBagSendReq()
                    req.type = fragment.pageType
                    (transform.invoke(fragment.firstSection as List<*>) as? Int)?.let { amount: Int -> req.amount = amount }
                    (transform.invoke(fragment.secondSection as List<*>) as? Int)?.let { grabCount: Int ->
                        req.grabCount = grabCount
                    }
                    (transform.invoke(fragment.thirdSection as List<*>) as? Int)?.let { divideType: Int ->
                        req.divideType = divideType
                    }
                    (transform.invoke(fragment.fourthSection as List<*>) as? Int)?.let { openMins: Int ->
                        req.openMins = openMins
                    }
                    // roomCode stays null when there is no joined room info.
                    req.roomCode = ChatRoomCenter.getInstance().joinRoomInfoValue?.roomCode
                    // Blocks repeated sends until the request finishes
                    v.isClickable = false
                    val observable = (viewModel.luckyApiLazy.value as LuckyApi).send(req)
                        .compose(RxUtils.rxSchedulerIoToMain())
                    // Registering with the view model ties the subscription to its disposables.
                    // Both SendCallback instances receive the button v and the view model, with
                    // mode 0 for success and 1 for error. Nothing in this branch makes v clickable
                    // again.
                    viewModel.addDisposable(
                        observable.subscribe(
                            ResultConsumer(16, SendCallback(v, viewModel, 0)),
                            ResultConsumer(17, SendCallback(v, viewModel, 1))
                        )
                    )
                }
            }

            13 -> {
                (target as RoomMusicDialog).dismiss()
            }

            // The selected user goes to relationBean, and then the dialog is dismissed. With no
            // adapter, no selection (NO_POSITION) or a page that is not a RelationListFragment,
            // nothing happens and the dialog stays open.
            14 -> run {
                val dialog = target as MyRelationListDialog
                val f = dialog.fragments[dialog.binding.viewPager.currentItem] as Fragment
                if (f is RelationListFragment) {
                    val adapter: RoomUserAdapter? = f.adapter
                    var userInfo: RoomUserInfoBase? = null
                    if (adapter != null) {
                        val index: Int = adapter.selectedPosition
                        if (index != RecyclerView.NO_POSITION) {
                            userInfo = adapter.data[index] as RoomUserInfoBase
                        }
                    }
                    if (userInfo != null) {
                        val functionN: RoomUserCmdFunction? = dialog.relationBean
                        functionN?.invoke(userInfo)
                        dialog.dismiss()
                    }
                }
            }

            // Passes the stored payload to the invoker's callback; the clicked view is not used.
            18 -> run {
                val invoker = target as PayloadInvoker
                invoker.callback.invoke(invoker.payload)
            }

            // ivPre moves one page back and ivNext one page forward; any other id keeps the
            // current page.
            19 -> run {
                val kdInvitationRankFragment = target as KdInvitationRankFragment
                var index: Int = (kdInvitationRankFragment.binding as FragmentKdInvitationRankBinding).rcyViewPrize.currentItem
                if (v.id == R.id.ivPre) {
                    index--
                } else if (v.id == R.id.ivNext) {
                    index++
                }
                // Clamps the index to the adapter's range. With 5 prizes at page 4, ivNext gives
                // 5, which becomes 4; at page 0, ivPre gives -1, which becomes 0. With no prizes
                // the upper bound is -1, so the index ends as -1.
                index = Math.min(Math.max(index, 0), kdInvitationRankFragment.prizeAdapter.data.size - 1)
                (kdInvitationRankFragment.binding as FragmentKdInvitationRankBinding).rcyViewPrize.setCurrentItem(index, true)
            }

            else -> {
                val fragment = target as MyKingdomFragment
                when (v.id) {
                    // DialogHolder.isFastClick() drops rapid repeat taps. The preview gets
                    // svQrCode's global visible rectangle, start index 0 and a one-item URL list.
                    // qrCode is null when the config LiveData has no value.
                    R.id.sv_qr_code -> {
                        if (DialogHolder.isFastClick()) return
                        val rect = Rect()
                        (fragment.binding as ActivityMyKingdom1Binding).svQrCode.getGlobalVisibleRect(rect)
                        val url: ArrayList<String> = ArrayList()
                        val qrCode = (fragment.viewModel as MyKingdomViewModel).getConfigLiveData()
                            .getValue()?.qrCode
                        url.add(ImageUrlConfig.getGlobalUrl(qrCode))
                        val activity: FragmentActivity = fragment.requireActivity()
                        BaseRouter.startPreview(activity, rect, 0, url)
                    }

                    // The tag on tvDownCopy selects the action. R.id.bt_item_menu copies the share
                    // link, which is empty when the config or share is missing. R.id.json saves
                    // the image with mode 0, and any other tag does nothing. The toast shows only
                    // when copyText returns true.
                    R.id.tv_down_copy -> {
                        if (DialogHolder.isFastClick()) return
                        if ((fragment.binding as ActivityMyKingdom1Binding).tvDownCopy.tag == R.id.bt_item_menu) {
                            val link = (fragment.viewModel as MyKingdomViewModel).getConfigLiveData().value?.share?.link ?: ""
                            if (ActivityUtils.copyText(fragment.requireActivity(), link)) {
                                showToast(R.string.copy_success)
                            }
                        } else if ((fragment.binding as ActivityMyKingdom1Binding).tvDownCopy.tag == R.id.json) {
                            fragment.saveImage(0)
                        }
                    }

                    // The checked radio button picks the route: link opens a system share chooser,
                    // QR code saves the image with mode 1, and friend opens ShareDialog. With none
                    // of them checked, nothing happens. Unlike the two ids above, this one has no
                    // fast-click guard.
                    R.id.tv_invitation -> run {
                        val id = (fragment.binding as ActivityMyKingdom1Binding).rgType.checkedRadioButtonId
                        if (id == (fragment.binding as ActivityMyKingdom1Binding).rbLink.id) {
                            val value = (fragment.viewModel as MyKingdomViewModel).getConfigLiveData().value
                            if (value != null && value.share != null) {
                                val share = value.share
                                val intent = Intent()
                                intent.setAction(Intent.ACTION_SEND)
                                intent.setType("text/plain")
                                // share was null-checked just above. The same global URL goes into
                                // both EXTRA_TEXT and EXTRA_HTML_TEXT.
                                val globalUrl = ImageUrlConfig.getGlobalUrl(share!!.link)
                                intent.putExtra(Intent.EXTRA_TEXT, globalUrl)
                                intent.putExtra(Intent.EXTRA_TITLE, share.title)
                                intent.putExtra(Intent.EXTRA_SUBJECT, share.content)
                                intent.putExtra(Intent.EXTRA_HTML_TEXT, globalUrl)
                                fragment.startActivity(Intent.createChooser(intent, StringResUtils.getString(R.string.share)))
                            }
                        } else if (id == (fragment.binding as ActivityMyKingdom1Binding).rbQrCode.id) {
                            fragment.saveImage(1)
                        } else if (id == (fragment.binding as ActivityMyKingdom1Binding).rbFriend.id) {
                            // Without app user info, no share dialog is shown.
                            val appUserInfo = UserDataCenter.getAppUserInfo()
                            if (appUserInfo != null) {
                                val activity: FragmentActivity = fragment.requireActivity()
                                val shareDialog = ShareDialog()
                                shareDialog.hostActivity = activity
                                // Missing user code, avatar or nickname are replaced by 0 and
                                // empty strings.
                                shareDialog.shareParams =
                                    ShareParams(
                                        2,
                                        appUserInfo.userCode ?: 0,
                                        appUserInfo.avatar ?: "",
                                        appUserInfo.nickname ?: ""
                                    )
                                shareDialog.show(fragment.childFragmentManager, null)
                            }
                        }
                    }

                    // Copies the current user's code as text; without user info the copied text is
                    // "0".
                    R.id.tv_copy -> run {
                        val appUserInfo = UserDataCenter.getAppUserInfo()
                        val userCode = appUserInfo?.userCode ?: 0
                        if (ActivityUtils.copyText(fragment.requireActivity(), "" + userCode)) {
                            showToast(R.string.copy_success)
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

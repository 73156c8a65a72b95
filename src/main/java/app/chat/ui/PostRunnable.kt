/*
 * PostRunnable packs many unrelated callbacks into one object, and the kind chosen at construction
 * selects which branch each interface method runs. target and argument hold the objects that
 * branch needs, and every branch casts them directly, so a caller must pair each kind with the
 * types that branch expects or a ClassCastException follows. The branches cover storing a picked
 * hour on a ButtonBarHolder, RxJava steps that chain a login or album upload, list item clicks,
 * applying styled text to a message, opening a chat once user details arrive, showing a toast or
 * finishing a download, and emitting a Country.
 */
package app.chat.ui

import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia

import app.callbacks.DressUpPageFragment

import app.click.AssetAdapter
import app.click.DressUpListAdapter

import share.ShareUserListFragment
import app.chatroom2.MediaCallback
import app.chatroom2.MediaPickerFragment
import app.chatroom2.GiftTabFragment

import app.adapter.GiftAdapter
import app.adapter.PhotoAlbumAdapter
import app.adapter.MultiTypeListAdapter

import stack.ActivityStack

import app.chat.ui2.MainMessageFragment

import app.dialog.MultiTypeDialog
import app.dialog.DialogItem

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import strings.StringResUtils

import runnables.GradientRetryRunnable

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import io.reactivex.functions.Action
import io.reactivex.functions.Function

import app.record.ButtonBarHolder

import app.timeformat.TimeFormats

import app.uiconfig.ToastSettings


import io.rong.imkit.model.UiMessage
import io.rong.imkit.utils.TextViewUtils
import io.rong.imlib.model.Conversation

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.service.LoadFileService
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.LitePalUtil
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.common.Country
import live.dimo.iDimo.entity.common.FilePath
import live.dimo.iDimo.entity.dress.DressUpVO
import live.dimo.iDimo.entity.recharge.ItemInApp
import live.dimo.iDimo.entity.recharge.RechargeType
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.entity.user.AppUserAssert
import live.dimo.iDimo.entity.user.AppUserInfoDetailSimple
import live.dimo.iDimo.entity.user.AppUserInfoFriendly
import live.dimo.iDimo.entity.user.PhotoAlbum
import live.dimo.iDimo.ui.main.vm.LoginBaseViewModel
import live.dimo.iDimo.ui.main.vm.UserAreaViewModel
import live.dimo.iDimo.ui.me.MyWalletActivity
import live.dimo.iDimo.ui.me.vm.DressUpViewModel
import live.dimo.iDimo.ui.me.vm.MyAlbumViewModel
import live.dimo.iDimo.ui.message.ChatActivity
import live.dimo.iDimo.ui.message.GreetListActivity

/**
 * Shared callback implementation; [kind] selects which body runs,
 * [target] and [argument] hold the captured values.
 */
class PostRunnable(val kind: Int, val target: Any?, val argument: Any?) : TextViewUtils.RegularCallBack, Function<Any?, Any?>, Action,
    OnItemClickListener, ObservableOnSubscribe<Country>, Runnable, AppUserInfoDetailManager.IUserDetailCallback {

    /**
     * 开始或结束时间选择回调
     */
    fun onTimeSelected(date: Date) {
        // The deprecated Date setters truncate the pick to the whole hour, and any exception is
        // only printed, so formatting continues with the untruncated date.
        try {
            date.minutes = 0
            date.seconds = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val timeText = TimeFormats.dateTimeFormat.format(date)
        // Shortens a whole-hour time in the formatted text, so a part reading 14:00:00 is shown as
        // 14:00; every occurrence is replaced.
        val timeValue = timeText.replace(":00:00", ":00")
        val tv = argument as TextView
        tv.text = timeValue
        val holder = this.target as ButtonBarHolder
        // Identity comparison decides whether this view is the start or end field of the holder; a
        // view matching neither leaves both dates unchanged.
        if (holder.binding.tvStartTime === tv) {
            holder.startDate = date
        }
        if (holder.binding.tvEndTime === tv) {
            holder.endDate = date
        }
        // Formatting and reparsing with the same UTC formatter keeps the instant but drops
        // milliseconds, so the tag holds whole epoch seconds, e.g. 1700000000123 ms becomes
        // "1700000000"; a null parse stores "0".
        val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        sdf2.timeZone = TimeZone.getTimeZone("UTC")
        val date2 = sdf2.parse(sdf2.format(date));
        tv.tag = ((date2?.time ?: 0L) / 1000).toString()

        // Once both the start and end views carry a tag, the confirm button is clicked
        // programmatically, so picking the second time submits without a further tap.
        if (holder.binding.tvStartTime.tag != null && holder.binding.tvEndTime.tag != null) {
            holder.binding.includeBtnTwo.tvConfirm.performClick()
        }
    }

    /**
     * Kinds 2 and 3 turn a state response into a union login observable, and any other kind reacts
     * to an album file response; the return value is whatever the caller's RxJava chain receives
     * next.
     */
    @Throws(Exception::class)
    override fun apply(t: Any): Any? {
        when (this.kind) {
            2 -> {
                val response = t as BaseResponseWrapper<String>
                // A non-empty state string is copied onto the captured LoginRequest before the
                // login call; otherwise a new wrapper carrying only the error message is wrapped
                // in Observable.just, so the caller still gets an observable.
                return if (response.data?.isNotEmpty() == true) {
                    val loginRequest = this.target as LoginRequest
                    loginRequest.state = response.data ?: ""
                    ((this.argument as LoginBaseViewModel)
                        .loginUnionApi
                        as LoginUnionApi)
                        .unionLogin(loginRequest)
                } else {
                    var resp = BaseResponseWrapper<String>()
                    resp.errorMessage = response.errorMessage
                    Observable.just(resp)
                }
            }

            // Same flow as kind 2, except the login API comes from a UserAreaViewModel and needs
            // no extra cast.
            3 -> {
                val response = t as BaseResponseWrapper<String>
                return if (response.data?.isNotEmpty() == true) {
                    val loginRequest = this.target as LoginRequest
                    loginRequest.state = response.data ?: ""
                    (this.argument as UserAreaViewModel)
                        .loginUnionApi
                        .unionLogin(loginRequest)
                } else {
                    var resp = BaseResponseWrapper<String>()
                    resp.errorMessage = response.errorMessage
                    Observable.just(resp)
                }
            }


            else -> {
                val response = t as BaseResponseWrapper<FilePath?>
                // A response that failed or has no data yields null instead of an upload
                // observable.
                return if (response.success && response.data != null) {
                    val model = this.target as MyAlbumViewModel
                    val uploadAlbum = model.uploadAlbum
                    val localMedia: LocalMedia = this.argument as LocalMedia
                    // Finds the first pending album entry whose media equals the uploaded
                    // LocalMedia and records the returned file on it; with no match nothing is
                    // recorded, but the upload below still runs.
                    val iterator: Iterator<PhotoAlbum> = uploadAlbum.iterator()
                    while (true) {
                        if (!iterator.hasNext()) break
                        val photo: PhotoAlbum = iterator.next()
                        if (photo.media != localMedia) {
                            continue
                        } else {
                            photo.file = response.data?.file ?: ""
                            break
                        }
                    }

                    (model.userApiLazy.value as UserApi)
                        .uploadFileToAWS(
                            localMedia, File(ImageUrlConfig.getLocalFilePath(localMedia)), response.data!!
                        )
                } else null
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            // The entry with id -1 only takes off: if any entry in the page adapter is currently
            // worn, the clicked item is passed to wearItem with false. Another item is worn only
            // when its wear flag is exactly false, so clicking a worn item or one with a null flag
            // does nothing.
            4 -> {
                val listAdapter = this.target as DressUpListAdapter
                val item = listAdapter.data[position] as DressUpVO
                val id = item.id
                val page = this.argument as DressUpPageFragment
                val mode = listAdapter.mode
                if (id != null && id == -1) {
                    for (temp in page.pageAdapter.data) {
                        if ((temp as DressUpVO).wear == true) {
                            (page.viewModel as DressUpViewModel).wearItem(view, mode, false, item)
                            break
                        }
                    }
                } else if (item.wear == false) {
                    (page.viewModel as DressUpViewModel).wearItem(view, mode, true, item)
                }
            }

            23 -> {
                val adapter2 = this.target as GiftAdapter
                val currentPos = adapter2.selectedPosition
                adapter2.selectedPosition = position
                // Only the old and new rows are redrawn, and only when the selection actually
                // moved.
                if (currentPos != position) {
                    adapter2.notifyItemChanged(currentPos)
                    adapter2.notifyItemChanged(position)
                }
                val tab = this.argument as GiftTabFragment
                val selectedGift = tab.getSelectedGift()
                // This is -1 when no gift is selected. The callback is not invoked in that case.
                tab.selectedGiftId = selectedGift?.giftId ?: -1
                if (selectedGift != null) tab.onGiftPicked?.invoke(selectedGift)
            }

            24 -> {
                val fragment = this.target as MediaPickerFragment
                val photoAlbumAdapter = fragment.adapter
                val photoAlbum = photoAlbumAdapter.data[position] as PhotoAlbum
                // The entry with myId -1 opens a media source instead of being selected. Video is
                // offered only when vipLevel is above 0 and the vip_dynamic_theme benefit equals
                // the string "true"; otherwise the gallery opens for images only.
                if (photoAlbum.myId == -1) {
                    val myAssert: AppUserAssert? = UserDataCenter.myAssert
                    var canPickVideo = false
                    if (myAssert != null) {
                        if ((myAssert.vipLevel ?: 0) > 0) {
                            if ("true" == myAssert.vipBenefits?.get("vip_dynamic_theme")) {
                                canPickVideo = true
                            }
                        }
                    }
                    if (canPickVideo) {
                        val albumList: ArrayList<DialogItem> = ArrayList()
                        albumList.add(DialogItem(StringResUtils.getString(2131821542), 1))
                        albumList.add(DialogItem(StringResUtils.getString(io.rong.imkit.R.string.rc_android_permission_READ_MEDIA_VIDEO), 2))
                        // The dialog's choice is handed to a MediaCallback bound to this fragment.
                        MultiTypeDialog(fragment.requireActivity(), albumList, null).apply {
                            lazyHolder = MediaCallback(fragment, 2)
                            show()
                        }
                    } else {
                        fragment.openGallery2(SelectMimeType.ofImage())
                    }
                } else {
                    // Any other entry becomes the single selection, and the whole list is redrawn
                    // so the previous highlight clears.
                    val albumAdapter = this.argument as PhotoAlbumAdapter
                    albumAdapter.selectedPosition = position
                    albumAdapter.notifyDataSetChanged()
                }
            }

            6 -> {
                val item = adapter.data[position]
                // Clicks on rows that are not ItemInApp are ignored; the adapter callback gets the
                // view, the captured RechargeType and the item.
                if (item is ItemInApp) {
                    (this.target as AssetAdapter).callback?.invoke(
                        view, this.argument as RechargeType<*>, item
                    )
                }
            }

            else -> {
                val listAdapter = (this.target as ShareUserListFragment).adapter
                val userInfo = listAdapter.data[position] as AppUserInfoFriendly
                val adapter2 = this.argument as MultiTypeListAdapter
                // The checkbox toggles unless the list adapter's selectedPosition is 2 and the
                // user is bound. A null bound counts as not bound, so such a user can still be
                // toggled.
                if (adapter2.selectedPosition != 2 || userInfo.bound != true) {
                    userInfo.check = !userInfo.check
                    adapter2.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Stores the finished spannable on the message, then posts a follow-up to the TextView's queue
     * so it runs on that view's thread after the text is set.
     */
    override fun finish(builder: SpannableStringBuilder) {
        val target = this.target as UiMessage
        target.contentSpannable = builder
        (this.argument as TextView).post(GradientRetryRunnable(1, this.argument, target))
    }

    override fun onAppUserInfoDetail(info: AppUserInfoDetailSimple?) {
        when (this.kind) {
            // Kind 28 opens ChatActivity from GreetListActivity with the user's nickname and the
            // conversation target id, then plays the page animation; null info only shows a toast.
            28 -> {
                if (info != null) {
                    val chatParams =
                        ChatParams(info.nickname, (this.target as Conversation).targetId)
                    val greetListActivity = this.argument as GreetListActivity
                    val intent = Intent(greetListActivity, ChatActivity::class.java)
                    intent.putExtra("chatParams", chatParams)
                    greetListActivity.startActivity(intent)
                    ChangePageUtils.changeViewInAnim(greetListActivity)
                }
                if (info == null) {
                    showToast(io.rong.pushtrans.R.string.toast_chat_open)
                }
            }

            else -> {
                // In this branch the roles are swapped: target is the MainMessageFragment and
                // argument is the Conversation.
                if (info != null) {
                    val chatParams =
                        ChatParams(info.nickname, (this.argument as Conversation).targetId)
                    (this.target as MainMessageFragment).jumpToChat(chatParams)
                }
                if (info == null) {
                    showToast(io.rong.pushtrans.R.string.toast_chat_open)
                }
            }
        }
    }

    override fun run() {
        when (this.kind) {
            // Kind 1 shows a short message. Snackbar mode anchors on the content view of the
            // current activity, or the top one when none is current, and shows a null text as
            // empty.
            1 -> {
                val activityStack = this.target as ActivityStack
                val text = this.argument as String?
                if (ToastSettings.useSnackbar) {
                    val decorView = (activityStack.currentActivity ?: activityStack.findTopActivity()).window.decorView
                    Snackbar.make(
                        decorView.findViewById<View>(android.R.id.content), text.orEmpty(), Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    // A single Toast kept in StringResUtils is created once and then reused with
                    // new text, so repeated calls replace the message on screen instead of queuing
                    // toasts.
                    if (StringResUtils.toast == null) {
                        StringResUtils.toast = Toast.makeText(
                            activityStack.application, text, Toast.LENGTH_SHORT
                        )
                    }
                    StringResUtils.toast?.setText(text)
                    StringResUtils.toast?.show()
                }
            }

            // Any other kind is treated as a finished download for the captured path.
            else -> {
                val loadFileService = this.target as LoadFileService
                val path = this.argument as String
                // Both the service and the path are handed to the static completion handler.
                LoadFileService.onDownloadComplete(loadFileService, path)
            }
        }
    }

    @Throws(Exception::class)
    override fun subscribe(emitter: ObservableEmitter<Country>) {
        var target = this.target as List<Country>
        // A list with exactly one country is emitted directly. An empty or longer list falls back
        // to a lookup by the wallet's currency code.
        val result: Country? = if (target.size == 1) {
            target[0]
        } else {
            LitePalUtil.getCountryByCode((this.argument as MyWalletActivity).currencyCode)
        }
        // A lookup that finds nothing completes the stream without emitting any value.
        if (result != null) {
            emitter.onNext(result)
        }
        emitter.onComplete()
    }

    /**
     * Builds the time-selection instance with kind 11, putting the holder in target and the
     * TextView in argument, as onTimeSelected expects.
     */
    constructor(view: TextView, buttonBarHolder: ButtonBarHolder) : this(11, buttonBarHolder, view)
}

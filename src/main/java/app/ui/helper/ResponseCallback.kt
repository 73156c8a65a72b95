/*
 * Routes one incoming value to one of nine handlers chosen by type. In each handler, user is the
 * object it acts on (a callback, view model, activity, fragment, view or sharing item), and index
 * is a number that handler uses, such as a config id, list position or share flag. Each case casts
 * both it and user to the types it expects, so a mismatched type and user pairing throws
 * ClassCastException. Every case except 5 returns Unit.
 */
package app.ui.helper

import android.content.Intent
import android.net.Uri
import android.view.View
import io.rong.imkit.IMCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import app.kingdom.InvitationFragment
import app.kingdom.MyKingdomFragment
import live.dimo.iDimo.R
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.common.event.CommentEvent
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.chatroom.RoomUserRelation
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.entity.common.EmojiBase
import live.dimo.iDimo.ui.chatroom.vm.ChatroomViewModel
import live.dimo.iDimo.ui.me.vm.RichVipViewModel
import live.dimo.iDimo.ui.message.GreetListActivity
import app.chat.ui2.MainMessageFragment
import org.litepal.LitePal
import org.simple.eventbus.EventBus
import strings.StringResUtils

/**
 * Shared callback; [type] selects how the incoming value is handled.
 */
internal class ResponseCallback(
    private val index: Int,
    private val user: Any,
    private val type: Int
) : (Any?) -> Any? {

    /**
     * Lets callers pass user before index; it builds the same object as the primary constructor.
     */
    constructor(user: Any, index: Int, type: Int) : this(index, user, type)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        when (type) {

            0 -> {
                // Case 0: the user callback receives the response first. Then, unless httpStatus
                // is "db", the stored emoji rows for configId index are replaced by the received
                // items and their emojis.
                val response = it as BaseResponseWrapper<List<EmojiBase>>

                (user as (BaseResponseWrapper<List<EmojiBase>>) -> Unit)(response)

                response.data?.let { data ->
                    if (response.httpStatus != "db") {
                        // Deleting by configId means a refresh replaces only this config's rows
                        // and leaves other configs' emojis in place.
                        LitePal.deleteAll(EmojiBase::class.java, "configId = ?", index.toString())
                        val currentThreadName = Thread.currentThread().name
                        data.forEach {
                            // configId must be set before save, so these rows match the delete
                            // filter on the next refresh.
                            it.configId = index
                            it.emojis.forEach { e -> e.save() }
                            it.save()
                        }
                    }
                }
            }

            1 -> {
                // Case 1: on success with data, the data is stored in vipDataMap under key index.
                // The map is changed in place, so this write alone does not notify LiveData
                // observers.
                val response = it as BaseResponseWrapper<List<*>>
                if (response.success) {
                    response.data?.let {
                        val vm = user as RichVipViewModel
                        (vm.vipDataMap.value as HashMap<Int, Any?>)[index] = it
                    }
                } else showToast(response.errorMessage)
            }

            2 -> {
                // Case 2: it is a confirmation flag. When it is true and index is a valid position
                // in the activity's conversation adapter, that conversation is removed through
                // IMCenter with no result callback. Negative or out-of-range indexes are ignored.
                if (it as Boolean && index >= 0) {
                    val fragment = user as GreetListActivity
                    if (index < fragment.conversationAdapter().items.size) {
                        val conversation = fragment.conversationAdapter().items[index] as BaseUiConversation
                        IMCenter.getInstance().removeConversation(
                            conversation.mCore.conversationType,
                            conversation.mCore.targetId,
                            null
                        )
                    }
                }
            }

            3 -> {
                // Case 3: the same removal for the message fragment, but index is not
                // range-checked. An out-of-range index or a wrong item type throws inside the try,
                // the exception is printed, and nothing is removed.
                val fragment = user as MainMessageFragment
                if (it as Boolean) {
                    try {
                        val conversation = fragment.conversationAdapter.items[index] as BaseUiConversation
                        IMCenter.getInstance().removeConversation(
                            conversation.mCore.conversationType,
                            conversation.mCore.targetId,
                            null
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            4 -> {
                // Case 4: the error message is shown whether or not the call succeeded.
                val response = it as BaseResponseWrapper<RoomUserRelation>

                showToast(response.errorMessage)

                if (response.success) {
                    // On success with data, the relation goes into ChatRoomCenter and is posted
                    // under the "room_relation_update" tag. roomUserInfoLiveData then gets a
                    // one-entry map from index to the data, and that entry is null when data is
                    // null.
                    response.data?.let { result ->
                        // 更新聊天室ChatRoomCenter用户关系
                        ChatRoomCenter.getInstance().updateRoomUserRelation(result)
                        EventBus.getDefault().post(result, "room_relation_update")
                    }
                    (user as ChatroomViewModel).roomUserInfoLiveData.value =
                            hashMapOf(index to response.data)
                }
            }

            // Case 5 hands everything to BaseRouter and is the only case that returns something
            // other than Unit.
            5 -> return BaseRouter.onBaseInfoLoaded(
                index, user as View, it as BaseResponseWrapper<*>
            )

            6 -> {
                // Case 6: on success, a CommentEvent carrying false, the sharing item's sharingId
                // and index is posted under "tag_circle_comment_event". On failure, the error
                // message is shown.
                val response = it as BaseResponseWrapper<*>
                if (response.success) {
                    EventBus.getDefault().post(CommentEvent(false, (user as UserSharingListInfoResp).sharingId, index), "tag_circle_comment_event")
                } else showToast(response.errorMessage)
            }
            7 -> {
                (it as Uri?)?.let {
                    if (index==1){
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            // Inside apply, type refers to the Intent's MIME type, not this
                            // class's type field, because the Intent receiver is closer.
                            type = "image/*"
                            putExtra(Intent.EXTRA_STREAM, it)
                        }
                        (user as MyKingdomFragment).startActivity(
                            Intent.createChooser(intent, StringResUtils.getString(R.string.share_poster_to))
                        )
                    }else{
                        showToast(R.string.request_save_permission_tip)
                    }
                }
            }
            else -> {
                (it as Uri?)?.let {
                    // The same behaviour as case 7, but started from InvitationFragment; this
                    // branch also takes every type outside 0 to 7.
                    if (index==1){
                        val intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "image/*"
                            putExtra(Intent.EXTRA_STREAM, it)
                        }
                        (user as InvitationFragment).startActivity(
                            Intent.createChooser(intent, StringResUtils.getString(R.string.share_poster_to))
                        )
                    }else{
                        showToast(R.string.request_save_permission_tip)
                    }
                }
            }
        }
        return Unit
    }
}

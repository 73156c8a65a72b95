/*
 * Handles taps and long presses on the greeting conversation list of a GreetListActivity. A long
 * press opens a delete confirmation whose ResponseCallback carries the pressed position. A tap on
 * a private conversation fetches the target user's detail asynchronously and passes it to a
 * ClickDispatcher bound to that conversation.
 */
package app.chat.ui2

import android.view.View

import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.model.Conversation

import live.dimo.iDimo.R
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.ui.message.GreetListActivity

import app.dialog.ChoiceDialog

import app.chat.ui.ClickDispatcher

import app.ui.helper.ResponseCallback

import strings.StringResUtils

class GreetListItemListener constructor(val activity: GreetListActivity) :
    com.chad.library.adapter.base.listener.OnItemClickListener,
    com.chad.library.adapter.base.listener.OnItemLongClickListener {
    /**
     * Opens a delete confirmation only for a position inside the adapter's list, then returns
     * true.
     */
    override fun onItemLongClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (position >= 0 && position < activity.getConversationAdapter().data.size) {
            ChoiceDialog(activity).apply {
                titleText = StringResUtils.getString(R.string.conversation_delete_title)
                contentText = StringResUtils.getString(R.string.conversation_delete_cotent)
                confirmCallback =
                    ResponseCallback(position, activity, 2)
            }.show()
        }
        return true
    }

    override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Unlike the long-press path, the position is not range-checked before indexing the
        // adapter data.
        val uiConversation = activity.getConversationAdapter().data[position] as BaseUiConversation
        val conversation = uiConversation.mCore

        // Types are compared by getName. Non-private conversations trigger no lookup, but every
        // tap still redraws its row.
        if (Conversation.ConversationType.PRIVATE.getName() == conversation.conversationType.getName()
        ) {

            AppUserInfoDetailManager.getInstance()
                .getUserDetailByCallBack(
                    conversation.targetId,
                    ClickDispatcher(28, conversation, activity),
                )
        }
        activity.getConversationAdapter().notifyItemChanged(position)
    }

}

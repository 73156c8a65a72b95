/*
 * Handles chat-screen clicks in one of two modes fixed at construction. Type 0 sends the gift
 * config stored in the clicked view's tag through the fragment's chat view. Any other type reads a
 * CustomerBean from the tag and routes its value to an external contact channel or to an in-app
 * chat.
 */
package app.chat.ui2

import android.app.Activity
import android.text.TextUtils
import android.view.View
import loading.DialogHolder
import stack.ActivityStack
import web.WebNavigator
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.chat.ChatParams
import live.dimo.iDimo.entity.common.CustomerBean
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import live.dimo.iDimo.ui.message.ChatActivity
import java.util.LinkedList

class ChatClickListener(
    private val fragment: ChatFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // Type 0 needs a non-null view, and a set tag must be a GiftConfigAppResp; a null
                // view throws here and any other tag fails the cast.
                if (v!!.tag != null) {
                    val giftConfig = v.tag as GiftConfigAppResp
                    fragment.getChatView().sendGiftPresent(v, giftConfig)
                }
            }
            else -> {
                // Clicks are ignored while a loading dialog is showing.
                if (DialogHolder.isShowing()) {
                    return
                }
                val bean = (v as View).tag
                if ((bean is CustomerBean)) {
                    val inboxBean = bean as CustomerBean
                    // A bean with a null or empty value does nothing, since the value is what
                    // every branch below passes on.
                    if (TextUtils.isEmpty(inboxBean.value)) {
                        return
                    }
                    // Bean types 1, 3, 4 and 5 open WhatsApp, Facebook, Twitter and Telegram, type
                    // 2 opens an in-app chat, and other types do nothing.
                    when (inboxBean.type) {
                        1 -> {
                            BaseRouter.toWhatsappContact(fragment.requireActivity(), inboxBean.value)
                        }
                        2 -> {
                            fragment.requireActivity().finish()
                            // Walks the stack from its last entry backwards and opens the chat
                            // from the nearest activity that is not a ChatActivity, then stops; if
                            // every entry is a ChatActivity, nothing opens.
                            val stack = ActivityStack.getInstance().getActivityList() as LinkedList<*>
                            var i = stack.size - 1
                            while (i >= 0) {
                                val activity = stack.get(i)
                                if (activity !is ChatActivity) {
                                    WebNavigator.openChat(
                                        activity as Activity, ChatParams(
                                            inboxBean.label ?: "",
                                            inboxBean.value!!
                                        ), null
                                    )
                                    break
                                }
                                i--
                            }
                        }
                        4 -> {
                            BaseRouter.toTwitterContact(fragment.requireActivity(), inboxBean.value)

                        }
                        5 -> {
                            BaseRouter.toTelegramContact(fragment.requireActivity(), inboxBean.value)

                        }
                        3 -> {
                            BaseRouter.toFacebookContact(fragment.requireActivity(), inboxBean.value)
                        }
                    }
                }
            }
        }
    }
}

/*
 * Renders a single-gift chat message as a row in the Rong IM conversation list. The kit matches a
 * message to this provider through isMessageViewType and inflates the row once in
 * onCreateMessageContentViewHolder. It then calls bindMessageContentViewHolder to fill in the
 * name, the rich and charm badges, the bubble background, the gift name and the gift image from
 * the UserGiftMsg attachment. The summary, click and long-click methods only check the content
 * type and return fixed results.
 */
package app.chat.ui

import live.dimo.iDimo.R
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.helper.UserBadgeUtils
import app.image.ImageLoader
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import live.dimo.iDimo.app.AppUserInfoDetailManager
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.im.message.user.UserGiftMsg
import strings.StringResUtils

class UserGiftMsgProvider: BaseMessageItemProvider<MessageContent>() {

    init {
        // Turns off the kit's own content bubble, because the layout draws its own gift bubble and
        // picks its background from the gift type.
        mConfig.showContentBubble = false
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        content: MessageContent,
        message: UiMessage,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        // Any other content type throws ClassCastException here. The cast holds because
        // isMessageViewType accepts only UserGiftMsg.
        content as UserGiftMsg
        val msg = message.message
        // Exactly one of the two setting areas in the parent row is held visible: the left one
        // when the sender id equals the target id, the right one otherwise.
        parentHolder.setHoldVisible(R.id.message_item_left_setting, msg.senderUserId == msg.targetId)
        parentHolder.setHoldVisible(R.id.message_item_right_setting, msg.senderUserId != msg.targetId)
        // Loads the message portrait into the left portrait view through the image engine
        // configured in the kit.
        RongConfigCenter.featureConfig().kitImageEngine.loadConversationPortrait(
            holder.context,
            "",
            holder.getView(R.id.rc_img_left_portrait),
            msg
        )
        val userName: String
        val userRichLevel: Int
        val userCharmLevel: Int
        // Outgoing messages take the name and levels from the local user's data, and incoming ones
        // from the details stored for the target id. Missing data gives an empty name and level 0.
        if (msg.messageDirection == Message.MessageDirection.SEND) {
            val userInfo = UserDataCenter.appUserInfo
            userName = userInfo?.nickname ?: ""
            userRichLevel = UserDataCenter.myAssert?.richLevel ?: 0
            userCharmLevel = UserDataCenter.myAssert?.charmLevel ?: 0
        }else {
            // This lookup can return null, for example when no details are stored yet for that id.
            // The row then shows a blank name and level 0 badges.
            val userInfo = AppUserInfoDetailManager.getInstance().getUserDetailByUserCode(msg.targetId)
            userName = userInfo?.nickname ?: ""
            userRichLevel = userInfo?.richLevel ?: 0
            userCharmLevel = userInfo?.charmLevel ?: 0
        }
        holder.setText(R.id.message_item_left_user_name, userName)
        UserBadgeUtils.showRichLevel(
            holder.getView(R.id.message_item_left_user_rich_level_icon),
            holder.getView(R.id.message_item_left_user_rich_level),
            userRichLevel
        )
        UserBadgeUtils.showCharmLevel(
            holder.getView(R.id.message_item_right_user_charm_level_icon),
            holder.getView(R.id.message_item_right_user_charm_level),
            userCharmLevel
        )
        // The bubble background, click listener, gift name and gift image are set only when the
        // message has an attachment.
        content.attachment?.let{
            //设置气泡背景
            holder.getView<View>(R.id.message_item_gift_bubble)
                .setBackgroundResource(when(it.imageType){
                    // For example, imageType 3 selects the exclusive background, while 1 or any
                    // unlisted value falls to the plain bubble.
                    2 -> R.drawable.bg_chat_bubble_gift_special
                    3 -> R.drawable.bg_chat_bubble_gift_exclusive
                    else -> R.drawable.bg_chat_bubble_e8edf4
                })
            // This bubble listener is built with 0, while the cover in the multi-gift provider
            // uses 1.
            holder.getView<View>(R.id.message_item_gift_bubble).setOnClickListener(ClickActionListener(0))
            //礼物名字
            holder.setText(R.id.rc_msg_tv_gift_name,
                StringResUtils.formatString(holder.context,R.string.chat_user_gift_desc_with_colon,it.giftName))
            //礼物图标
            val imgUrl = it.image
            // The gift image is loaded from the attachment's image URL into the row's icon view.
            ImageLoader.loadImage(holder.getView(R.id.message_item_icon_img),imgUrl)
        }
    }

    /**
     * Every gift message gets the same fixed summary string. The nullable cast only asserts the
     * type.
     */
    override fun getSummarySpannable( context: Context?, content: MessageContent?): Spannable {
        content as UserGiftMsg?
        return SpannableString(StringResUtils.getString(R.string.rc_message_content_user_gift) )
    }

    /**
     * Only UserGiftMsg content is routed to this provider, which keeps the casts in the other
     * methods valid.
     */
    override fun isMessageViewType(content: MessageContent?): Boolean {
        return content is UserGiftMsg
    }

    /**
     * The layout is inflated against the parent so its root layout params resolve, but it is not
     * attached to the parent.
     */
    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.message_item_user_gift, parent, false)
        return ViewHolder(view.context, view)
    }

    /**
     * Returning true reports the click as handled, so the default click handling of the kit does
     * not run.
     */
    override fun onItemClick(
        holder: ViewHolder?,
        content: MessageContent?,
        message: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        content as UserGiftMsg?
        return true
    }

    /**
     * The long click is likewise reported as handled, so the kit shows no default long-press menu
     * for this row.
     */
    override fun onItemLongClick(
        holder: ViewHolder?,
        content: MessageContent?,
        message: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        content as UserGiftMsg?
        return true
    }

}

/*
 * Renders a gift message whose layout mirrors with the message direction in the Rong IM
 * conversation list. Binding first decides the side: outgoing messages use the left icon and name
 * views and hide the right ones, and incoming messages do the reverse. The views chosen are then
 * filled from the UserGiftsMsg attachment: an animated cover picked by imageType, the gift name,
 * the diamond count with a coin icon, and the gift image. The cover view keeps the coin type in
 * its tag alongside its click listener.
 */
package app.chat.ui

import live.dimo.iDimo.R
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.helper.UserBadgeUtils
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import live.dimo.iDimo.im.message.user.UserGiftsMsg
import strings.StringResUtils

class UserGiftsMsgProvider : BaseMessageItemProvider<MessageContent>() {
    init {
        // Turns off the kit's default bubble, because the layout supplies its own cover and gift
        // views.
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
        // Any other type throws ClassCastException here. isMessageViewType admits only
        // UserGiftsMsg, so the cast holds.
        content as UserGiftsMsg
        val msg = message.message
        // Only one setting area is held visible: the left one when the sender id equals the target
        // id, the right one otherwise.
        parentHolder.setHoldVisible(R.id.message_item_left_setting, msg.senderUserId == msg.targetId)
        parentHolder.setHoldVisible(R.id.message_item_right_setting, msg.senderUserId != msg.targetId)
        val imgView: View
        val textView: View
        val isSender: Boolean
        // Each branch shows one view of each left/right pair and hides the other. It keeps the
        // shown views in imgView and textView, which the attachment block below fills in.
        if (msg.messageDirection == Message.MessageDirection.SEND) {
            holder.setHoldVisible(R.id.message_item_right_portrait, true)
            imgView = holder.getView(R.id.message_item_icon_img)
            holder.setVisible(R.id.message_item_icon_img_right, false)
            textView = holder.getView(R.id.rc_tv_name_left)
            holder.setHoldVisible(R.id.rc_tv_name_right, false)
            isSender = true
        }else {
            holder.setVisible(R.id.message_item_right_portrait, false)
            imgView = holder.getView(R.id.message_item_icon_img_right)
            holder.setVisible(R.id.message_item_icon_img, false)
            textView = holder.getView(R.id.rc_tv_name_right)
            holder.setHoldVisible(R.id.rc_tv_name_left, false)
            isSender = false
        }
        // The right user container is shown only for incoming messages.
        holder.setVisible(R.id.message_item_right_user_container, !isSender)

        (imgView as SimpleDraweeView).visibility = View.VISIBLE
        (textView as TextView).visibility = View.VISIBLE
        // The gift name aligns to the end for sent messages and to the start for received ones,
        // matching the side chosen above.
        holder.getView<TextView>(R.id.rc_tv_msg_gifts).gravity = if (isSender) Gravity.END else Gravity.START
        // Nothing below runs when the attachment is null.
        content.attachment?.let {
            //礼物图标
            val imgGift = imgView as SimpleDraweeView
            holder.getView<View>(R.id.rc_img_gifts_cover).run {
                val giftAnim = holder.getView<SimpleDraweeView>(R.id.rc_img_gifts_anim)
                // A scaleX of -1 mirrors the animation horizontally for sent messages, and 1
                // leaves it unchanged for received ones.
                giftAnim.scaleX = if(isSender) -1f else 1f
                // imageType values 2, 3 and 4 each pick their own animation, and any other value
                // uses the default one. For example, 4 selects the purple chateau animation.
                val id = when(it.imageType){
                    2 -> R.drawable.bg_gif_gift_blue_almond
                    3 -> R.drawable.bg_gif_gift_gold_house
                    4 -> R.drawable.bg_gif_gift_purple_chateau
                    else -> R.drawable.bg_gif_gift_opacity_best_wish
                }
                ImageLoader.loadResource(giftAnim,id)
                // The coin type is stored in the cover view's tag, so it travels with the view
                // handed to the click listener.
                tag = it.coinType
                setOnClickListener(ClickActionListener(1))
            }
            // Clicks on the user container are routed through a listener that carries this
            // message, the adapter listener and the value 1.
            holder.setOnClickListener(
                R.id.message_item_right_user_container,
                MessageClickListener(message,listener,1)
            )
            holder.setText(
                R.id.rc_tv_msg_gifts,
                it.giftName
            )
            // The name view chosen for this side is reused to show the coin count. A null diamond
            // shows "0", and a diamond of 520 shows "520".
            val coins = textView as TextView
            coins.text = (it.diamond ?: 0).toString()
            // Adds the icon for the attachment's coin type to the count view.
            UserBadgeUtils.setCoinIcon(coins, it.coinType, 1,false)
            //礼物图标
            val image = it.image
            // The gift image goes into the icon view chosen for this side, which was made visible
            // above.
            ImageLoader.loadImage(imgGift,image)
        }
    }

    /**
     * Uses the same fixed summary string as the single-gift provider. The nullable cast only
     * asserts the type.
     */
    override fun getSummarySpannable(context: Context?, content: MessageContent?): Spannable {
        content as UserGiftsMsg?
        return SpannableString(StringResUtils.getString(R.string.rc_message_content_user_gift))
    }

    /**
     * Only UserGiftsMsg content is routed here, which keeps the casts in the other methods valid.
     */
    override fun isMessageViewType(content: MessageContent?): Boolean {
        return content is UserGiftsMsg
    }

    /**
     * The view is inflated against the parent for its layout params but not attached to it.
     */
    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.message_item_user_gifts, parent, false)
        return ViewHolder(view.context, view)
    }

    /**
     * Returning true marks the click as handled, so the default click behaviour of the kit does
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
        content as UserGiftsMsg?
        return true
    }

    /**
     * The long click is likewise marked as handled, which suppresses the kit's default long-press
     * handling.
     */
    override fun onItemLongClick(
        holder: ViewHolder?,
        content: MessageContent?,
        message: UiMessage?,
        position: Int,
        list: MutableList<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        content as UserGiftsMsg?
        return true
    }


}

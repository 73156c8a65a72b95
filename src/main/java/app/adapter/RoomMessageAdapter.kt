/*
 * Renders the room's public message list: text chats with optional @mentions, greetings, gift
 * sends, broadcasts and room likes, each as one styled TextView inside a shared item layout.
 * convert passes every type-100 item to bindMessage. bindMessage first resets the row's badge and
 * icon views, then builds a SpannableStringBuilder for the concrete message class. That text gets
 * a leading indent, tappable name spans and sometimes an inline gift icon. Badge binding must run
 * before computeIndent, because the indent is measured from the medal views that bindBadges has
 * just made visible and filled.
 */
package app.adapter

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

import app.chatroom2.ChatroomActivityHolder
import app.ui.helper.UserBadgeUtils
import app.ui.helper.UserClickSpan

import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.FixSizeLinkedList
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.glideload.GlideEngine
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import live.dimo.iDimo.im.message.room.RoomRewardMsg
import live.dimo.iDimo.im.message.room.RoomTxtMsg

import qi.ImageLoadCallback
import app.image.ImageLoader
import json.JsonUtils
import chat.ChatMessage
import format.NumberFormatUtils
import strings.StringResUtils
import roommessages.UserMessage
import span.DrawableSpan
import textutil.NumberPadUtil

/**
 * 房间公共消息列表适配器
 *
 * 处理的消息：
 * - RoomTxtMsg 文本类消息（含 @提醒）
 * - RoomGiftMsg 送礼物
 * - RoomRewardMsg 奖励广播/房间点赞
 */
class RoomMessageAdapter(list: FixSizeLinkedList<ChatMessage>) : BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder>(list) {

    /**房间消息点击回调 */
    var clickListener: ChatroomActivityHolder? = null

    /**
     * Taps on the greet icon and long presses on the message text are routed through the base
     * adapter's child-click listeners, and every message row uses the single view type 100.
     */
    init {
        addChildClickViewIds(R.id.hiIv)
        addChildLongClickViewIds(R.id.msgLl)
        addItemType(100, R.layout.item_chatroom_msg)
    }

    /**
     * The colours and sizes are lazy, so the adapter's context is read only on first bind, not
     * during construction.
     */
    val linkColor by lazy { context.getColor(R.color.textSecondary) }
    private val selfMentionColor by lazy { context.getColor(R.color.textMediaPurple150) }
    private val mentionColor by lazy { context.getColor(R.color.textMediaOrange) }
    private val baseIndent by lazy { context.resources.getDimensionPixelSize(R.dimen.room_msg_text_indent) }
    private val vipIndent by lazy { context.resources.getDimensionPixelSize(R.dimen.room_msg_vip_indent) }
    private val mealIndent by lazy { context.resources.getDimensionPixelSize(R.dimen.room_msg_medal_indent) }
    /**
     * A 20dp square in pixels; at density 3.0 this is 60px, applied as the bounds of inline gift
     * drawables.
     */
    private val giftIconSize by lazy { (20 * context.resources.displayMetrics.density).toInt() }

    /** 绑定用户徽章（财富/魅力/VIP/勋章）到消息布局 */
    fun bindBadges(holder: BaseViewHolder, base: RoomUserInfoBase?) {
        // The badge containers are shown here after bindMessage has hidden them, so only message
        // kinds that call this method display badges.
        holder.setGone(R.id.levelLl, false)
        holder.setGone(R.id.medalLl, false)
        UserBadgeUtils.showRichLevel(
            holder.getView<SimpleDraweeView>(R.id.chatRichIv),
            holder.getView<TextView>(R.id.chatRichTv),
            base?.richLevel
        )
        UserBadgeUtils.showCharmLevel(
            holder.getView<SimpleDraweeView>(R.id.chatCharmIv),
            holder.getView<TextView>(R.id.chatCharmTv),
            base?.charmLevel
        )
        UserBadgeUtils.showVipIcon(
            holder.getView<SimpleDraweeView>(R.id.chatVipIv),
            false,
            base?.vipLevel
        )
        val medalLl = holder.getView<LinearLayout>(R.id.medalLl)
        // Rows are recycled, so an existing medal row is reused when it already has at least as
        // many children as the user has medals. For example, with 3 children and 2 medals it is
        // updated in place; with 4 medals it is removed and rebuilt.
        val needNewLayout = if (medalLl.childCount == 0) true else {
            val rowLayout = medalLl.getChildAt(0) as LinearLayout
            rowLayout.childCount < (base?.realMeals?.size ?: 0)
        }
        if (needNewLayout) {
            medalLl.removeAllViews()
            UserBadgeUtils.createMedalLayout(context, base?.userCode, base?.realMeals)?.let {
                medalLl.addView(it)
            }
        } else {
            UserBadgeUtils.updateMedalViews(
                (medalLl.getChildAt(0) as LinearLayout),
                base?.userCode,
                base?.realMeals
            )
        }
    }

    /**
     * Only type 100 is bound. Any exception thrown while binding is printed and swallowed, so the
     * row keeps whatever was set before the failure.
     */
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        try {
            if (item.itemType == 100) {
                bindMessage(holder, item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 文本左侧缩进：基础缩进 + 可见勋章宽度 + VIP 图标宽度 */
    fun computeIndent(holder: BaseViewHolder, base: RoomUserInfoBase?): Int {
        // Worked example: base indent plus 2 visible medals times the medal indent, plus the VIP
        // indent when vipLevel is above 0. A null user or null VIP level counts as 0. This depends
        // on bindBadges having run first for the same holder.
        var indent = baseIndent
        val medalLl = holder.getView<LinearLayout>(R.id.medalLl)
        if (medalLl.visibility == View.VISIBLE && medalLl.childCount > 0) {
            val rowLayout = medalLl.getChildAt(0) as LinearLayout
            var visibleCount = 0
            for (i in 0 until rowLayout.childCount) {
                if (rowLayout.getChildAt(i).visibility == View.VISIBLE) {
                    visibleCount++
                }
            }
            indent += visibleCount * mealIndent
        }
        if ((base?.vipLevel ?: 0) > 0) indent += vipIndent
        return indent
    }

    fun bindMessage(holder: BaseViewHolder, item: ChatMessage) {
        if (item is UserMessage) {
            // 气泡背景
            val bubbleUrl = item.fromUser?.dressups?.get("chat_bubble")
            // A custom bubble image is loaded only for a RoomTxtMsg of type 105 whose sender has a
            // non-empty chat_bubble dressup. Every other user message gets a drawable shape, with
            // type 101 using its own variant.
            if (bubbleUrl.isNullOrEmpty() || item !is RoomTxtMsg || item.msgType != 105) {
                holder.setBackgroundResource(R.id.msgLl, if (item.msgType == 101) R.drawable.shape_f9800b_2 else R.drawable.shape_f9800b)
            } else {
                GlideEngine.createGlideEngine().loadImageBg(
                    context,
                    ImageUrlConfig.getGlobalUrl(bubbleUrl),
                    holder.getView(R.id.msgLl)
                )
            }
            // 文本颜色
            holder.setTextColorRes(
                R.id.msgLl,
                if (item.msgType == 101 || item.msgType == 104) R.color.textBlack else R.color.textPrimary
            )
            // This lets link-style spans inside the message text receive touch events.
            holder.getView<TextView>(R.id.msgLl).movementMethod = LinkMovementMethod.getInstance()
        }
        // 隐藏徽章和礼物图标
        holder.setGone(R.id.levelLl, true)
        holder.setGone(R.id.medalLl, true)
        holder.setGone(R.id.gitIv, true)
        // 文本消息
        if (item is RoomTxtMsg) {
            when (item.msgType) {
                101 -> {
                    holder.setText(R.id.msgLl, item.msgText)
                }

                // Types 102 and 105 build sender name, optional "@name " and body text into one
                // string. Span offsets are then taken from the lengths of these pieces, so the
                // sender span covers exactly namePart.
                102, 105 -> {
                    bindBadges(holder, item.fromUser)
                    val namePart = JsonUtils.appendAndToString(StringBuilder(), item.fromUser?.nickname, ' ')
                    val remindName: String?
                    val fullName: String
                    if (item.remindUser != null) {
                        // For a mentioned nickname "Ann" this becomes "@Ann ", including the
                        // trailing space, and the same string is searched for below.
                        remindName = "@${item.remindUser?.nickname} "
                        fullName = NumberPadUtil.newBuilder(namePart).append(remindName).append(item.msgText).toString()
                    } else {
                        fullName = NumberPadUtil.newBuilder(namePart).append(item.msgText).toString()
                        remindName = null
                    }
                    val finalText = SpannableStringBuilder(fullName)
                    val indent = computeIndent(holder, item.fromUser)
                    finalText.setSpan(
                        LeadingMarginSpan.Standard(indent, 0),
                        0,
                        finalText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    finalText.setSpan(
                        UserClickSpan(item.fromUser, clickListener, linkColor),
                        0,
                        namePart.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    if (item.remindUser != null && remindName != null) {
                        // The span goes on the first occurrence of the mention text in the
                        // combined string.
                        val start = fullName.indexOf(remindName)
                        // If the mentioned user has no code it defaults to 0, and if no app user
                        // is known it defaults to -1. With both missing the values never match, so
                        // the other-user colour is used.
                        val remindColor =
                            if ((item.remindUser?.userCode ?: 0) == (UserDataCenter.appUserInfo?.userCode
                                    ?: -1)
                            ) {
                                selfMentionColor
                            } else {
                                mentionColor
                            }
                        finalText.setSpan(
                            UserClickSpan(item.remindUser, clickListener, remindColor),
                            start,
                            start + remindName.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.setText(R.id.msgLl, finalText)
                }

                103, 106 -> {
                    val nick1 = item.fromUser?.nickname ?: ""
                    val nick2 = item.toUser?.nickname ?: ""
                    val template = StringResUtils.formatString(context, R.string.room_wenan_3, nick1, nick2)
                    val finalText = SpannableStringBuilder(template)
                    // The sender span assumes the formatted template begins with the sender's
                    // nickname.
                    finalText.setSpan(
                        UserClickSpan(item.fromUser, clickListener, linkColor),
                        0,
                        nick1.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The recipient span is placed at the first occurrence of the second nickname
                    // after the sender's nickname in the formatted string.
                    finalText.setSpan(
                        UserClickSpan(item.toUser, clickListener, linkColor),
                        template.indexOf(nick2, nick1.length),
                        template.indexOf(nick2, nick1.length) + nick2.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(R.id.msgLl, finalText)
                }

                104 -> {
                    bindBadges(holder, item.fromUser)
                    val nick = item.fromUser?.nickname ?: ""
                    // The greeting template is expected to start with the nickname, matching the 0
                    // to nick.length span below; a null nickname becomes an empty span.
                    val template = StringResUtils.formatString(context, R.string.text_hi_midle, item.fromUser?.nickname)
                    val finalText = SpannableStringBuilder(template)
                    val indent = computeIndent(holder, item.fromUser)
                    finalText.setSpan(
                        LeadingMarginSpan.Standard(indent, 0),
                        0,
                        finalText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    finalText.setSpan(
                        UserClickSpan(item.fromUser, clickListener, linkColor),
                        0,
                        nick.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.setText(R.id.msgLl, finalText)
                }

                else -> {
                    holder.setText(R.id.msgLl, item.msgText)
                }
            }
            // The greet icon shows only for type 102 messages sent by someone other than the
            // current user. When both codes are missing, -1 equals -1 and the icon stays hidden.
            val showTips = item.msgType == 102 &&
                (item.fromUser?.userCode ?: -1) != (UserDataCenter.appUserInfo?.userCode ?: -1)
            holder.setGone(R.id.hiIv, !showTips)
            if (showTips) {
                holder.setImageResource(
                    R.id.hiIv,
                    if (!item.isGreet) R.drawable.bg_room_game_seat_follow else R.drawable.bg_room_game_seat_king_follow_ok
                )
            }
        }
        // 送礼物
        if (item is RoomGiftMsg) {
            bindBadges(holder, item.fromUser)
            val nick = item.fromUser?.nickname ?: ""
            // Exactly one recipient uses that user's nickname. Zero, several or a null list fall
            // back to a fixed label chosen by isFullSeat.
            val toUserName: String = if (item.toUserList?.size == 1) {
                item.toUserList[0].nickname ?: ""
            } else {
                if (item.isFullSeat) StringResUtils.getString(R.string.hc_me_142_1) else StringResUtils.getString(
                    R.string.text_allmic_locknames
                )
            }
            val template = StringResUtils.formatString(context, R.string.text_send_the_msg, nick, toUserName)
            val finalText = SpannableStringBuilder(template)
            val indent = computeIndent(holder, item.fromUser)
            finalText.setSpan(
                LeadingMarginSpan.Standard(indent, 0),
                0,
                finalText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            finalText.setSpan(
                UserClickSpan(item.fromUser, clickListener, linkColor),
                0,
                nick.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The search starts after the sender's name, so a recipient named the same as the
            // sender, e.g. both "Bo", is found at the second occurrence, not at index 0.
            val nameIndex = template.indexOf(toUserName, nick.length)
            // For group sends the recipient span is created with a null user.
            val toUser = if (item.toUserList?.size == 1) item.toUserList[0] else null
            finalText.setSpan(
                UserClickSpan(toUser, clickListener, linkColor),
                nameIndex,
                nameIndex + toUserName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val imageUrl = ImageUrlConfig.getGlobalUrl(item.attachment.image)
            // If the gift image is already cached, it replaces the last character of the text as
            // an inline icon. Otherwise the separate gift view is shown and loaded asynchronously,
            // with the row's current layout position passed to the callback.
            val bitmap = ImageLoader.getCachedBitmap(imageUrl)
            if (bitmap != null) {
                val drawable = BitmapDrawable(context.resources, bitmap).apply {
                    setBounds(0, 0, giftIconSize, giftIconSize)
                }
                finalText.setSpan(DrawableSpan(drawable),finalText.length - 1, finalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                val giftImageView = holder.getView<SimpleDraweeView>(R.id.gitIv)
                val layoutPosition = holder.layoutPosition
                // With an empty URL the gift view stays gone from the earlier reset and no icon
                // appears.
                if (!imageUrl.isNullOrEmpty()) {
                    giftImageView.visibility = View.VISIBLE
                    ImageLoader.loadWithCallback(
                        giftImageView, imageUrl, ImageLoadCallback(this, 6, layoutPosition)
                    )
                }
            }
            holder.setText(R.id.msgLl, finalText)
            holder.setGone(R.id.hiIv, true)
        }
        // 奖励广播/房间点赞
        if (item is RoomRewardMsg) {
            bindBadges(holder, item.fromUser)
            val nick = item.fromUser?.nickname ?: ""
            var viceName = item.attachment?.name ?: ""
            // Type 2 formats a broadcast with the attachment name, and type 3 formats a like with
            // the quantity. Any other type appends msgText and a trailing '1', which gives the
            // icon span a final character to cover.
            val finalStr = when (item.msgTextType) {
                2 -> {
                    StringResUtils.formatString(context, R.string.text_wan_male_broadcast, nick, viceName)
                }

                3 -> {
                    val num = item.attachment?.quantity ?: 0.0
                    // A missing quantity becomes 0.0. The formatted number replaces viceName so
                    // that it is what gets highlighted below.
                    viceName = NumberFormatUtils.bigValueToString(2, num)
                    StringResUtils.formatString(context, R.string.text_room_give_like_to_room, nick, viceName)
                }

                else -> {
                    NumberPadUtil.newBuilder(nick).append(item.msgText).append('1').toString()
                }
            }
            val finalText = SpannableStringBuilder(finalStr)
            val indent = computeIndent(holder, item.fromUser)
            finalText.setSpan(
                LeadingMarginSpan.Standard(indent, 0),
                0,
                finalText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (nick.isNotEmpty()) {
                finalText.setSpan(
                    UserClickSpan(item.fromUser, clickListener, linkColor),
                    0,
                    nick.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (item.msgTextType == 2 || item.msgTextType == 3) {
                // The highlighted extra text is found by its first occurrence in the whole string,
                // and the span is skipped when the text is empty or not found.
                val extraIndex = finalStr.indexOf(viceName)
                if (viceName.isNotEmpty() && extraIndex != -1) {
                    finalText.setSpan(
                        UserClickSpan(null, clickListener, linkColor),
                        extraIndex,
                        extraIndex + viceName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            val imageUrl: String?
            val bitmap = if (item.msgTextType == 3) {
                imageUrl = null
                BitmapFactory.decodeResource(context.resources, R.drawable.bg_room_zan)
            } else {
                imageUrl = ImageUrlConfig.getGlobalUrl(item.attachment.image)
                ImageLoader.getCachedBitmap(imageUrl)
            }
            if (bitmap != null) {
                val drawable = BitmapDrawable(context.resources, bitmap).apply {
                    setBounds(0, 0, giftIconSize, giftIconSize)
                }
                finalText.setSpan(
                    DrawableSpan(drawable),
                    finalText.length - 1,
                    finalText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                val giftImageView = holder.getView<SimpleDraweeView>(R.id.gitIv)
                val layoutPosition = holder.layoutPosition
                if (!imageUrl.isNullOrEmpty()) {
                    giftImageView.visibility = View.VISIBLE
                    ImageLoader.loadWithCallback(
                        giftImageView,
                        imageUrl,
                        ImageLoadCallback(this@RoomMessageAdapter, 6, layoutPosition)
                    )
                }
            }
            holder.setText(R.id.msgLl, finalText)
            holder.setGone(R.id.hiIv, true)
        }
    }
}

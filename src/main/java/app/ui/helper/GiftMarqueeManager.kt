/*
 * Shows chat-room announcements one at a time as a banner that slides across the top of the
 * current chat-room screen. enqueue filters incoming messages into a shared deque. showNextMessage
 * takes the head only when no banner view is attached to the content view. showMessage builds a
 * banner from the message kind and action and starts its slide-in, hold and slide-out animation,
 * or calls showNextMessage straight away when nothing was built, so unusable messages never stall
 * the queue. removeMarqueeViews takes banners off every stacked activity and then asks for the
 * next message.
 */
package app.ui.helper

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import stack.ActivityStack
import app.callback3.CallbackDispatcher
import app.chat.ui.ClickActionListener
import app.chatroom2.GuideDismissRunnable
import app.image.ImageLoader
import json.JsonUtils
import format.NumberFormatUtils
import strings.StringResUtils
import density.DensityUtils
import app.task.PayloadInvoker
import com.facebook.drawee.view.SimpleDraweeView
import io.rong.imlib.model.MessageContent
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.rtlFactor
import live.dimo.iDimo.common.setViewRtl
import live.dimo.iDimo.databinding.ActivityChatroomBinding
import live.dimo.iDimo.databinding.IncludeLevelSmallBinding
import live.dimo.iDimo.databinding.LayoutMarqueeBaseBinding
import live.dimo.iDimo.entity.chatroom.RoomUserInfoBase
import live.dimo.iDimo.entity.recharge.ItemCoinMerchant
import live.dimo.iDimo.entity.sys.MsgLuckyBag
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import live.dimo.iDimo.im.message.room.RoomMessage
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import live.dimo.iDimo.ui.main.SplashActivity
import live.dimo.iDimo.widget.guideview.GuideView
import live.dimo.iDimo.widget.guideview.GuideViewBuilder
import live.dimo.iDimo.widget.marqueeview.HorizontalMarqueeView
import java.util.concurrent.LinkedBlockingDeque

/**
 * Its queue is process-wide state, so a message stays queued across calls until it is shown or
 * until showMessage clears the queue.
 */
object GiftMarqueeManager {
    /**
     * Callers on any thread share this deque, and LinkedBlockingDeque is thread-safe; lazy creates
     * it on first use. Gifts go on the head and all else on the tail, so if gifts A then B arrive
     * while a banner is up, B is shown before A, and both are shown before any earlier non-gift
     * message.
     */
    private val messageQueue = lazy { LinkedBlockingDeque<MessageContent>() }

    /**
     * Drops the message unless the top activity is a chat room. While in a room it also drops the
     * message when the joined room's animation flag is exactly false; a null room info or null
     * flag lets it through. Accepted messages trigger showNextMessage, which does nothing while a
     * banner is still attached.
     */
    fun enqueue(message: MessageContent) {
        val topActivity = ActivityStack.instance.topActivity
        if (topActivity !is ChatroomActivity) {
            return
        }
        if (UserDataCenter.onRoom) {
            if (ChatRoomCenter.instance.joinRoomInfoValue?.animation == false) {
                return
            }
        }
        // Gift messages are shown before the others
        if (message is RoomGiftMsg) {
            messageQueue.value.addFirst(message)
        } else {
            messageQueue.value.addLast(message)
        }
        showNextMessage()
    }

    fun showNextMessage() {
        // Off the main thread the call is re-posted to the current activity's UI thread. If there
        // is no current activity, that call is lost and the message waits for a later trigger.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            ActivityStack.instance.currentActivity?.runOnUiThread { showNextMessage() }
            return
        }
        val currentActivity = ActivityStack.instance.currentActivity
        // On the splash screen nothing is taken, so waiting messages are kept.
        if (currentActivity !is SplashActivity) {
            val currentActivity2 = ActivityStack.instance.currentActivity
            // While a marquee is still on screen the next message waits until it is removed
            if (currentActivity2 == null || currentActivity2.isFinishing || currentActivity2.findViewById<ViewGroup>(
                    android.R.id.content
                ).findViewById<View>(2131297019) == null
            ) {
                // When the current activity is null or finishing, the head is still polled;
                // showMessage then finds no live chat room and clears the whole queue.
                val poll = messageQueue.value.pollFirst() ?: return
                poll.toString()
                // This runs on the main thread: calls from other threads were handed to it above.
                showMessage(poll)
            }
        }
    }

    /**
     * Walks every activity on the stack, not only the current one. It removes the banner found by
     * that numeric id from each content view, after telling the marquee view inside that it is
     * being removed. An exception in one activity is printed, and the loop goes on with the rest.
     */
    fun removeMarqueeViews() {
        for (activity in ActivityStack.instance.getActivities()) {
            if (activity != null) {
                try {
                    val contentView: ViewGroup = activity.findViewById(android.R.id.content)
                    if (contentView != null) {
                        val view = contentView.findViewById<View>(2131297019)
                        if (view != null) {
                            view.findViewById<HorizontalMarqueeView?>(R.id.marqueeView)?.setViewRemove(true)
                            contentView.removeView(view)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // With the banners gone, this lets the next queued message be shown.
        showNextMessage()
    }

    /**
     * Must run on the main thread because it inflates and adds views. A RoomMessage is handled by
     * its action string. A RoomGiftMsg that is not a RoomMessage has its own branch, and any other
     * message builds nothing.
     */
    fun showMessage(message: MessageContent) {
        val activity = ActivityStack.instance.currentActivity
        // Not being on a live chat-room screen discards every queued message, not just this one.
        if (activity !is ChatroomActivity || activity.isFinishing) {
            messageQueue.value.clear()
            return
        }
        if (activity.isFinishing) {
            return
        }
        val message2 = message as? RoomMessage
        // Both are lazy, so the layout is inflated and the highlight colour resolved only when a
        // branch actually builds a banner; every branch reuses the same inflated binding.
        val lazy = lazy { LayoutMarqueeBaseBinding.inflate(LayoutInflater.from(activity)) }
        val lazy2 = lazy { ContextCompat.getColor(activity, R.color.color_4EF8FC) }
        // Stays null for an unknown action or a missing payload, which sends control to
        // showNextMessage instead of adding a view.
        var root: View? = null
        if (message2 != null) {
            when (message2.action) {
                "luckyGiftGrandPrizeNtf" -> {
                    val luckyGiftNtf = message2.luckyGiftNtf
                    if (luckyGiftNtf != null) {
                        val value = lazy.value
                        value.marqueeRoot.setBackgroundResource(0)
                        value.svBg.setVisibility(View.VISIBLE)
                        val svBg = value.svBg
                        setViewRtl(svBg)
                        val svGiftBig = value.svGiftBig
                        val fromObj = luckyGiftNtf.fromObj
                        ImageLoader.loadImage(svGiftBig, fromObj?.image ?: "")
                        value.marqueeRoot.setTag(luckyGiftNtf.fromRoomCode)
                        value.marqueeRoot.setOnClickListener(ClickActionListener(9))
                        val fromUser = luckyGiftNtf.fromUser
                        if (fromUser != null) {
                            GiftMarqueeManager.bindUserInfo(value.includeLevelSmall, fromUser, value.svHead, value.tvUserName)
                            val svgaToPng = ImageUrlConfig.svgaToPng(fromUser.avatarFrame)
                            // The head margin depends on whether an avatar-frame image exists: 6
                            // dp with one and 4 dp without. A null or empty svgaToPng result
                            // counts as no frame.
                            var marginStart: Int = 0
                            if (svgaToPng != null && svgaToPng.length != 0) {
                                value.svDressUp.setVisibility(View.VISIBLE)
                                ImageLoader.loadImage(value.svDressUp, svgaToPng)
                                marginStart = DensityUtils.dp2px(activity, 6.0f)
                            } else {
                                value.svDressUp.setVisibility(View.GONE)
                                marginStart = DensityUtils.dp2px(activity, 4.0f)
                            }
                            val layoutParams = value.svHead.getLayoutParams() as ConstraintLayout.LayoutParams
                            layoutParams.setMarginStart(marginStart)
                            var stringCompat = (fromUser.nickname?.let { s -> s } ?: "")
                            // Names over 20 characters are cut to 20 plus an ellipsis. For
                            // example, a 25-character name becomes 23 characters, and the span
                            // below covers all 23.
                            if (stringCompat.length > 20) {
                                stringCompat = "${stringCompat.substring(0, 20)}..."
                            }
                            val spannableStringBuilder = SpannableStringBuilder(stringCompat)
                            // Here the text is only the nickname, so the whole name is clickable.
                            spannableStringBuilder.setSpan(
                                UserClickSpan(
                                    luckyGiftNtf.fromRoomCode, null, lazy2.value
                                ), 0, stringCompat.length, 33
                            )
                            value.tvUserName.setText(spannableStringBuilder)
                        }
                        value.tvSubTitle.setText(StringResUtils.getString(2131821187))
                        value.tvDiamondValue.setVisibility(View.VISIBLE)
                        val amount = luckyGiftNtf.amount
                        // A null amount is formatted as 0.0.
                        value.tvDiamondValue.setText("x${NumberFormatUtils.formatDecimal(2, (amount ?: 0.0))}")
                        root = value.root
                    }
                }

                "giftRewardNtf" -> {
                    val giftRoomMsg = message2.giftRoomMsg
                    if (giftRoomMsg != null) {
                        val value = lazy.value
                        value.marqueeRoot.setBackgroundResource(2131230930)
                        val svGiftBig = value.svGiftBig
                        val fromObj = giftRoomMsg.fromObj
                        ImageLoader.loadImage(svGiftBig, fromObj?.image ?: "")
                        val fromUser = giftRoomMsg.fromUser
                        if (fromUser != null) {
                            GiftMarqueeManager.bindUserInfo(value.includeLevelSmall, fromUser, value.svHead, value.tvUserName)
                            var stringCompat = (fromUser.nickname?.let {s ->  s} ?: "")
                            // This banner cuts names at 8 characters, so a 10-character name such
                            // as Alexandria becomes Alexandr..., which is 11 characters long.
                            if (stringCompat.length > 8) {
                                stringCompat = "${stringCompat.substring(0, 8)}..."
                            }
                            val string = StringResUtils.formatString(activity, 2131820960, stringCompat)
                            value.marqueeRoot.setTag(giftRoomMsg.fromRoomCode)
                            value.marqueeRoot.setOnClickListener(ClickActionListener(8))
                            val spannableStringBuilder = SpannableStringBuilder(string)
                            // The span runs from 0 to the shortened name's length. It lines up
                            // with the name only when the format string puts the name first.
                            spannableStringBuilder.setSpan(UserClickSpan(giftRoomMsg.fromRoomCode, null, lazy2.value), 0, stringCompat.length, 33)
                            value.tvUserName.setText(spannableStringBuilder)
                            // The receiver's name goes in the subtitle; it is empty if the
                            // receiver or the name is null.
                            value.tvSubTitle.setText(giftRoomMsg.toUser?.nickname?.let { s -> s } ?: "")
                            value.tvSubTitle.setTextColor(lazy2.value)
                        }
                        root = value.root
                    }
                }

                "kingdomGrandProfit" -> {
                    val kingdomMsg = message2.kingdomMsg
                    if (kingdomMsg != null) {
                        val value = lazy.value
                        value.marqueeRoot.setBackgroundResource(2131230931)
                        ImageLoader.loadResource(value.svGiftBig, 2131231296)
                        val fromObj2 = kingdomMsg.fromObj
                        if (fromObj2 != null) {
                            value.svGiftSmall.setVisibility(View.VISIBLE)
                            ImageLoader.loadImage(value.svGiftSmall, fromObj2.image)
                        }
                        val fromUser2 = kingdomMsg.fromUser
                        if (fromUser2 != null) {
                            GiftMarqueeManager.bindUserInfo(value.includeLevelSmall, fromUser2, value.svHead, value.tvUserName)
                            val nickname3 = fromUser2.nickname
                            // This is the same 8-character cut, done inline. A null nickname
                            // becomes an empty string, which gives the span below zero length.
                            var stringCompat2 = ((if (nickname3 == null) null else if (nickname3.length > 8) "${nickname3.substring(0, 8)}..." else nickname3)?.let { s -> s } ?: "")
                            val fromType = kingdomMsg.fromType
                            // A fromType of 1 picks one format resource; every other value, null
                            // included, picks the other.
                            val string2 = StringResUtils.formatString(activity, if (fromType == 1) 2131820959 else 2131820955, stringCompat2)
                            val spannableStringBuilder = SpannableStringBuilder(string2)
                            spannableStringBuilder.setSpan(UserClickSpan(fromUser2.userCode, null, lazy2.value), 0, stringCompat2.length, 33)
                            value.tvUserName.setText(spannableStringBuilder)
                            value.tvSubTitle.setText(2131821895)
                            value.tvDiamondValue.setVisibility(View.VISIBLE)
                            val amount3 = kingdomMsg.amount
                            // A null amount prints as x0.
                            value.tvDiamondValue.setText("x${(amount3 ?: 0)}")
                        }
                        root = value.root
                    }
                }

                "userLevelUpNtf" -> {
                    val msgLevelByAll = message2.msgLevelByAll
                    if (msgLevelByAll != null) {
                        val value = lazy.value
                        // fromType 4 switches the background and the big image. The text resource
                        // below has three cases: 2, 4, or anything else, including null.
                        val isWealthLv = msgLevelByAll.fromType == 4
                        value.marqueeRoot.setBackgroundResource(if (isWealthLv) 2131230933 else 2131230929)
                        ImageLoader.loadResource(value.svGiftBig, if (isWealthLv) 2131231463 else 2131231467)
                        val fromUser3 = msgLevelByAll.fromUser
                        if (fromUser3 != null) {
                            GiftMarqueeManager.bindUserInfo(value.includeLevelSmall, fromUser3, value.svHead, value.tvUserName)
                            value.tvUserName.setText(fromUser3.nickname?.let { s -> s } ?: "")
                            value.tvUserName.setTextColor(lazy2.value)
                            // A null amount becomes 0.
                            val intValue = msgLevelByAll.amount?.let { i -> i } ?: 0
                            val fromType2 = msgLevelByAll.fromType
                            val string8 = StringResUtils.formatNumber(activity, when (fromType2) {
                                2 -> 2131820801
                                4 -> 2131821882
                                else -> 2131821774
                            }, intValue)
                            val spannableStringBuilder = SpannableStringBuilder(string8)
                            // The clickable part starts where the amount's digits first appear and
                            // runs to the end of the text. For example, if the text were "reached
                            // level 12 now", indexOf("12") is 14, so the span covers from 14 to
                            // 20.
                            val index2 = string8.indexOf(intValue.toString())
                            spannableStringBuilder.setSpan(
                                UserClickSpan(fromUser3.userCode, null, lazy2.value), index2, string8.length, 33
                            )
                            value.tvSubTitle.setText(spannableStringBuilder)
                        }
                        root = value.root
                    }
                }

                "gameGrandPrizeNtf" -> {
                    val gameRoomMsg = message2.gameRoomMsg
                    if (gameRoomMsg != null) {
                        if (activity is ChatroomActivity) {
                            val chatroomActivity: ChatroomActivity = activity
                            val gameWindow = chatroomActivity.gameWindow
                            // Point at the games button unless the game window is already showing
                            if (gameWindow == null || !gameWindow.isShowing) {
                                // The guide is shown only while the games button is visible.
                                val ivGames = (chatroomActivity.binding as ActivityChatroomBinding).llBottomControl.ivGames
                                if (ivGames.visibility == View.VISIBLE) {
                                    // Neither the highlight callback nor the delayed runnable can
                                    // be given the guide view directly, because it is built after
                                    // they are made. Both get this holder instead, which is filled
                                    // once build() returns and read by them when they run.
                                    val objectRef = Ref.ObjectRef<Any?>()
                                    val guideViewBuilder = GuideViewBuilder()
                                    guideViewBuilder.setTargetView(ivGames)
                                    guideViewBuilder.setShape(0)
                                    guideViewBuilder.setPadding(1)
                                    guideViewBuilder.setHighlightListener(PayloadInvoker(gameRoomMsg, CallbackDispatcher(objectRef, 5, chatroomActivity, ivGames)))
                                    val guideView = guideViewBuilder.build()
                                    objectRef.element = guideView
                                    guideView.show(chatroomActivity)
                                    // Runs 3000 ms after show(), on the activity's roomHandler,
                                    // and reads the guide view from the same holder.
                                    chatroomActivity.roomHandler.postDelayed(GuideDismissRunnable(objectRef, 0), 3000L)
                                }
                            }
                        }
                        // The banner is built whether or not the guide was shown.
                        val value = lazy.value
                        value.marqueeRoot.setBackgroundResource(2131231117)
                        ImageLoader.loadResource(value.svGiftBig, 2131231248)
                        val fromUser5 = gameRoomMsg.fromUser
                        if (fromUser5 != null) {
                            GiftMarqueeManager.bindUserInfo(value.includeLevelSmall, fromUser5, value.svHead, value.tvUserName)
                            var stringCompat3 = (fromUser5.nickname?.let { s -> s } ?: "")
                            if (stringCompat3.length > 8) {
                                stringCompat3 = "${stringCompat3.substring(0, 8)}..."
                            }
                            // A missing game object or name gives an empty obj, and the check
                            // below then skips the second span.
                            val obj = gameRoomMsg.fromObj?.name ?: ""
                            val string3 = StringResUtils.formatString(activity, 2131820726, stringCompat3, obj)
                            val spannableStringBuilder2 = SpannableStringBuilder(string3)
                            spannableStringBuilder2.setSpan(UserClickSpan(fromUser5.userCode, null, lazy2.value), 0, stringCompat3.length, 33)
                            // The game name span also takes in one character before the name and one after it
                            val index3 = string3.indexOf(obj) - 1
                            // For example, obj "Dice" found at index 10 gives index3 9 and an end
                            // of 4 + 9 + 2 = 15, so characters 9 to 14 become clickable. An absent
                            // name makes indexOf -1 and index3 -2, and a name at index 0 gives -1;
                            // both fail the check.
                            if (obj.isNotEmpty() && index3 >= 0) {
                                spannableStringBuilder2.setSpan(UserClickSpan(gameRoomMsg.fromObj?.id, null, lazy2.value), index3, obj.length + index3 + 2, 33)
                            }
                            value.tvUserName.setText(spannableStringBuilder2)
                            value.tvSubTitle.setText(2131821886)
                            value.tvDiamondValue.setVisibility(View.VISIBLE)
                            // A null amount prints as x0.
                            value.tvDiamondValue.setText("x${gameRoomMsg.amount?.let { d -> d } ?: 0}")
                        }
                        root = value.root
                    }
                }

                "roomLuckyBagSendNtf" -> {
                    // The lucky-bag payload is JSON in the message content. A parse failure is
                    // printed and leaves parseObject null, so no banner is made and the next
                    // message is taken.
                    val parseObject = try {
                        JsonUtils.fromJson(message2.content, MsgLuckyBag::class.java)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        null
                    }
                    if (parseObject != null) {
                        val value = lazy.value
                        value.marqueeRoot.setBackgroundResource(2131230930)
                        ImageLoader.loadResource(value.svGiftBig, 2131231243)
                        val fromUser = parseObject.fromUser
                        if (fromUser != null) {
                            GiftMarqueeManager.bindUserInfo(value.includeLevelSmall, fromUser, value.svHead, value.tvUserName)
                            val nickname2 = fromUser.nickname
                            // Names are cut at 20 characters, as in the grand-prize banner. Here
                            // the name is plain coloured text with no span; taps go through the
                            // root's listener, with fromRoomCode as its tag.
                            var stringCompat5 = ((if (nickname2 == null) null else if (nickname2.length > 20) "${nickname2.substring(0, 20)}..." else nickname2)?.let { s -> s } ?: "")
                            value.marqueeRoot.setTag(parseObject.fromRoomCode)
                            value.marqueeRoot.setOnClickListener(ClickActionListener(10))
                            value.tvUserName.setText(stringCompat5)
                            value.tvUserName.setTextColor(lazy2.value)
                            value.tvSubTitle.setText(2131820942)
                        }
                        root = value.root
                    }
                }
                else -> {}
            }
        } else if (message is RoomGiftMsg) {
            // Any exception while building this banner is swallowed and leaves root null, so a bad
            // gift message is skipped rather than stalling the queue.
            try {
                val value = lazy.value
                value.marqueeRoot.setBackgroundResource(2131230930)
                val svGiftBig = value.svGiftBig
                val image = message.attachment.image
                ImageLoader.loadImage(svGiftBig, image ?: "")
                val fromUser = message.fromUser
                if (fromUser != null) {
                    // Shows the same badges and avatar as bindUserInfo, but inline, and caps the
                    // name width at 100 dp for VIP users instead of 120 dp.
                    val includeLevelSmall = value.includeLevelSmall
                    UserBadgeUtils.showRichLevel(includeLevelSmall.svRich, includeLevelSmall.tvRichLevel, fromUser.richLevel)
                    UserBadgeUtils.showCharmLevel(includeLevelSmall.svCharm, includeLevelSmall.tvCharmLevel, fromUser.charmLevel)
                    UserBadgeUtils.showVipIcon(includeLevelSmall.svVip, false, fromUser.vipLevel)
                    if ((fromUser.vipLevel ?: 0) > 0) {
                        value.tvUserName.setMaxWidth(DensityUtils.dp2px(activity, 100.0f))
                    }
                    ImageLoader.loadAvatar(value.svHead, fromUser.avatar)
                    var stringCompat6 = (fromUser.nickname?.let {s -> s} ?: "")
                    if (stringCompat6.length > 8) {
                        stringCompat6 = "${stringCompat6.substring(0, 8)}..."
                    }
                    val spannableStringBuilder3 = SpannableStringBuilder(StringResUtils.formatString(activity, 2131820960, stringCompat6))
                    spannableStringBuilder3.setSpan(
                        UserClickSpan(fromUser.userCode, null, lazy2.value), 0, stringCompat6.length, 33
                    )
                    value.tvUserName.setText(spannableStringBuilder3)
                }
                val toUserList = message.toUserList
                if (!toUserList.isNullOrEmpty()) {
                    val textView2 = value.tvSubTitle
                    // Only the first receiver's name is shown, even when the list holds several
                    // users.
                    val nickname4 = (toUserList[0] as RoomUserInfoBase?)?.nickname
                    textView2.setText(nickname4?.let {s -> s} ?: "")
                    value.tvSubTitle.setTextColor(lazy2.value)
                }
                root = value.root
            } catch (e: Exception) {
                root = null
            }
        } else {
            root = null
        }
        if (root != null) {
            // A 16 dp margin on both sides.
            val layoutParams2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams2.setMarginStart(DensityUtils.dp2px(activity, 16.0f))
            layoutParams2.setMarginEnd(layoutParams2.marginStart)
            val joinRoomInfo = ChatRoomCenter.instance.joinRoomInfoValue
            // The banner sits 34 dp from the top when the joined room has a game open with real
            // game info, and 80 dp otherwise.
            layoutParams2.topMargin = DensityUtils.dp2px(activity, (
                if ((activity is ChatroomActivity) &&
                     (joinRoomInfo != null) &&
                     (joinRoomInfo.isOpenGame()) &&
                     (joinRoomInfo.getRealGmInfo() != null)
            ) {
                34.0f
            } else {
                80.0f
            }))
            val viewGroup = activity.findViewById(android.R.id.content) as ViewGroup
            viewGroup.addView(root, layoutParams2 as ViewGroup.LayoutParams)
            // Holds the full screen width, which is the distance used for both the entry and the
            // exit.
            val half = DensityUtils.getScreenWidth(activity)
            root.clearAnimation()
            // With a 1080-pixel screen and rtlFactor 1, the banner slides from translationX 1080
            // to 0 in 1000 ms, slowing as it goes. The second animator then waits 5000 ms and
            // moves it to -1080 in 1000 ms, speeding up, for about 7 s in all.
            val objectAnimator = ObjectAnimator.ofFloat(root, "TranslationX", *floatArrayOf(half * rtlFactor, 0.0f * rtlFactor))
            objectAnimator.setInterpolator(DecelerateInterpolator())
            objectAnimator.setDuration(1000L)
            val objectAnimator2 = ObjectAnimator.ofFloat(root, "TranslationX", *floatArrayOf(0.0f * rtlFactor, -half * rtlFactor))
            objectAnimator2.setInterpolator(AccelerateInterpolator())
            objectAnimator2.setDuration(1000L)
            objectAnimator2.setStartDelay(5000L)
            val animatorSet = AnimatorSet()
            // after() makes the exit begin only once the entry has ended, and its own 5000 ms
            // start delay counts from that point.
            animatorSet.play(objectAnimator2).after(objectAnimator)
            // Clearing first leaves MarqueeAnimatorListener as the set's only listener.
            animatorSet.removeAllListeners()
            animatorSet.addListener(MarqueeAnimatorListener())
            animatorSet.start()
        } else {
            // Nothing was built, so the next queued message is taken straight away.
            showNextMessage()
        }
    }

    /**
     * Fills the level badges and avatar for a sender, but not the name text, which each caller
     * builds itself. A null vipLevel counts as 0 and sets no width cap. The callers in this file
     * always pass a freshly inflated binding, so the VIP width cap never needs undoing.
     */
    fun bindUserInfo(binding: IncludeLevelSmallBinding, userInfo: ItemCoinMerchant, svHead: SimpleDraweeView, tvUserName: AppCompatTextView) {
        UserBadgeUtils.showRichLevel(binding.svRich, binding.tvRichLevel, userInfo.richLevel)
        UserBadgeUtils.showCharmLevel(binding.svCharm, binding.tvCharmLevel, userInfo.charmLevel)
        UserBadgeUtils.showVipIcon(binding.svVip, false, userInfo.vipLevel)
        ImageLoader.loadAvatar(svHead, userInfo.avatar)
        if ((userInfo.vipLevel ?: 0) > 0) {
            tvUserName.setMaxWidth(DensityUtils.dp2px(tvUserName.context, 120.0f))
        }
    }
}

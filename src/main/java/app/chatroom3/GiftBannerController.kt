/*
 * Shows a sender name card at the top of the room for a gift message and slides it in from the
 * side. show() fills a lazily built small or big card binding, replaces whatever topRoot held and
 * cancels the previous animation set. It then either slides in, waits and slides out, or only
 * slides in. Bindings, layout params, slide distance and the end listener come from
 * NameCardLayoutFactory lazies and are reused on every call. animationCallback hears only the end
 * of the slide-in, wait and slide-out sequence.
 */
package app.chatroom3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

import live.dimo.iDimo.R
import live.dimo.iDimo.common.rtlFactor
import live.dimo.iDimo.databinding.IncludeChatroomNameCardBigBinding
import live.dimo.iDimo.databinding.IncludeChatroomNameCardBinding
import live.dimo.iDimo.im.message.room.RoomGiftMsg
import app.ui.helper.UserBadgeUtils
import app.image.ImageLoader
import strings.StringResUtils

/**
 * Controls the animated gift name-card banner displayed at the top of the room.
 * Shows user info (avatar, name, level badges), plays staggered slide-in/out
 * animations (500 ms in / 2.5 s delay / 300 ms out), and supports two card
 * layouts: type 1 = small, type 2 = big.
 */
class GiftBannerController(
    @JvmField val activity: Activity,
    val topRoot: RelativeLayout,
) {
    /* --- lazy init ------------------------------------------------------ */
    val smallCardBinding by lazy(NameCardLayoutFactory(this, 0))
    val bigCardBinding by lazy(NameCardLayoutFactory(this, 1))
    val cardLayoutParams by lazy(NameCardLayoutFactory(this, 2)) // stored for reuse
    /**
     * Read as a Number and multiplied by rtlFactor to give the horizontal start and end offsets.
     */
    val slideDistance by lazy(NameCardLayoutFactory(this, 3))

    val animatorListener by lazy(NameCardLayoutFactory(this, 4))

    // tracking
    var cardRoot: ConstraintLayout? = null

    /**
     * Kept so the next show() can strip its listeners and cancel it before starting a new set.
     */
    private var runningAnim: AnimatorSet? = null

    /** Optional callback notified when the banner animation ends. */
    var animationCallback: ReadyCallback? = null

    /* ─── public api ────────────────────────────────────────────────────── */

    /** Show a name-card banner. [playStay] pauses before exiting. */
    fun show(giftMsg: RoomGiftMsg, nameCard: String, playStay: Boolean) {
        // Type 1 is shown even with a null sender, using an empty name and null levels; type 2
        // needs a sender, and any other type returns without touching the view.
        val isValid = (giftMsg.msgType == 1 || (giftMsg.msgType == 2 && giftMsg.fromUser != null))
        if (!isValid) return

        val sender = giftMsg.fromUser
        // Clearing first also detaches the reused card root from the previous call, since that
        // same view is added again below.
        topRoot.removeAllViews()
        topRoot.visibility = View.VISIBLE

        when {
            giftMsg.msgType == 1 -> {
                val b = smallCardBinding as IncludeChatroomNameCardBinding
                ImageLoader.loadImage(b.svBg, nameCard)
                b.tvUserName.text = StringResUtils.formatString(
                    activity,
                    R.string.from_name,
                    sender?.nickname.orEmpty(),
                )
                val small = b.includeLevelSmall
                UserBadgeUtils.showRichLevel(
                    small.svRich,
                    small.tvRichLevel,
                    sender?.richLevel,
                )
                UserBadgeUtils.showCharmLevel(
                    small.svCharm,
                    small.tvCharmLevel,
                    sender?.charmLevel,
                )
                cardRoot = b.root
            }
            giftMsg.msgType == 2 -> {
                val b = bigCardBinding as IncludeChatroomNameCardBigBinding
                ImageLoader.loadImage(b.svBg, nameCard)
                ImageLoader.loadAvatar(b.svHead, sender?.avatar)
                b.tvUserName.text = StringResUtils.formatString(
                    activity,
                    R.string.from_name,
                    sender?.nickname.orEmpty(),
                )
                val small = b.includeLevelSmall
                UserBadgeUtils.showRichLevel(
                    small.svRich,
                    small.tvRichLevel,
                    sender?.richLevel,
                )
                UserBadgeUtils.showCharmLevel(
                    small.svCharm,
                    small.tvCharmLevel,
                    sender?.charmLevel,
                )
                cardRoot = b.root
            }
        }

        topRoot.addView(cardRoot, cardLayoutParams as RelativeLayout.LayoutParams)
        cardRoot?.clearAnimation()
        // Listeners are removed before cancel, so cancelling the old set does not reach
        // GiftAnimatorListener and the callback.
        runningAnim?.let {
            it.removeAllListeners()
            it.cancel()
        }
        runningAnim = null

        // The slide-out's startDelay counts from the end of the slide-in: 500 ms in, 2500 ms hold,
        // 300 ms out, 3.3 s in all.
        if (playStay) {
            val slideIn = ObjectAnimator.ofFloat(
                cardRoot!!,
                "TranslationX",
                rtlFactor * (slideDistance as Number).toFloat(),
                rtlFactor * 0f,
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 500
            }
            val slideOut = ObjectAnimator.ofFloat(
                cardRoot!!,
                "TranslationX",
                rtlFactor * 0f,
                rtlFactor * -(slideDistance as Number).toFloat(),
            ).apply {
                interpolator = AccelerateInterpolator()
                startDelay = 2500
                duration = 300
            }
            val anim = AnimatorSet().apply {
                if (animationCallback != null && sender != null) {
                    sender.userCode
                }
                play(slideOut).after(slideIn)
                removeAllListeners()
                val listener = animatorListener as GiftAnimatorListener
                if (sender != null) {
                    sender.userCode
                }
                addListener(listener)
            }
            runningAnim = anim
            anim.start()
        } else {
            // Without playStay the card slides in and stays; no end listener is attached and the
            // animator is not kept in runningAnim.
            val slideIn = ObjectAnimator.ofFloat(
                cardRoot!!,
                "TranslationX",
                rtlFactor * (slideDistance as Number).toFloat(),
                rtlFactor * 0f,
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 500
            }
            if (animationCallback != null && sender != null) {
                sender.userCode
            }
            slideIn.start()
        }
    }
}

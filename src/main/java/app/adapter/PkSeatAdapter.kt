/*
 * Binds chat-room seat cells for PK layouts in a grid. convert sets each cell's size and margins
 * from the room type and seat type, picks the score badge background, loads the avatar or an
 * empty-seat placeholder, and runs a looping SVGA frame per seat before handing off to bindSeat.
 * For room types 4-6, an interval on the main thread walks positionMap and asks updateVolume to
 * rebind seats with a positive volume. convert fills positionMap with occupied positions and
 * removes emptied ones. SvgaUtils instances are cached by layout position in svgaUtilsMap and
 * released together in release().
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.image.ImageLoader
import app.ui.helper.UserBadgeUtils
import format.NumberFormatUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import java.util.concurrent.TimeUnit
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.svga.SvgaUtils
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo

class PkSeatAdapter(
    private val seatType: Int,
    data: ArrayList<ChatRoomSeatInfo>?
) : SeatAdapter(data), SeatTyped {

    /**
     * Resource sizes are read on first use rather than at construction. This one is kept as a Lazy
     * so convert can pass avatarSizeLazy.value to the image loader as the target size.
     */
    private val avatarSizeLazy = lazy { context.resources.getDimensionPixelSize(R.dimen.seat_avatar_size) }

    private val leftMargin by lazy { context.resources.getDimensionPixelSize(R.dimen.seat_left_margin) }

    val spacing by lazy { context.resources.getDimensionPixelSize(R.dimen.seat_spacing) }

    private val defaultSizeLazy = lazy { context.resources.getDimensionPixelSize(R.dimen.seat_frame_size) }

    val volumeQueue by lazy { hashMapOf<Int, MutableList<Int>>() }

    /**
     * Holds one SvgaUtils per layout position, created the first time that seat shows a frame and
     * reused by later binds of the same position.
     */
    private val svgaUtilsMap by lazy { hashMapOf<Int, SvgaUtils>() }

    private val viewListLazy = lazy { mutableListOf<View>() }

    /**
     * Maps layout position to last volume. It is only created for room types 4-6, so for other
     * types the puts and removes in convert are skipped.
     */
    var positionMap: HashMap<Int, Int>? = null

    /** Ticks left per layout position; a seat whose count runs out starts again from resetCount. */
    var countdownMap: HashMap<Int, Int>? = null

    val resetCount = lazy { 10 }

    val showEffect get() = animationEnabled

    val seatViews get() = viewListLazy

    fun seatInfo() = joinRoomInfo

    /**
     * Only reaches a cell that is currently laid out; for a position with no attached view holder
     * the call does nothing.
     */
    fun setSeatBackground(position: Int, resId: Int) {
        recyclerViewOrNull?.findViewHolderForLayoutPosition(position)?.itemView?.setBackgroundResource(resId)
    }

    init {
        val type = joinRoomInfo.type
        // Seat layouts 4-6 track occupied positions and refresh them every second
        if (type == 4 || type == 5 || type == 6) {
            positionMap = HashMap()
            // The first tick comes after two seconds. Observing on the main thread lets
            // notifyItemChanged run on the UI thread. An error is printed and ends the interval.
            disposablesLazy.value.add(
                io.reactivex.Observable.interval(2L, 1L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        // convert inserts entries with volume 0, and updateVolume only acts on
                        // values above 0.
                        positionMap?.forEach { (position, volume) ->
                            updateVolume(position, volume)
                        }
                    }, {
                        it.printStackTrace()
                    })
            )
        }
    }

    override fun seatType() = seatType

    override fun convert(holder: BaseViewHolder, item: ChatRoomSeatInfo) {

        val params = holder.itemView.layoutParams as GridLayoutManager.LayoutParams

        // Room types 1-3 use fixed dimension margins. With seatType 5 or 9, only the first cell
        // gets leftMargin and double top spacing. Otherwise the first four positions get double
        // top spacing, so with spacing 8 px position 3 has topMargin 16 and position 4 has 8.
        if (joinRoomInfo.type == 1 || joinRoomInfo.type == 2 || joinRoomInfo.type == 3) {
            params.marginStart =
                if (holder.layoutPosition == 0 && (seatType == 5 || seatType == 9)) leftMargin else 0
            params.marginEnd = 0
            when (seatType) {
                5, 9 -> {
                    params.topMargin = if (holder.layoutPosition == 0) spacing * 2 else spacing
                }

                else -> {
                    params.topMargin = if (holder.layoutPosition >= 4) spacing else spacing * 2
                }
            }
            params.bottomMargin = spacing
        } else {

            val vg = holder.getView<View>(R.id.pkSeatCl)
            val params3 = vg.layoutParams

            val borderParams = seatParams

            // Other room types size the cell and the avatar box from seatParams. When it is null,
            // the cell keeps whatever width and margins its layout params already carry.
            borderParams?.let { params2 ->

                params.width = params2.itemWidth

                params3.apply {
                    width = params2.avatarWidth
                    height = params2.avatarWidth
                }

                when (joinRoomInfo.type) {
                    // Positions 0-3 form the upper row and 4 and up the lower. Positions 2 and 6
                    // get the start margin and 1 and 5 the end margin, which puts the gap in the
                    // middle of each row.
                    5 -> {
                        params.apply {
                            marginStart =
                                if (holder.layoutPosition == 2 || holder.layoutPosition == 6) params2.lrMargin else 0
                            topMargin =
                                if (holder.layoutPosition >= 4) params2.downTopMargin else params2.upTopMargin
                            marginEnd =
                                if (holder.layoutPosition == 1 || holder.layoutPosition == 5) params2.lrMargin else 0
                            bottomMargin =
                                if (holder.layoutPosition >= 4) params2.downBottomMargin else params2.upBottomMargin
                        }
                    }

                    // Same as type 5, except positions 0 and 4 also get the start margin.
                    4 -> {
                        params.apply {
                            marginStart =
                                if (holder.layoutPosition == 0 || holder.layoutPosition == 4 || holder.layoutPosition == 2 || holder.layoutPosition == 6) {
                                    params2.lrMargin
                                } else {
                                    0
                                }

                            topMargin =
                                if (holder.layoutPosition >= 4) params2.downTopMargin else params2.upTopMargin
                            marginEnd =
                                if (holder.layoutPosition == 1 || holder.layoutPosition == 5) params2.lrMargin else 0
                            bottomMargin =
                                if (holder.layoutPosition >= 4) params2.downBottomMargin else params2.upBottomMargin
                        }
                    }

                    6 -> {
                        params.apply {
                            marginStart = params2.lrMargin
                            // Positions 4 and 7 or higher fall to else and get zero top and bottom
                            // margin. Positions 1 and 2 take paddingValue on top and nothing
                            // below.
                            topMargin = when (holder.layoutPosition) {
                                0, 3 -> params2.upTopMargin
                                1, 2 -> params2.paddingValue
                                5, 6 -> params2.downTopMargin
                                else -> 0
                            }
                            marginEnd = params2.lrMargin
                            bottomMargin = when (holder.layoutPosition) {
                                0, 3 -> params2.upBottomMargin
                                5, 6 -> params2.downBottomMargin
                                else -> 0
                            }
                        }
                    }

                    else -> {
                        params.apply {
                            marginStart = params2.lrMargin
                            topMargin = params2.upTopMargin
                            marginEnd = params2.lrMargin
                            bottomMargin = params2.upBottomMargin
                        }
                    }
                }
            }
        }

        // The score badge shows for star rooms or for team PK (pkType 2).
        val showScore = joinRoomInfo.star == true || joinRoomInfo.roomPkInfo?.pkType == 2
        holder.setVisible(R.id.pkScoreTv, showScore)

        if (showScore) {
            val scoreTv = holder.getView<TextView>(R.id.pkScoreTv)
            val bgRes = if (joinRoomInfo.roomPkInfo?.pkType == 2) {
                // Maps layout position to team: 1 red, 2 blue, 0 neutral. For seatType 12,
                // position 4 is red and 6 is blue. For seatType 20, positions 0-9 are red and 10
                // onward blue. Unlisted seat types get the neutral background.
                val groupType = when (seatType) {
                    5, 9 -> when (holder.layoutPosition) {
                        1, 2, 5, 6 -> 1
                        3, 4, 7, 8 -> 2
                        else -> 0
                    }

                    12 -> when (holder.layoutPosition) {

                        0, 1, 4, 5, 8, 9 -> 1

                        2, 3, 6, 7, 10, 11 -> 2
                        else -> 0
                    }

                    15 -> when (holder.layoutPosition) {

                        0, 1, 2, 5, 6, 10, 11 -> 1

                        3, 4, 8, 9, 12, 13, 14 -> 2

                        else -> 0
                    }

                    20 -> if (holder.layoutPosition < 10) 1 else 2

                    else -> 0
                }
                when (groupType) {
                    1 -> R.drawable.bg_red
                    2 -> R.drawable.bg_blue
                    else -> R.drawable.bg_jingdian
                }
            } else if (item.sex == 2) R.drawable.bg_score_female else R.drawable.bg_score_male
            scoreTv.setBackgroundResource(bgRes)
            // Empty seats always read 0, and a null star on an occupied seat formats as 0.
            scoreTv.text = if (!item.isEmptySeat()) {
                NumberFormatUtils.formatCount(item.star ?: 0)
            } else {
                "0"
            }
        }
        holder.getView<SimpleDraweeView>(R.id.avatarSdv).apply {
            if (!item.isEmptySeat()) {
                ImageLoader.loadUrl(
                    this,
                    ImageUrlConfig.getMiddleImgUrl(item.avatar ?: ""),
                    if (item.sex == 2) seatCallbackLazy.value else clearCallbackLazy.value,
                    avatarSizeLazy.value
                )
                holder.setText(R.id.nickNameTv, item.nickname ?: "")
                holder.setVisible(R.id.micIv, item.muted == true)
                holder.setVisible(R.id.micSpeakVg, item.micOff == true)
                // Registers the occupied position for the volume ticks without overwriting a
                // volume already stored there.
                positionMap?.apply {
                    if (!containsKey(holder.layoutPosition)) {
                        put(holder.layoutPosition, 0)
                    }
                }
            } else {

                ImageLoader.loadResource(
                    this@apply,
                    R.drawable.big_seat_bg,
                    0,
                    0
                )
                holder.setText(R.id.nickNameTv, "No." + item.seatSeq)

                holder.setVisible(R.id.micIv, item.locked != true && item.muted == true)
                holder.setVisible(R.id.micSpeakVg, false)
                // Dropping the position stops the ticker from visiting an emptied seat.
                positionMap?.remove(holder.layoutPosition)

                // seatViews may hold fewer views than there are seats, so the index is
                // bounds-checked. The null volume makes updateVolume a no-op.
                if (viewListLazy.value.size > holder.layoutPosition) {
                    val view = viewListLazy.value[holder.layoutPosition]
                    view.isVisible = true
                    updateVolume(holder.layoutPosition, null)
                }
            }

            holder.setVisible(
                R.id.iconLocked, item.locked == true && item.isEmptySeat()
            )
            // The avatar is made invisible rather than gone, so it keeps its space while the lock
            // icon covers a locked empty seat.
            isInvisible = holder.getView<View>(R.id.iconLocked).isVisible
        }

        holder.getViewOrNull<SVGAImageView>(R.id.svgaView)?.apply {

            var svgaUtil = svgaUtilsMap[holder.layoutPosition]

            // In pkType 1 rooms, a member of the red or blue list gets that team's frame. If the
            // user is in neither list, the team frame is empty, or the room is not pkType 1, the
            // user's avatar_frame dressup is used, which may be null.
            val pkAvatar = joinRoomInfo?.roomPkInfo?.takeIf { it.pkType == 1 }?.let { pkWar ->

                when {
                    (pkWar.redMembers?.contains(item.userCode) == true) -> ImageUrlConfig.getPKAvatar(
                        "red"
                    )

                    (pkWar.blueMembers?.contains(item.userCode) == true) -> ImageUrlConfig.getPKAvatar(
                        "blue"
                    )

                    else -> null
                }
            }?.takeIf { it.isNotEmpty() } ?: item.dressups?.get("avatar_frame")

            if (animationEnabled && !item.isEmptySeat() && pkAvatar != null) {
                // The view's tag holds the frame last started, so rebinding a seat with the same
                // frame does not restart the animation.
                if (pkAvatar != tag) {
                    isVisible = true
                    if (svgaUtil == null) {
                        svgaUtil = SvgaUtils(this@PkSeatAdapter.context, this).also {
                            svgaUtilsMap[holder.layoutPosition] = it
                        }
                    }
                    svgaUtil.setEnableRepeat(true)
                    svgaUtil.resetAnimator(ImageUrlConfig.getGlobalUrl(pkAvatar))
                    tag = pkAvatar
                }
            } else {
                // Every other case stops and clears the animation. The tag is reset only when the
                // view was visible, so a later frame on this seat starts again.
                svgaUtil?.setEnableRepeat(false)
                svgaUtil?.stopSVGA()
                clear()
                if (isVisible) {
                    setImageResource(0)
                    isVisible = false
                    tag = null
                }
            }

            if (this.isVisible) {

                val scaleRatio = 1.55f

                // The frame is 1.55 times the avatar, so avatarWidth 100 gives 155 px. With no
                // seatParams the product is 0 and the seat_frame_size dimension is used instead.
                val frameWide = (scaleRatio * (seatParams?.avatarWidth ?: 0)).toInt()

                layoutParams.width = if (frameWide <= 0) defaultSizeLazy.value else frameWide
                layoutParams.height = if (frameWide <= 0) defaultSizeLazy.value else frameWide
            }
        }
        holder.getView<TextView>(R.id.nickNameTv).apply {
            // color_nick is a comma-separated list of gradient colours. Without it the shader is
            // cleared, so a recycled holder does not keep a previous seat's gradient.
            item.dressups?.get("color_nick")?.takeIf { !it.isNullOrEmpty() }?.let { color ->
                val colors = color.split(",")
                UserBadgeUtils.applyGradientText(this, colors)
            } ?: run {
                paint.shader = null
            }
        }
        super.bindSeat(holder, item)
    }

    /**
     * A speaking volume on an occupied seat replays its ring; null (an emptied seat) does nothing.
     */
    private fun updateVolume(position: Int, volume: Int?) {
        // notifyItemChanged with a non-null payload requests a partial rebind of that position
        // rather than a full one.
        if ((volume ?: 0) > 0) notifyItemChanged(position, true)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only delegates; payload handling is left to the parent adapter.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Releases every cached SvgaUtils and empties the map before the parent's release runs.
     */
    override fun release() {
        svgaUtilsMap.forEach {
            it.value.release()
        }
        svgaUtilsMap.clear()
        super.release()
    }

    companion object {

        internal const val DEFAULT_LAYOUT = 0

    }
}

/*
 * Binds chat-room seats and runs two effects on top of the subclass's convert. A seat ring SVGA
 * plays while the seat is occupied and not muted. Queued entry effects are shown one at a time
 * over a seat. Full binds go through bindSeat, which loads the ring and takes the next queued
 * effect. Payload binds only start the ring, and a payload-free bind leaves it stopped. Players
 * are kept per ring view, and queues and clear timers per layoutPosition, so these maps persist
 * across rebinds until release is called.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.opensource.svgaplayer.SVGAImageView
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import live.dimo.iDimo.R
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.svga.SvgaUtils
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.chatroom.SeatParams
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Seat grid adapter. The SVGA players are keyed by their ring view; queued enter effects and
 * clear timers by layoutPosition, not by seat id.
 */
abstract class SeatAdapter(data: ArrayList<ChatRoomSeatInfo>?) :
    BaseQuickAdapter<ChatRoomSeatInfo, BaseViewHolder>(R.layout.item_seat, data) {

    /**
     * Read once from ChatRoomCenter on first access and never refreshed afterwards.
     */
    val joinRoomInfo: JoinRoomInfo by lazy { ChatRoomCenter.instance.joinRoomInfo }

    var seatParams: SeatParams? = null

    val clearCallbackLazy = lazy {
        SvgaCallBack {}
    }

    val seatCallbackLazy = lazy {
        SvgaCallBack {}
    }
    /**
     * When false, bindSeat tears down rings and convertPayloads never starts or stops one.
     */
    var animationEnabled = true

    // 存排队或延迟任务的 Disposable
    private val svgaMapLazy = lazy { hashMapOf<SVGAImageView, SvgaUtils>() }
    val disposablesLazy = lazy { io.reactivex.disposables.CompositeDisposable() }
    /**
     * At most one clear timer per position; scheduleClear overwrites the entry and enqueueData
     * removes it.
     */
    private val timerMapLazy = lazy { hashMapOf<Int, io.reactivex.disposables.Disposable>() }

    // 存排队数据：按位置分队列，保持顺序
    private val pendingDataMapLazy = lazy { hashMapOf<Int, LinkedList<Any>>() }
    val pendingDataMap get() = pendingDataMapLazy.value

    /**
     * Holds every item view created by onCreateDefViewHolder.
     */
    private val pendingViews = mutableListOf<View>()
    /**
     * Every bind goes through convertPayloads, including the payload-free ones that RecyclerView
     * routes here.
     */
    override fun onBindViewHolder(
        viewHolder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val holder = viewHolder as BaseViewHolder
        convertPayloads(holder, position, payloads)
    }

    /**
     * Delegates to the base bind only when there are no payloads, so a payload update never runs
     * convert. Any payload starts the ring, and an empty list stops it after the full bind.
     */
    open fun convertPayloads(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // a payload (a volume tick) only drives the ring; without one the seat is bound in full
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position)
        // 获取当前 ViewHolder 下的 SvgaUtils 实例
        val svgaView = holder.getViewOrNull<SVGAImageView>(R.id.ivSeatRing) ?: return
        val svgaUtils = svgaMapLazy.value[svgaView]
        val shouldAnim = payloads.size > 0
        // This acts only after bindSeat has created a player for this ring view and tagged the view
        // with a URL.
        if (animationEnabled && svgaView.tag != null && svgaUtils != null) {
            if (shouldAnim) {
                svgaUtils.startAnimation()
            } else {
                svgaUtils.stopSVGA()
            }
        }
    }

    /**
     * Stops and frees every player and disposes all timers, which also clears their gift views.
     * Pending queues and the timer map are left as they are.
     */
    open fun release() {
        svgaMapLazy.value.forEach { (_, utils) ->
            utils.release()
        }
        svgaMapLazy.value.clear()
        disposablesLazy.value.clear()
    }

    final override fun onViewRecycled(viewHolder: BaseViewHolder) {
        val holder = viewHolder as BaseViewHolder
        super.onViewRecycled(holder)
    }

    /**
     * Each created item view is recorded in pendingViews before the holder is returned.
     */
    final override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        pendingViews.add(holder.itemView)
        return holder
    }

    /**
     * doFinally runs on completion and on dispose, so the gift view is cleared and hidden either
     * way. Hiding it does not show the next queued item; that waits for a later bind of this
     * position.
     */
    fun scheduleClear(position: Int, durationSec: Long, sdv: SimpleDraweeView) {
        val disposable = io.reactivex.Observable.timer(durationSec, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally {
                sdv.setImageResource(0)
                sdv.visibility = View.GONE
            }
            .subscribe {}
        timerMapLazy.value[position] = disposable
        disposablesLazy.value.add(disposable)
    }

    /**
     * Appends to the position's queue. If a clear timer is running there, removing it from the
     * CompositeDisposable disposes it. That triggers the doFinally clear at once, so the next bind
     * can show this item.
     */
    fun enqueueData(position: Int, data: Any) {
        if (!pendingDataMap.containsKey(position)) {
            pendingDataMap[position] = LinkedList()
        }
        pendingDataMap.getOrPut(position) { LinkedList() }.addLast(data)

        // 如果还在排队，直接取消那次延迟的 timer
        val mLastTimerMap = timerMapLazy.value
        if (mLastTimerMap.containsKey(position)) {
            mLastTimerMap[position]?.let { t ->
                disposablesLazy.value.remove(t)
                mLastTimerMap.remove(position)
            }
        }
    }

    /**
     * Loads the ring for occupied, unmuted seats and tears it down otherwise, then shows the next
     * queued entry effect if the gift view is free.
     */
    open fun bindSeat(holder: BaseViewHolder, item: ChatRoomSeatInfo) {


            holder.getViewOrNull<SVGAImageView>(R.id.ivSeatRing)?.let{ svgaView->
                var svgaUtils = svgaMapLazy.value[svgaView]
                // Without a seat_ring dressup, the sex picks a bundled asset, marked with the
                // "_ani_" prefix. Sex 2 gives "_ani_ani/female.svga"; any other value, including
                // null, gives the male file.
                var url = item.dressups?.get("seat_ring") ?: ""
                if(url.isNullOrEmpty()){
                    url = if(item.sex==2){
                        "ani/female.svga"
                    }else{
                        "ani/male.svga"
                    }
                    url = "_ani_${url}"
                }
                val realUrl = url
                val shouldAnim = item.muted == false
                // muted must be exactly false; a null muted is treated like muted and removes the
                // ring.
                if (animationEnabled && shouldAnim && !item.isEmptySeat()) {
                    // The view tag holds the loaded URL, so rebinding the same ring skips
                    // reloading it.
                    if (realUrl != svgaView.tag) {
                        svgaView.visibility = View.VISIBLE
                        if(svgaUtils == null){
                            svgaUtils = SvgaUtils(context, svgaView)
                            svgaMapLazy.value[svgaView] = svgaUtils
                        }
                        // Looping is off and autoplay is off, so playback starts only from a
                        // payload in convertPayloads.
                        svgaUtils.setEnableRepeat(false)
                        svgaUtils.autoPlay = false
                        // substring(5) strips the 5-character "_ani_" prefix, leaving the asset
                        // path.
                        if(realUrl.startsWith("_ani_")){
                            svgaUtils.playFromAssets(realUrl.substring(5,realUrl.length))
                        }else{
                            svgaUtils.resetAnimator(ImageUrlConfig.getGlobalUrl(realUrl))
                        }
                        svgaView.tag = realUrl
                    }
                }  else {
                    if (svgaUtils != null) {
                        svgaUtils.setEnableRepeat(false)
                        svgaUtils.stopSVGA()
                    }
                    svgaView.clear()
                    if(svgaView.visibility == View.VISIBLE){
                        svgaView.setImageResource(0)
                        svgaView.visibility = View.GONE
                        svgaView.tag = null
                    }
                }
            }

        // Queues are keyed by layoutPosition, so an effect stays with the slot, not with whoever
        // sits in it.
        val layoutPosition = holder.layoutPosition
        if (pendingDataMap.containsKey(layoutPosition)) {
            val skeleton = holder.getView<SimpleDraweeView>(R.id.ivSeatGift)
            val pendingEnterList = pendingDataMap[layoutPosition]
            //当前有数据排队
            if(!pendingEnterList.isNullOrEmpty() && skeleton.visibility != View.VISIBLE) {
                // This return leaves bindSeat entirely.
                val data = pendingEnterList.pollFirst() ?: return
                skeleton.visibility = View.VISIBLE
                val lp = skeleton.layoutParams as ConstraintLayout.LayoutParams
                // A non-positive size (0, wrap_content or match_parent) falls back to the measured
                // size of the general view, which is 0 if that view has not been laid out yet.
                if (lp.width <= 0) lp.width = holder.getView<View>(R.id.general).width
                if (lp.height <= 0) lp.height = holder.getView<View>(R.id.general).height
                // Car and plane effects start at half height, and the plane is also inset by 20%
                // of the width; a width of 100 gives a start margin of 20. Every other effect
                // resets both margins, since the params are reused.
                if (data == R.drawable.icon_chat_room_room_seat_enter_car || data == R.drawable.icon_chat_room_room_seat_enter_plane) {
                    lp.topMargin = (lp.height / 2.0f).toInt()
                    lp.setMarginStart(if (data == R.drawable.icon_chat_room_room_seat_enter_plane) (lp.width * 0.2f).toInt() else 0)
                } else {
                    lp.topMargin = 0
                    lp.setMarginStart(0)
                }
                // leftMargin mirrors the start margin.
                lp.leftMargin = lp.marginStart
                // A String is treated as an image URL and cleared after 3 seconds. An Int is
                // treated as a drawable resource and cleared after 5 seconds, or 3 for the default
                // enter drawable. Any other type is dropped and the view hidden.
                when (data) {
                    is String -> {
                        ImageLoader.loadAnimatedImage(skeleton, data)
                        scheduleClear(layoutPosition, 3, skeleton)
                    }
                    is Int -> {
                        ImageLoader.loadAnimatedResource(skeleton, data)
                        scheduleClear(layoutPosition, if (data != R.drawable.icon_chat_room_room_seat_enter_default) 5 else 3, skeleton)
                    }
                    else -> {
                        skeleton.setImageResource(0)
                        skeleton.visibility = View.GONE
                    }
                }
            }
        }
    }
}

/*
 * Builds the seat grid for the current room. setupSeats picks the column count, the adapter class
 * and the SeatParams sizing from the game flag, room type and seat count, reorders or restores the
 * seat list, and adds a themed background for room types 4 to 6. The room info comes from a lazy
 * value, so every call works on the same JoinRoomInfo object and its seats list. setupSeats may
 * run more than once: it releases the previous adapter, and seatsReordered remembers a rearranged
 * list so that a later call in another mode can sort it back. notifySeatChanged refreshes one seat
 * or all of them.
 */
package app.chatroom3

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.netty.LazyFactory
import app.ui.extension.SeatViewCacheExtension
import app.ui.listener.GiftPostRunnable
import callback.CallbackAction
import factory.IntLazyFactory
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.databinding.ItemChatroomSeatBgCoffeeBinding
import live.dimo.iDimo.databinding.ItemChatroomSeatBgCoupleBinding
import live.dimo.iDimo.databinding.ItemChatroomSeatBgYanBinding
import live.dimo.iDimo.databinding.ItemChatroomSeatDefBinding
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.chatroom.JoinRoomInfo
import live.dimo.iDimo.entity.chatroom.SeatParams
import app.adapter.PkSeatAdapter
import app.adapter.SeatAdapter
import app.adapter.SeatAdapter2
import recycler.support.SeatRecyclerPool
import recycler.support.SeatSpanLookup
import runnables.GradientRetryRunnable
import sorting.SeatComparator
import density.DensityUtils

class SeatViewManager(val activity: FragmentActivity) {

    val joinRoomInfoLazy: Lazy<Any?> = lazy(IntLazyFactory(26))
    val managerLazy: Lazy<Any?> = lazy(LazyFactory(this, 3)::invoke)
    lateinit var seatView: ItemChatroomSeatDefBinding
    var seatAdapter: SeatAdapter? = null
    /**
     * True only after the type-6 order has been applied; it is cleared when the order is restored.
     */
    var seatsReordered = false
    var pendingSeatUpdate = false
    var seatStateHolder: SeatStateHolder? = null

    /**
     * Resolved once by joinRoomInfoLazy; a value that is not a JoinRoomInfo throws
     * ClassCastException here.
     */
    val joinRoomInfo: JoinRoomInfo
        get() = joinRoomInfoLazy.value as JoinRoomInfo

    fun setupSeats() {
        // 切换前释放旧 adapter
        seatAdapter?.release()
        val rvSeats = seatView.rvSeats
        rvSeats.setItemViewCacheSize(20)
        val recyclerPool = SeatRecyclerPool()
        recyclerPool.setPoolSize(20)
        rvSeats.setRecycledViewPool(recyclerPool)
        rvSeats.setViewCacheExtension(SeatViewCacheExtension(this, 1))
        val layoutManager: GridLayoutManager
        if (joinRoomInfo.type == 6 && !joinRoomInfo.isOpenGame()) {
            seatsReordered = true
            val firstSeat = joinRoomInfo.seats?.get(0)
            // 按 8,1,2,3,7,6,5,4 的顺序重排座位
            if (firstSeat?.seatSeq != 8) {
                val list = mutableListOf<ChatRoomSeatInfo>()
                joinRoomInfo.seats?.let { seats ->
                    list.add(seats[7]) // 8号
                    for (i in 0 until 3) {
                        list.add(seats[i])
                    }
                    for (i in 6 downTo 3) {
                        list.add(seats[i])
                    }
                    // Written back into the same list, so other holders of joinRoomInfo.seats see
                    // the new order; only the first eight positions change.
                    list.forEachIndexed { index, newChatRoomSeatInfo ->
                        seats[index] = newChatRoomSeatInfo
                    }
                }
            }
        } else if (seatsReordered) {
            // 恢复重排前的座位顺序
            seatsReordered = false
            // Replaces the list with a newly sorted copy; a null list stays null.
            joinRoomInfo.seats = joinRoomInfo.seats?.sortedWith(SeatComparator(22))?.let { ArrayList(it) }
        }
        if (joinRoomInfo.isOpenGame()) {
            // A null seat count counts as 0 and gives 6 columns. For example, 16 seats give 8
            // columns, and that number also becomes the adapter's topCount.
            val columnNum = if ((joinRoomInfo.seatCount ?: 0) <= 12) 6 else 8
            layoutManager = GridLayoutManager(rvSeats.context, columnNum)
            // Falls back to the size of the seat list, or to 0, when seatCount is null.
            val count = joinRoomInfo.seatCount ?: (joinRoomInfo.seats?.count() ?: 0)
            seatAdapter = SeatAdapter2(count, joinRoomInfo.seats).apply {
                this.topCount = columnNum
            }
        } else {
            // Non-game rooms use 4 columns for up to 12 seats and 5 columns above that.
            val columnNum = if ((joinRoomInfo.seatCount ?: 0) <= 12) 4 else 5
            layoutManager = GridLayoutManager(rvSeats.context, columnNum)
            seatAdapter = PkSeatAdapter(joinRoomInfo.seatCount ?: (joinRoomInfo.seats?.count() ?: 0), joinRoomInfo.seats)
            // Only rooms with exactly 5 or 9 seats install SeatSpanLookup(1); other counts keep
            // the default of one span per item.
            if (joinRoomInfo.seatCount == 5 || joinRoomInfo.seatCount == 9) {
                layoutManager.spanSizeLookup = SeatSpanLookup(1)
            }
        }
        // The holder is handed to the posted background runnables below, so they act on the
        // adapter created by this call.
        val seatAdapterRef = Ref.ObjectRef<SeatAdapter?>()
        seatAdapterRef.element = seatAdapter
        if (joinRoomInfo.isOpenGame()) {
            seatView.rlSeatBg.removeAllViews()
            seatView.rlSeatBg.visibility = View.GONE
            // Game rooms hide the background. Up to 12 seats use a 58dp item and a 44dp avatar,
            // larger rooms use 42dp and 36dp, and every case gets 5dp vertical margins.
            seatAdapterRef.element?.seatParams = SeatParams().apply {
                itemWidth = DensityUtils.dp2px(activity, if ((joinRoomInfo.seatCount ?: 0) <= 12) 58f else 42f)
                avatarWidth = DensityUtils.dp2px(activity, if ((joinRoomInfo.seatCount ?: 0) <= 12) 44f else 36f)
                upBottomMargin = DensityUtils.dp2px(activity, 5f)
                downTopMargin = upBottomMargin
                downBottomMargin = upBottomMargin
            }
        } else {
            seatView.rlSeatBg.removeAllViews()
            val type = joinRoomInfo.type
            // Room types other than 4, 5 and 6: with up to 12 seats seatParams is null, and above
            // 12 the sizes are set explicitly to 68dp, 50dp and 10dp.
            if (type != 4 && type != 5 && type != 6) {
                seatView.rlSeatBg.visibility = View.GONE
                if ((joinRoomInfo.seatCount ?: 0) <= 12) {
                    seatAdapterRef.element?.seatParams = null
                } else {
                    seatAdapterRef.element?.seatParams = SeatParams().apply {
                        itemWidth = DensityUtils.dp2px(activity, 68f)
                        avatarWidth = DensityUtils.dp2px(activity, 50f)
                        upTopMargin = DensityUtils.dp2px(activity, 10f)
                    }
                }
                // -1 is outside every position, so all seats are redrawn with the new params.
                notifySeatChanged(-1)
            } else {
                seatView.rlSeatBg.visibility = View.VISIBLE
                var group: ViewGroup? = null
                when (joinRoomInfo.type) {
                    4 -> {
                        val bgBinding = ItemChatroomSeatBgCoupleBinding.inflate(activity.layoutInflater)
                        group = bgBinding.root
                        seatAdapterRef.element?.seatParams = SeatParams().apply {
                            val lineHeight = DensityUtils.dp2px(activity, 30f)
                            val avatarHeight = DensityUtils.dp2px(activity, 18f)
                            val avatarBottom = DensityUtils.dp2px(activity, 10f)
                            val avatarInLineHeight = DensityUtils.dp2px(activity, 26f)
                            itemWidth = DensityUtils.dp2px(activity, 70f)
                            avatarWidth = DensityUtils.dp2px(activity, 58f)
                            lrMargin = DensityUtils.dp2px(activity, 22f)
                            // Each margin is a sum of separately converted pixel values:
                            // upTopMargin is 18dp+30dp, upBottomMargin is 26dp, downTopMargin is
                            // 18dp+10dp and downBottomMargin is 26dp+30dp.
                            upTopMargin = avatarHeight + lineHeight
                            upBottomMargin = avatarInLineHeight
                            downTopMargin = avatarHeight + avatarBottom
                            downBottomMargin = avatarInLineHeight + lineHeight
                        }
                        notifySeatChanged(-1)
                    }
                    5 -> {
                        val bgBinding = ItemChatroomSeatBgCoffeeBinding.inflate(activity.layoutInflater)
                        group = bgBinding.root
                        // Posted to bgLeft, so it runs only after addView below has attached the
                        // background; for types 5 and 6 the sizing happens in that runnable rather
                        // than here.
                        bgBinding.bgLeft.post(GiftPostRunnable(seatAdapterRef, 11, this, bgBinding))
                    }
                    6 -> {
                        val bgBinding = ItemChatroomSeatBgYanBinding.inflate(activity.layoutInflater)
                        group = bgBinding.root
                        bgBinding.bgLeft.post(GradientRetryRunnable(29, seatAdapterRef, this))
                    }
                }
                if (group != null) {
                    // Types 4 and 5 stretch the background between the grid's start and end edges;
                    // type 6 uses a fixed 191×168dp box centred in the parent.
                    val params = if (joinRoomInfo.type != 6) {
                        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else {
                        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    if (joinRoomInfo.type != 6) {
                        params.addRule(RelativeLayout.ALIGN_START, seatView.rvSeats.id)
                        params.addRule(RelativeLayout.ALIGN_END, seatView.rvSeats.id)
                    } else {
                        params.width = DensityUtils.dp2px(activity, 191f)
                        params.height = DensityUtils.dp2px(activity, 168f)
                        params.addRule(RelativeLayout.CENTER_IN_PARENT)
                        params.removeRule(RelativeLayout.ALIGN_START)
                        params.removeRule(RelativeLayout.ALIGN_END)
                    }
                    seatView.rlSeatBg.addView(group, params)
                }
            }
        }
        // The layout manager and adapter are attached after seatParams is set, so the first bind
        // already uses the chosen sizes.
        rvSeats.layoutManager = layoutManager
        rvSeats.adapter = seatAdapter
        rvSeats.setPaddingRelative(0, 0, 0, 0)
        rvSeats.itemDecorationCount
        seatAdapter?.setOnItemClickListener(CallbackAction(this, 12))
    }

    /**
     * Any position outside 0 until the data size, such as -1, notifies every item one by one; with
     * 8 seats that is 8 calls. A null adapter does nothing.
     */
    fun notifySeatChanged(position: Int) {
        val adapter = seatAdapter ?: return
        val itemCount = adapter.data.size
        if (position !in 0 until itemCount) {
            for (seat in 0 until itemCount) {
                adapter.notifyItemChanged(seat)
            }
        } else {
            adapter.notifyItemChanged(position)
        }
    }
}

package ui.theme

import android.annotation.SuppressLint
import android.view.View
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ItemDialogRoomGiftUserBinding
import live.dimo.iDimo.entity.chatroom.ChatRoomSeatInfo
import live.dimo.iDimo.entity.gift.GiftConfigAppResp

/**
 * The seated users a gift can be sent to, in the gift dialog. The picked seats are [seatLists]
 * (also read as [selectedSeats]); the room owner's seat is marked. A gift that is not a regular
 * image gift (imageType other than 1) goes to one seat only, so picking it keeps a single seat.
 */
class GiftSeatAdapter(seats: MutableList<ChatRoomSeatInfo>? = null) :
    BaseQuickAdapter<ChatRoomSeatInfo, BaseViewHolder>(R.layout.item_dialog_room_gift_user, seats) {

    val seatLists = ArrayList<ChatRoomSeatInfo>()
    val selectedSeats: ArrayList<ChatRoomSeatInfo> get() = seatLists
    var hostUserCode = -1
    /** Told when the picks are cleared to none, so the dialog can drop a one-seat gift's limit. */
    var giftSeatListener: (() -> Unit)? = null
    private var multiSelect = true

    /** A blank gift (id 0) or an image gift allows several seats; any other keeps one. */
    fun setSelectGift(gift: GiftConfigAppResp) {
        setMultiSelect(gift.giftId == 0 || gift.imageType == 1)
    }

    /** Turning multi-select off keeps only the first picked seat. */
    @SuppressLint("NotifyDataSetChanged")
    fun setMultiSelect(multi: Boolean) {
        multiSelect = multi
        if (!multi && seatLists.size > 1) {
            val first = seatLists[0]
            seatLists.clear()
            seatLists.add(first)
            notifyDataSetChanged()
        }
    }

    /** Picks every listed seat, or clears the picks. */
    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(select: Boolean) {
        seatLists.clear()
        if (select) seatLists.addAll(data) else giftSeatListener?.invoke()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ChatRoomSeatInfo) {
        val b = ItemDialogRoomGiftUserBinding.bind(holder.itemView)
        ImageLoader.load(b.svHead, item.avatar)
        b.tvSeatIndex.text = ((item.seatSeq ?: 0) + 1).toString()
        b.ivHost.visibility = if (item.userCode == hostUserCode) View.VISIBLE else View.GONE
        val picked = seatLists.contains(item)
        b.viewBg.isSelected = picked
        b.tvSeatIndex.isSelected = picked
        holder.itemView.isSelected = picked
    }
}

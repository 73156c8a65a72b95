/*
 * Binds gift configs to grid cells showing image, name, price with a coin icon, an optional lucky
 * or coin label, and an optional quantity badge. selectedPosition chooses which cell gets the
 * outlined background and the highlighted badge. The color and size overrides are read on every
 * bind, so they must be set before the list is refreshed. scene and roomType are fixed at
 * construction and decide when the quantity badge appears.
 */
package app.adapter

import android.graphics.drawable.GradientDrawable
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.helper.UserBadgeUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.entity.gift.GiftConfigAppResp
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 礼物列表适配器
 * 支持礼物背景、数量显示等功能
 */
class GiftAdapter(
    val scene:Int,
    val roomType:Int,
    data:MutableList<GiftConfigAppResp>?
) : BaseQuickAdapter<GiftConfigAppResp, BaseViewHolder>(R.layout.item_gift,data) {
    var selectedPosition = -1
    var nameColor: Int? = null
    var diamondColor: Int? = null
    var imageSize: Size? = null

    /**
     * Built lazily because context is only usable once the adapter is attached. One instance is
     * shared by every selected row, so changing it changes them all. The stroke is 1dp truncated
     * to whole pixels; at density 2.75 it is 2px.
     */
    private val selectedBackground by lazy {
        GradientDrawable().apply {
            setStroke(
                context.resources.displayMetrics.density.toInt(),
                context.resources.getColor(
                    R.color.color_6BFCFF,
                    null
                )
            )
            setColor(0x1A646F7D)
            cornerRadius = 2 * context.resources.displayMetrics.density
        }
    }

    private val normalBackground by lazy {
        GradientDrawable().apply {
            setColor(0x1A646F7D)
            cornerRadius = 2 * context.resources.displayMetrics.density
        }
    }

    /**
     * Quantity badges use a 10dp corner radius, against 2dp for the cell background.
     */
    private val selectedQuantityBackground by lazy {
        GradientDrawable().apply {
            setColor(context.resources.getColor(R.color.color_6BFCFF, null))
            cornerRadius = 10 * context.resources.displayMetrics.density
        }
    }

    private val normalQuantityBackground by lazy {
        GradientDrawable().apply {
            setColor(0x1A646F7D)
            cornerRadius = 10 * context.resources.displayMetrics.density
        }
    }

    override fun convert(holder: BaseViewHolder, item: GiftConfigAppResp) {
        // coinType 2 always shows the label, using that coin's icon. Otherwise the label appears
        // only for lucky gifts, with the fortune flag.
        if(item.coinType ==2){
            holder.setVisible(R.id.tvFortuneMultiple,true)
            holder.setVisible(R.id.ivLabel,true)
        }else{
            holder.setGone(R.id.tvFortuneMultiple, !item.isLucky)
            holder.setGone(R.id.ivLabel, !item.isLucky)
        }
        if(item.isLucky || item.coinType==2){
            holder.getView<ImageView>(R.id.ivLabel).setImageResource(if(item.coinType ==2) GlobalParameter.getCoinRes(2) else R.drawable.ic_fortune_flag)
        }
        // The background is assigned on every bind because recycled views keep whatever the
        // previous row set.
        holder.getView<View>(R.id.llRoot).background =
            if (selectedPosition == holder.layoutPosition) selectedBackground else normalBackground

        // A null color leaves the layout's default in place. Rows already colored keep that color
        // until they are rebound.
        nameColor?.let {
            holder.setTextColor(R.id.tvName, it)
        }
        diamondColor?.let { holder.setTextColor(R.id.tvDiamond, it) }
        // The size is written straight into the existing layout params before the image loads, so
        // every cell gets the same image size.
        imageSize?.let {
            holder.getView<View>(R.id.sdvImage).layoutParams.apply {
                width = it.width
                height = it.height
            }
        }
        ImageLoader.loadImage(holder.getView<SimpleDraweeView>(R.id.sdvImage),item.image)

        holder.setText(R.id.tvName, item.giftName)
        holder.setText(R.id.tvDiamond, item.diamond.toString())
        UserBadgeUtils.setCoinIcon(holder.getView<TextView>(R.id.tvDiamond), item.coinType, 1, false)
        // The badge appears only in scene 9 or for giftType 4. For example, scene 3 with giftType
        // 4 in roomType 10 shows it only on the selected cell, while roomType 5 shows it on every
        // cell.
        if (scene != 9 && item.giftType != 4) {
            holder.setGone(R.id.tvQuantity, true)
        } else {
            if (roomType == 10) {
                if (selectedPosition != holder.layoutPosition) {
                    holder.setGone(R.id.tvQuantity, true)
                } else {
                    holder.setVisible(R.id.tvQuantity, true)
                    // Inside this branch the cell is always the selected one, so the selected
                    // badge background is the one applied.
                    holder.getView<View>(R.id.tvQuantity).background = // 设置数量背景
                        if (selectedPosition == holder.layoutPosition) selectedQuantityBackground else normalQuantityBackground
                    holder.setText(R.id.tvQuantity, item.quantity.toString())
                }
            } else {
                holder.setVisible(R.id.tvQuantity, true)
                holder.getView<View>(R.id.tvQuantity).background = // 设置数量背景
                    if (selectedPosition == holder.layoutPosition) selectedQuantityBackground else normalQuantityBackground
                holder.setText(R.id.tvQuantity, item.quantity.toString())
            }
        }

    }
}

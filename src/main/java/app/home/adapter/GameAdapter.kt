/*
 * Binds mini-game cards: a coin icon that shows only for currency 2, the background and icon
 * images, and the weight text. The icon is drawn large or small depending on a per-position level
 * that the owner supplies through levelByPosition before binding. The sizes are resolved from dp
 * once, on first use.
 */
package app.home.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import density.DensityUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.entity.chatroom.GameResp
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 小游戏adapter
 */
class GameAdapter :
    BaseQuickAdapter<GameResp, BaseViewHolder>(R.layout.item_game, null) {

    // 按 position 缓存 item 档位level
    var levelByPosition: HashMap<Int, Int>? = null
    /**
     * These are lazy because context is only available once the adapter is attached; each is
     * converted to pixels a single time.
     */
    private val largeSize by lazy { DensityUtils.dp2px(context, 74f) }
    private val smallSize by lazy { DensityUtils.dp2px(context, 56f) }

    override fun convert(holder: BaseViewHolder, item: GameResp) {
        // The coin icon is reset on every bind because holders are reused; it is hidden for a null
        // currency or any value other than 2.
        holder.setGone(R.id.iv_coin, item.currency == null || item.currency != 2)
        item.currency?.let {
            if (it == 2) {
                holder.setImageResource(
                    R.id.iv_coin,
                    GlobalParameter.getCoinRes(1)
                )
            }
        }
        val levelMap = levelByPosition
        // A null map or a position that is not in it counts as level 1. Only levels of 3 or more
        // get the 74dp icon, so level 2 still gets 56dp.
        val level = levelMap?.get(holder.layoutPosition) ?: 1
        val isBig = level >= 3

        // 直接设置图标尺寸
        val fe = holder.getView<SimpleDraweeView>(R.id.iv_icon)
        val lp = fe.layoutParams
        // The existing LayoutParams object is changed in place; width and height are always equal,
        // so the icon stays square.
        lp.width = if (isBig) largeSize else smallSize
        lp.height = if (isBig) largeSize else smallSize

        // 加载图片（Fresco）
        ImageLoader.loadImage(holder.getView<SimpleDraweeView>(R.id.iv_bg), item.bg)
        ImageLoader.loadImage(holder.getView<SimpleDraweeView>(R.id.iv_icon), item.icon)
        // A null weight is shown as "0".
        holder.setText(R.id.tv_weight, (item.weight ?: 0).toString())
        holder.setVisible(R.id.btn_play, true)
    }
}

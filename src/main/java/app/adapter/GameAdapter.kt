/*
 * Binds game entries to icon-and-name cells. Two ids are special: -2 is a placeholder whose cell
 * keeps its slot but is hidden, and 0 is a "more" entry shown with a fixed string. Callers set
 * textColor and selectedPosition and then refresh, and the constructor's mode decides whether the
 * selected cell is highlighted or dimmed.
 */
package app.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.chatroom.GameResp
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter

class GameAdapter(val mode: Int) : BaseQuickAdapter<GameResp, BaseViewHolder>(R.layout.item_game, null) {
    /**
     * Zero keeps the layout's own name color; any other value overrides it on every bound cell.
     */
    var textColor: Int = 0
    var selectedPosition: Int = -1
    override fun convert(holder: BaseViewHolder, item: GameResp) {
        // INVISIBLE rather than GONE keeps the placeholder's space, so the other cells do not
        // shift.
        holder.itemView.visibility = if (item.id == null || item.id != -2) View.VISIBLE else View.INVISIBLE
        if (item.id == null || item.id != -2) {
            if (0 != textColor) {
                holder.setTextColor(R.id.tv_game_name, textColor)
            }

            ImageLoader.loadImage(holder.getView<SimpleDraweeView>(R.id.sdv_game),item.img)

            if (item.id == null || item.id != 0) {
                holder.setText(R.id.tv_game_name, item.name)
            } else {
                holder.setText(R.id.tv_game_name, R.string.lk_more)
            }

            // Mode 0 shows the selected cell fully opaque and the others at 0.4, mode 1 inverts
            // this, and any other mode leaves alpha untouched. The default selection of -1 matches
            // no row.
            when (mode) {
                0 -> {//默认模式，半透明，悬浮全显示
                    holder.getView<View>(R.id.tv_game_name).alpha =
                        if (holder.layoutPosition == selectedPosition) 1f else 0.4f
                    holder.getView<View>(R.id.sdv_game).alpha =
                        if (holder.layoutPosition == selectedPosition) 1f else 0.4f
                }
                1 -> {//点击模式，半透明，悬浮透明
                    holder.getView<View>(R.id.tv_game_name).alpha =
                        if (holder.layoutPosition == selectedPosition) 0.4f else 1f
                    holder.getView<View>(R.id.sdv_game).alpha =
                        if (holder.layoutPosition == selectedPosition) 0.4f else 1f
                }
            }
        }
    }
}

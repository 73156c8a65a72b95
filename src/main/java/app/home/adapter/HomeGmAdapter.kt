package app.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.chatroom.GameResp

/**
 * The game grid inside the home GM section (GmRecommendAdapter): one cell per game with its
 * background, icon and weight. [spanSizes] holds, per position, the size of the group the game
 * belongs to; GmRecommendAdapter fills it and its grid's span lookup reads it.
 */
class HomeGmAdapter : BaseQuickAdapter<GameResp, BaseViewHolder>(R.layout.item_home_gm, null) {

    var spanSizes: HashMap<Int, Int> = HashMap()

    override fun convert(holder: BaseViewHolder, item: GameResp) {
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sv_bg), item.bg ?: item.image)
        ImageLoader.load(holder.getView<SimpleDraweeView>(R.id.sv_icon), item.icon ?: item.img)
        holder.setText(R.id.tv_game_hot, (item.weight ?: 0).toString())
    }
}

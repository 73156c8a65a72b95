/*
 * Binds kingdom members to rows with a role title, avatar, nickname and bind date. The level picks
 * the title and its colour in two matching switches. Levels 1, 2 and 3 get the king, queen and
 * vice king labels; any other level gets an empty title and the t_white_h2 colour. The title view
 * id comes from the imkit library's R.
 */
package app.click

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import io.rong.imkit.R as ImkitR
import live.dimo.iDimo.entity.kingdom.KingMember
import app.image.ImageLoader
import ok.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import strings.StringResUtils
import org.threeten.bp.format.DateTimeFormatter

class KingMemberAdapter : BaseQuickAdapter<KingMember, BaseViewHolder>(R.layout.item_king_member) {

    /**
     * A month-day pattern, built once and shared by every bind.
     */
    val dateFormatter by lazy { DateTimeFormatter.ofPattern("MM-dd") }

    override fun convert(holder: BaseViewHolder, item: KingMember) {
        // Must stay in step with the colour switch below; changing one level's mapping means
        // changing both.
        when (item.level) {
            1 -> {
                holder.setText(ImkitR.id.tv_title, StringResUtils.getString(R.string.king))
            }
            2 -> {
                holder.setText(ImkitR.id.tv_title, StringResUtils.getString(R.string.queen))
            }
            3 -> {
                holder.setText(ImkitR.id.tv_title, StringResUtils.getString(R.string.vice_king))
            }
            else -> {
                holder.setText(ImkitR.id.tv_title, "")
            }
        }
        when (item.level) {
            1 -> {
                holder.setTextColorRes(ImkitR.id.tv_title, R.color.text_red_normal)
            }
            2 -> {
                holder.setTextColorRes(ImkitR.id.tv_title, R.color.yellow_f3b140)
            }
            3 -> {
                holder.setTextColorRes(ImkitR.id.tv_title, R.color.blare_7741ff_color)
            }
            else -> {
                holder.setTextColorRes(ImkitR.id.tv_title, R.color.t_white_h2)
            }
        }

        ImageLoader.load(holder.getView(R.id.iv_avatar), item.avatar)
        holder.setText(R.id.tv_nickname, item.nickname ?: "")
        // bindTime is read as epoch seconds; a null value is formatted as 0.
        holder.setText(
            R.id.tv_desc,
            DateUtils.formatEpochSecond(item.bindTime ?: 0L, dateFormatter)
        )
    }
}

/*
 * Fills each searched user's row in the shared user-or-room layout: the avatar loads through
 * ImageLoader, then the nickname and shown id are set.
 */
package app.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.user.AppUserInfoDetail

/** The users found by a search (search page, users tab): avatar, nickname and shown id per row. */
class BarHost(val activity: FragmentActivity) :
    BaseQuickAdapter<AppUserInfoDetail, BaseViewHolder>(R.layout.item_user_or_room_info, null) {

    override fun convert(holder: BaseViewHolder, item: AppUserInfoDetail) {
        ImageLoader.loadAvatar(holder.getViewOrNull<ImageView>(R.id.sv_head), item.avatar)
        holder.getViewOrNull<TextView>(R.id.tv_name)?.text = item.nickname
        // The id falls back from userShowCode to userCode to an empty string, so a user with
        // neither shows just "ID:".
        holder.getViewOrNull<TextView>(R.id.tv_info)?.text = "ID:${item.userShowCode ?: item.userCode ?: ""}"
    }
}

/*
 * Fills one user row from an AppUserInfoDetail; this binder always hides the row's follow button.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.image.ImageLoader
import app.ui.helper.UserBadgeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.user.AppUserInfoDetail

/** Fills a user row (item_user_or_room_info) with a found user: avatar, nickname, shown ID and gender. */
class UserItemBinder(val context: Context) {

    fun bindUser(holder: BaseViewHolder, user: AppUserInfoDetail) {
        ImageLoader.loadAvatar(holder.getView<ImageView>(R.id.sv_head), user.avatar)
        holder.setText(R.id.tv_name, user.nickname)
        // Shows userShowCode when it is set and userCode otherwise, for example ID:12345.
        holder.setText(R.id.tv_info, "ID:${user.userShowCode ?: user.userCode}")
        // A null sex is passed as 0.
        UserBadgeUtils.setGenderIcon(holder.getView(R.id.iv_userGender), user.sex ?: 0)
        holder.getView<View>(R.id.tv_follow).visibility = View.GONE
    }
}

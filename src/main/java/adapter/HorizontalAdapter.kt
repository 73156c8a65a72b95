package adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.user.AppUserInfoFriendly

/**
 * The row of recommended users above the conversations: avatar, name and online dot. A tap goes to
 * [itemClickListener] with the position.
 */
class HorizontalAdapter : BaseQuickAdapter<AppUserInfoFriendly, BaseViewHolder>(R.layout.item_home_recommend_follow) {

    var itemClickListener: ((View, Int, AppUserInfoFriendly) -> Unit)? = null

    init {
        setOnItemClickListener { _, view, position -> itemClickListener?.invoke(view, position, data[position]) }
    }

    /** Shows [list] in place of the users shown; null shows none. */
    fun updateData(list: List<AppUserInfoFriendly>?) = setList(list ?: emptyList())

    override fun convert(holder: BaseViewHolder, item: AppUserInfoFriendly) {
        holder.getView<SimpleDraweeView>(R.id.sv_head).setImageURI(ImageUrlConfig.getGlobalUrl(item.avatar))
        holder.setText(R.id.tv_user_name, item.nickname)
        holder.getView<View>(R.id.view_live).visibility = if (item.online == true) View.VISIBLE else View.GONE
    }
}

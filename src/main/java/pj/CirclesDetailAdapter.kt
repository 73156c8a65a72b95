package pj

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.helper.UserBadgeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.circles.UserSharingComment

/**
 * The comments under a post in its detail screen; the post itself sits in the header views.
 * The more button shows on comments the user may delete: their own, or all when they own the post.
 */
class CirclesDetailAdapter : BaseQuickAdapter<UserSharingComment, BaseViewHolder>(R.layout.item_circles_comment) {

    /** The signed-in user owns the post. */
    var isOwner = false

    var itemClickListener: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)

    var itemChildClickListener: OnItemChildClickListener?
        get() = getOnItemChildClickListener()
        set(value) = setOnItemChildClickListener(value)

    val items: MutableList<UserSharingComment>
        get() = data

    val mHeaderLayout: LinearLayout
        get() = headerLayout!!

    init {
        addChildClickViewIds(R.id.sv_head, R.id.iv_more)
    }

    override fun convert(holder: BaseViewHolder, item: UserSharingComment) {
        holder.getView<SimpleDraweeView>(R.id.sv_head).setImageURI(ImageUrlConfig.getGlobalUrl(item.avatar))
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_time, item.createdTime)
        holder.setText(R.id.tv_comment, item.content)
        UserBadgeUtils.setGenderIcon(holder.getView<ImageView>(R.id.iv_user_gender), item.sex ?: 0)
        val own = (UserDataCenter.getAppUserInfo()?.userCode ?: -1) == (item.userCode ?: 0)
        holder.getView<View>(R.id.iv_more).visibility = if (own || isOwner) View.VISIBLE else View.GONE
    }
}

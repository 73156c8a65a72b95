package app.circles.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import format.NumberFormatUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.isRtl
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.ui.adapter.CustomNineGridViewAdapter
import strings.StringResUtils

/**
 * Rows of a circles feed. pageType 0 is the feed row (avatar, name, time, text, images, like,
 * comment and greet buttons); pageType 1 is the plainer row of a user's own profile list (text,
 * time, images, more button). Row child taps go to the fragment's item-child listener.
 */
class CircleListAdapter(private val pageType: Int = 0) : BaseQuickAdapter<UserSharingListInfoResp, BaseViewHolder>(
    if (pageType == 1) R.layout.item_user_detail_circles else R.layout.item_home_circles
) {

    init {
        if (pageType == 1) {
            addChildClickViewIds(R.id.iv_more)
        } else {
            addChildClickViewIds(R.id.sv_head, R.id.tv_greet, R.id.iv_more, R.id.tv_praise)
        }
    }

    override fun convert(holder: BaseViewHolder, item: UserSharingListInfoResp) {
        holder.setText(R.id.tv_time, item.createdTime)
        holder.setText(R.id.tv_message, item.content?.text ?: "")
        val nineGrid = holder.getView<NineGridView>(if (pageType == 1) R.id.layoutNineGrid else R.id.layout_nine_grid)
        bindImages(nineGrid, item)
        if (pageType == 1) return
        holder.getView<SimpleDraweeView>(R.id.sv_head).setImageURI(ImageUrlConfig.getGlobalUrl(item.avatar))
        holder.setText(R.id.tv_user_name, item.nickname)
        val praise = holder.getView<TextView>(R.id.tv_praise)
        praise.text = NumberFormatUtils.calculateCount(item.likes ?: 0)
        praise.isSelected = item.liked == true
        holder.setText(R.id.tv_comment, NumberFormatUtils.calculateCount(item.comments ?: 0))
        // Greeting is offered on other users' posts only.
        val own = (UserDataCenter.getAppUserInfo()?.userCode ?: -1) == (item.userCode ?: 0)
        holder.getView<View>(R.id.tv_greet).visibility = if (own) View.GONE else View.VISIBLE
    }

    private fun bindImages(nineGrid: NineGridView, item: UserSharingListInfoResp) {
        if (isRtl()) {
            nineGrid.scaleX = -1f
        }
        val images = ArrayList<ImageInfo>()
        item.content?.fileList?.sortedBy { it.seq }?.forEach { album ->
            images.add(ImageInfo().apply {
                bigImageUrl = ImageUrlConfig.getGlobalUrl(album.file)
                thumbnailUrl = bigImageUrl
            })
        }
        nineGrid.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        if (images.size == 1) {
            StringResUtils.getImageSize(images[0].bigImageUrl)?.run {
                val ratio = if (height == 0) 0F else width * 1F / height
                nineGrid.setSingleImageRatio(if (ratio == 0F) 0.7F else ratio)
            }
        }
        nineGrid.setAdapter(CustomNineGridViewAdapter(context, images))
    }

    /**
     * Shows a loaded page: the first page replaces the rows, later pages are appended; load-more
     * stops once the rows reach the server's total.
     */
    fun addList(page: BasePageInfoList<UserSharingListInfoResp>, refreshLayout: SmartRefreshLayout) {
        if (page.pageNum <= 1) {
            setList(page.list ?: emptyList())
        } else {
            addData(page.list ?: emptyList())
        }
        refreshLayout.finishRefresh()
        if (data.size >= page.total) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * An empty page: after a refresh the list is empty, after a load-more there is nothing more.
     */
    fun loadMoreStatus(refreshLayout: SmartRefreshLayout) {
        if (refreshLayout.isRefreshing) {
            setList(emptyList())
            refreshLayout.finishRefresh()
        }
        refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /** The load failed: the rows stay and the user may pull again. */
    fun loadMoreFail(refreshLayout: SmartRefreshLayout) {
        refreshLayout.finishRefresh(false)
        refreshLayout.finishLoadMore(false)
    }
}

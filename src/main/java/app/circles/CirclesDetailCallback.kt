/*
 * Applies the results of loading a circles post and its comments to CirclesDetailActivity, with
 * the action chosen by the type given at construction. Type 0 settles the refresh state and the
 * empty view after a load. Type 1 rebuilds the whole header area from a post response and then
 * appends its first comment page. Any other type appends a further comment page. Header views sit
 * at position 0 for the post, 1 for the comments title and 2 for the empty view, and each page
 * result overwrites activity.currentPage.
 */
package app.circles

import android.view.View
import app.chat.ui.ActivityClickListener
import com.lzy.ninegrid.ImageInfo
import display.dpToPx
import imaging.load
import kotlin.jvm.functions.Function1
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.common.isRtl
import live.dimo.iDimo.databinding.ActivityCirclesDetailBinding
import live.dimo.iDimo.databinding.EmptyViewBinding
import live.dimo.iDimo.databinding.ItemHomeCirclesBinding
import live.dimo.iDimo.databinding.ItemTextTitleBinding
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.circles.UserSharingComment
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.ui.adapter.CustomNineGridViewAdapter
import live.dimo.iDimo.ui.circles.CirclesDetailActivity
import format.NumberFormatUtils
import strings.StringResUtils

/**
 * The type must match what the caller passes as p1: type 1 expects a UserSharingListInfoResp,
 * other non-zero types a BasePageInfoList of comments, and type 0 ignores p1.
 */
class CirclesDetailCallback(
    @JvmField val activity: CirclesDetailActivity,
    @JvmField val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                if ((activity.binding as ActivityCirclesDetailBinding).layoutContent.refreshLayout.isRefreshing) {
                    (activity.binding as ActivityCirclesDetailBinding).layoutContent.refreshLayout.finishRefresh()
                }
                // relativeRoot is the empty view that type 1 adds as header 2; once any comments
                // exist it is taken out of the header area again.
                activity.relativeRoot?.also {
                    if (activity.adapter.data.isNotEmpty()) {
                        val adapter = activity.adapter
                        // removes the empty view from the header area
                        if (adapter.hasHeaderLayout()) {
                            adapter.mHeaderLayout.removeView(it)
                            // Only when the empty view was the last header child is the header row
                            // at adapter position 0 reported removed; while the post and title
                            // headers remain, the row stays.
                            if (adapter.mHeaderLayout.childCount == 0) {
                                adapter.notifyItemRemoved(0)
                            }
                        }
                    }
                }
            }

            1 -> {
                val resp = p1 as UserSharingListInfoResp?
                resp?.apply {
                    // A missing signed-in user falls back to -1 and a missing author code to 0, so
                    // two missing codes never count as ownership.
                    activity.adapter.isOwner =
                        (UserDataCenter.getAppUserInfo()?.userCode ?: -1) == (userCode ?: 0)
                    val adapter = activity.adapter
                    // clears all header views before they are added again
                    if (adapter.hasHeaderLayout()) {
                        adapter.mHeaderLayout.removeAllViews()
                        adapter.notifyItemRemoved(0)
                    }
                    val homeCirclesBinding = ItemHomeCirclesBinding.inflate(activity.layoutInflater)
                    homeCirclesBinding.svHead.load(avatar)
                    homeCirclesBinding.tvUserName.text = nickname
                    // One mode 2 listener is shared by the avatar and the name and opens the
                    // author's profile.
                    val userClickListener = CirclesDetailClickListener(activity, this, 2)
                    homeCirclesBinding.svHead.setOnClickListener(userClickListener)
                    homeCirclesBinding.tvUserName.setOnClickListener(userClickListener)
                    homeCirclesBinding.tvTime.text = createdTime
                    homeCirclesBinding.tvMessage.text = content?.text ?: ""
                    val layoutCommentBottom = homeCirclesBinding.layoutCommentBottom
                    layoutCommentBottom.tvPraise.text = NumberFormatUtils.calculateCount(likes ?: 0)
                    // This call is made again further down with the same count, after the new
                    // title header has been stored in activity.titleBinding.
                    activity.updateCommentCount(comments)
                    layoutCommentBottom.tvGreet.visibility =
                        if ((UserDataCenter.getAppUserInfo()?.userCode ?: 0) != (userCode ?: 0)) View.VISIBLE else View.GONE
                    // The current liked flag is kept in the praise view's tag, next to the mode 3
                    // listener that toggles the like through the view model.
                    layoutCommentBottom.tvPraise.tag = liked ?: false
                    layoutCommentBottom.tvPraise.setOnClickListener(CirclesDetailClickListener(activity, this, 3))
                    layoutCommentBottom.tvComment.setOnClickListener(ActivityClickListener(activity, 17))
                    // The two-argument constructor gives mode 0, which opens a chat with the
                    // author; the mode 1 listener below shows the delete or report menu.
                    layoutCommentBottom.tvGreet.setOnClickListener(CirclesDetailClickListener(this, activity))

                    homeCirclesBinding.ivMore.setOnClickListener(CirclesDetailClickListener(activity, this, 1))

                    val itemLayoutManager = homeCirclesBinding.layoutNineGrid
                    if (isRtl()) {
                        // In right-to-left layouts the nine-grid is mirrored horizontally.
                        itemLayoutManager.scaleX = -1f
                    }

                    val imageInfo = ArrayList<ImageInfo>()
                    content?.fileList?.also { fileList ->
                        for (album in fileList.sortedBy { it.seq }) {
                            imageInfo.add(ImageInfo().apply {
                                bigImageUrl = ImageUrlConfig.getGlobalUrl(album.file)
                                thumbnailUrl = bigImageUrl
                            })
                        }
                    }

                    itemLayoutManager.setAdapter(CustomNineGridViewAdapter(adapter.context, imageInfo))

                    // With exactly one image, the grid uses that image's own aspect ratio. For
                    // example, width 1080 and height 1350 give 0.8, while a width of 0 gives 0,
                    // which is replaced with 0.7. Nothing is set when getImageSize returns null.
                    if (imageInfo.size == 1) {
                        val imageSize = StringResUtils.getImageSize(imageInfo[0].bigImageUrl)
                        imageSize?.run {
                            var ratio = width * 1F / height
                            if (ratio == 0F) {
                                ratio = 0.7F
                            }
                            itemLayoutManager.setSingleImageRatio(ratio)
                        }
                    }

                    adapter.addHeaderView(homeCirclesBinding.root, 0)
                    val h = activity.dpToPx(16F)
                    val topX = activity.dpToPx(20F)
                    // The bottom padding is half of the top pixel value with integer division, so
                    // a top of 55px gives 27px.
                    homeCirclesBinding.root.setPaddingRelative(h, topX, h, topX / 2)
                    activity.homeCirclesBinding = homeCirclesBinding
                    activity.updatePraiseIcon()
                    val itemTextTitleBinding = ItemTextTitleBinding.inflate(activity.layoutInflater)
                    activity.titleBinding = itemTextTitleBinding
                    adapter.addHeaderView(itemTextTitleBinding.root, 1)
                    activity.updateCommentCount(comments)

                    // The empty view is added only when the response has no comments and the
                    // adapter holds none either; storing it in relativeRoot lets a later type 0
                    // call remove it.
                    if (pagerComment?.list.isNullOrEmpty() && activity.adapter.data.isEmpty()) {
                        val emptyViewBinding = EmptyViewBinding.inflate(activity.layoutInflater)
                        activity.relativeRoot = emptyViewBinding.root
                        emptyViewBinding.root.visibility = View.VISIBLE
                        adapter.addHeaderView(emptyViewBinding.root, 2)
                    }
                    // Page 0 marks a first load or a refresh, so older comments are dropped before
                    // the new page is appended.
                    if (activity.currentPage == 0) {
                        activity.adapter.data.clear()
                    }
                    activity.adapter.addData(pagerComment?.list ?: emptyList())
                    // Paging ends once the adapter holds at least total comments. With total 25
                    // and pages of 10, the third page brings the count to 25 and ends load-more. A
                    // missing total counts as 0, which also ends paging.
                    if (activity.adapter.data.size >= (pagerComment?.total ?: 0)) {
                        (activity.binding as ActivityCirclesDetailBinding).layoutContent.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        (activity.binding as ActivityCirclesDetailBinding).layoutContent.refreshLayout.finishLoadMore()
                    }
                    // A missing pageNum resets the page to 0, which makes the next result clear
                    // the list.
                    activity.currentPage = pagerComment?.pageNum ?: 0
                } ?: let {
                    (activity.binding as ActivityCirclesDetailBinding).layoutContent.refreshLayout.finishLoadMore()
                }
            }

            else -> {
                // This comment page follows the same clear, append and end-of-data rules as type
                // 1, and the comment count is then refreshed from the page's total.
                val pageInfo = p1 as BasePageInfoList<UserSharingComment>?
                pageInfo?.apply {
                    if (activity.currentPage == 0) {
                        activity.adapter.data.clear()
                    }
                    activity.adapter.addData(list ?: emptyList())
                    if (activity.adapter.data.size >= total) {
                        (activity.binding as ActivityCirclesDetailBinding).layoutContent.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        (activity.binding as ActivityCirclesDetailBinding).layoutContent.refreshLayout.finishLoadMore()
                    }
                    activity.currentPage = pageNum
                    activity.updateCommentCount(total)
                } ?: let {
                    (activity.binding as ActivityCirclesDetailBinding).layoutContent.refreshLayout.finishLoadMore()
                }
            }
        }
    }
}

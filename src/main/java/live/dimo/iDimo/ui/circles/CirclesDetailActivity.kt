/*
 * Shows one circle post, chosen by the "sharingId" intent extra, with its comment list and a
 * comment input, and keeps the post's views in step with event-bus messages. a() checks the id and
 * sets up the title bar, list, refresh listener and input helper, then starts the detail request.
 * g() routes d's comments, loadingState and toastMessage LiveData into CirclesDetailObserver
 * instances. The comment, like and delete handlers act only when the event's sharingId equals this
 * screen's sharingId. homeCirclesBinding and titleBinding start null and are only reached through
 * safe calls, so updates to them are skipped until they are assigned.
 */
package live.dimo.iDimo.ui.circles

import android.text.InputFilter
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.base.BaseActivity
import androidx.core.content.res.ResourcesCompat
import app.ui.helper.PrefixSearchInput
import app.chatroom2.InputSendCallback
import kb.AdapterItemListener
import kotlin.math.abs
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.event.CommentEvent
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityCirclesDetailBinding
import live.dimo.iDimo.databinding.ItemHomeCirclesBinding
import live.dimo.iDimo.databinding.ItemTextTitleBinding
import live.dimo.iDimo.entity.circles.UserSharingListInfoResp
import live.dimo.iDimo.ui.circles.vm.CirclesDetailViewModel
import app.dispatch2.StaticCallbacks
import mk.RefreshLoadMoreListener
import format.NumberFormatUtils
import nk.RxConsumer
import app.circles.CirclesDetailObserver
import org.simple.eventbus.Subscriber
import pj.CirclesDetailAdapter
import qj.DetailAction
import strings.StringResUtils
import com.gyf.immersionbar.ImmersionBar

class CirclesDetailActivity :
    BaseActivity<ActivityCirclesDetailBinding, CirclesDetailViewModel>() {
    var homeCirclesBinding: ItemHomeCirclesBinding? = null
    var titleBinding: ItemTextTitleBinding? = null
    var relativeRoot: RelativeLayout? = null
    lateinit var inputViewHelper: PrefixSearchInput
    val adapter: CirclesDetailAdapter by lazy {
        CirclesDetailAdapter()
    }
    /**
     * Stays -1 until a() reads the extra; every event-bus handler compares incoming events against
     * this value.
     */
    var sharingId = -1
    override fun a() {
        // A missing intent and a missing extra both give -1. Any value of zero or below shows an
        // error toast and finishes, and the return keeps the rest of setup from running with an
        // invalid id.
        sharingId = intent?.getIntExtra("sharingId", -1) ?: -1
        if (sharingId <= 0) {
            showToast(R.string.circle_parameter_err)
            finish()
            return
        }
        c.layoutContent.layoutTitle.root.visibility = View.VISIBLE
        val immersionBar: ImmersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(c.layoutContent.layoutTitle.root)
        immersionBar.init()

        c.layoutContent.layoutTitle.commonTitle.text =
            resources.getString(R.string.circle_detail)
        val rcyView = c.layoutContent.rcyView
        rcyView.layoutManager = LinearLayoutManager(rcyView.context)
        rcyView.adapter = adapter
        adapter.itemClickListener = AdapterItemListener(this, 27)
        adapter.itemChildClickListener = StaticCallbacks(17)

        c.layoutContent.refreshLayout.setOnRefreshLoadMoreListener(RefreshLoadMoreListener(this, 6))
        inputViewHelper = PrefixSearchInput(
            c.clRoot, c.flInput
        )
        inputViewHelper.apply {
            editText.maxLines = 50
            sendListener = InputSendCallback(this@CirclesDetailActivity, 3)
        }
        // Registers the input helper itself as clRoot's global layout listener, so it is notified
        // on every layout pass of that view.
        c.clRoot.viewTreeObserver.addOnGlobalLayoutListener(inputViewHelper)

        // Load the circle detail
        val viewModel = d
        // rxSchedulerIoToMain delivers the detail callbacks on the main thread. The subscription
        // is handed to the view model's addDisposable rather than being kept in this activity.
        val detailRequest = viewModel.api.detail(sharingId)
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally(StaticCallbacks(18))
        viewModel.addDisposable(
            detailRequest.subscribe(
                RxConsumer(25, DetailAction(viewModel, 4)),
                RxConsumer(26, DetailAction(viewModel, 0))
            )
        )
        c.root.removeView(c.layoutContent.emptyView.root)
        // Limits the bottom input to 50 characters; separately, the helper's editText allows up to
        // 50 lines.
        c.layoutInput.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
    }

    override fun g() {
        val commentsObserver = CirclesDetailObserver(this, 0)
        d.comments.observe(this) { commentsObserver.invoke(it) }
        val detailObserver = CirclesDetailObserver(this, 1)
        d.loadingState.observe(this) { detailObserver.invoke(it) }
        val toastObserver = CirclesDetailObserver(this, 2)
        d.toastMessage.observe(this) { toastObserver.invoke(it) }
    }


    @OnViewClick(R.id.ic_back, R.id.edit_input)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back -> finish()
            R.id.edit_input -> {
                inputViewHelper.show(this)
            }
        }
    }

    /**
     * Reads the praise view's tag as the liked flag. true picks the selected icon and false the
     * default one; a missing or non-Boolean tag leaves the icon unchanged. setBounds is needed
     * because setCompoundDrawablesRelative draws the drawable at its current bounds, which would
     * otherwise be empty.
     */
    fun updatePraiseIcon() {
        val binding = homeCirclesBinding
        if (binding != null) {
            val tag = binding.layoutCommentBottom.tvPraise.tag
            if (tag is Boolean) {
                var icon = R.drawable.praise_default
                if (tag) {
                    icon = R.drawable.praise_selected
                }
                val drawable = ResourcesCompat.getDrawable(resources, icon, null)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.layoutCommentBottom.tvPraise.setCompoundDrawablesRelative(
                    drawable, null, null, null
                )
            }
        }
    }

    var currentPage = 0

    /**
     * A null count is shown as 0. The same formatted string fills both the bottom comment counter
     * and the title text.
     */
    fun updateCommentCount(commentCount: Int?) {//评论
        val str = NumberFormatUtils.formatCount(commentCount ?: 0)
        homeCirclesBinding?.layoutCommentBottom?.tvComment?.text = str
        titleBinding?.tvContent?.text = StringResUtils.getFormatString(
            this,
            R.string.circle_comment_count_title, str
        )
    }

    @Subscriber(tag = "tag_circle_comment_event")
    fun onEventCircleComment(commentItem: CommentEvent?) {
        if (commentItem != null && commentItem.sharingId != null && commentItem.sharingId == sharingId) {
            // For a new comment, the input is closed and cleared, and comments are reloaded from
            // page 0 so the new entry appears with fresh paging.
            if (commentItem.add == true) {//新增评论
                inputViewHelper.hide()
                inputViewHelper.editText.setText("")
                currentPage = 0
                d.loadComments(sharingId, 0)
            } else {
                try {
                    val iterator = adapter.items.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        // A null comment id compares as 0. Only the first match is removed, and
                        // the break ends the loop right after notifyDataSetChanged so the iterator
                        // is not advanced again.
                        if ((item.commentId ?: 0) == commentItem.commentId) {
                            iterator.remove()
                            adapter.notifyDataSetChanged()
                            // Derives the new count from the displayed text: if it reads "5",
                            // parseInt gives 5 and the count becomes 4.
                            homeCirclesBinding?.let {//评论 减一
                                updateCommentCount(
                                    abs(
                                        StringResUtils.parseInt(
                                            it.layoutCommentBottom.tvComment.text.toString().trim()
                                        )
                                    ) - 1
                                )
                            }
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Subscriber(tag = "tag_circle_like")
    fun onEventCircleLike(changeDetail: UserSharingListInfoResp?) {
        if (changeDetail != null && changeDetail.sharingId != null && changeDetail.sharingId == sharingId) {
            // Updates liked and likes on the current loadingState object in place, so later reads
            // of that object see the new state even though no new value is posted.
            val data = d.loadingState.value
            data?.let {
                it.liked = changeDetail.liked
                it.likes = changeDetail.likes
                homeCirclesBinding?.let { HomeCircles ->
                    HomeCircles.layoutCommentBottom?.let { commentBottom ->
                        commentBottom.tvPraise.text =
                            NumberFormatUtils.formatCount(it.likes ?: 0)
                        // The tag has to be set before updatePraiseIcon, which reads it to choose
                        // the icon; a null liked is stored as false.
                        commentBottom.tvPraise.tag = it.liked ?: false
                        updatePraiseIcon()
                    }
                }
            }
        }
    }

    @Subscriber(tag = "tag_circle_del")
    fun onEventCircleDel(changeDetail: UserSharingListInfoResp?) {//删除圈子
        if (changeDetail != null && changeDetail.sharingId != null && changeDetail.sharingId == sharingId) {
            // When this post is deleted elsewhere, the screen closes.
            finish()
        }
    }

    override fun onDestroy() {
        // a() can finish and return before inputViewHelper is assigned, so the isInitialized check
        // keeps onDestroy from touching an unassigned lateinit.
        if (::inputViewHelper.isInitialized) inputViewHelper.hide()
        super.onDestroy()
    }
}

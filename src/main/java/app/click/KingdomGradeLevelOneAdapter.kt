/*
 * Drives the top level of a three-level grade tree. Each row shows a user's team size and profit
 * and hosts a nested RecyclerView backed by a KingdomGradeLevelTwoAdapter. That child adapter is
 * kept per userCode in childAdapterMap. This adapter only reads parentMap, which holds each user's
 * loaded child page. When a collapsed row has no children yet, a tap records the id in expandedIds
 * and asks for data through listener. The next convert for that id finds it, removes it and
 * expands the row. Requests raised by nested rows are passed up through the same listener as
 * GradePageEvent. Every null userCode maps to key 0, so such rows share one entry.
 */
package app.click

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.GradeCallback
import grade.GradePageEvent
import app.ui.helper.UserBadgeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import density.DensityUtils
import format.NumberFormatUtils
import app.image.ImageLoader
import io.rong.imkit.R
import live.dimo.iDimo.entity.kingdom.GradeItem
import live.dimo.iDimo.entity.kingdom.GradeParent
import live.dimo.iDimo.widget.expand.ExpandableLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import strings.StringResUtils

class KingdomGradeLevelOneAdapter : BaseQuickAdapter<GradeItem, BaseViewHolder>(2131493130, null) {
    var rank: Int? = null
    var listener: GradeCallback? = null

    /**
     * Keyed by userCode, with null as 0. Each entry holds the child list, the total count, the
     * ratio and the pageNo that drive the nested list.
     */
    val parentMap by lazy { hashMapOf<Int, GradeParent>() }
    /**
     * Each parent user gets one child adapter, reused on every rebind, so its list and footer
     * survive view recycling.
     */
    val childAdapterMap by lazy { hashMapOf<Int, KingdomGradeLevelTwoAdapter>() }
    /**
     * Holds the ids that were tapped before their children were loaded. convert removes an id once
     * it has expanded that row.
     */
    val expandedIds = lazy { mutableSetOf<Int>() }
    /**
     * The adapter's context, read on first use.
     */
    private val appContext: Context by lazy { context }

    var level: Int? = null
    /**
     * Shown in the header of the first row. A null count prints as 0.
     */
    var count: Int? = 0
    var percent: Int? = 0

    private val clickListener by lazy {
        View.OnClickListener {
            val item = it.tag as GradeItem
            FeatureAccess.handleItemClick(context = it.context, userCode = item.userCode)
        }
    }

    override fun convert(helper: BaseViewHolder, item: GradeItem) {
        val container = helper.getView<View>(R.id.rl_tree_header)
        container.visibility = if (helper.layoutPosition == 0) View.VISIBLE else View.GONE
        helper.setText(
            R.id.tv_title, StringResUtils.formatString(appContext, 2131820809, count ?: 0)
        )
        helper.setText(R.id.tv_percent, "$percent%")

        ImageLoader.load(helper.getView<SimpleDraweeView>(R.id.iv_avatar), item.avatar)

        // The level label shows "(teamMembers)". The deposit field shows teamProfit. The expand
        // icon shows only when teamMembers is above 0, with null counted as 0.
        helper.setVisible(R.id.tv_level, true)
        helper.setText(R.id.tv_level, "(${item.teamMembers})")
        UserBadgeUtils.setNumberText(helper.getView(R.id.tv_deposit), item.teamProfit)
        UserBadgeUtils.setRankStyle(helper.getView(R.id.tv_deposit), rank, 3, false)
        helper.setVisible(R.id.icon, (item.teamMembers ?: 0) > 0)

        // 内嵌列表
        val rv = helper.getView<RecyclerView>(R.id.rv_subordinates)
        val expandableLayout = helper.getView<ExpandableLayout>(R.id.expandable_layout)
        (expandableLayout.layoutParams as LinearLayout.LayoutParams).topMargin = 0

        // With no loaded children, the expandable area is hidden. A recycled row left expanded
        // from another item is collapsed and its icon rotated back.
        expandableLayout.visibility =
            if (parentMap[item.userCode ?: 0]?.list.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A recycled row without loaded children starts collapsed, with the icon turned back to 0.
        if (parentMap[item.userCode ?: 0]?.list.isNullOrEmpty() && expandableLayout.isExpanded) {
            expandableLayout.isExpanded = false
            NumberFormatUtils.rotate(helper.getViewOrNull<ImageView>(R.id.icon), 180f, 0f)
        }

        // The top block repeats the avatar and nickname, with the shared tap handler, and shows
        // the user's own leaderProfit.
        helper.getView<View>(R.id.top_container).apply {
            visibility = View.VISIBLE
            setBackgroundColor(Color.TRANSPARENT)
            val avatar = findViewById<SimpleDraweeView>(R.id.iv_avatar)
            avatar.tag = item
            avatar.setOnClickListener(clickListener)
            ImageLoader.load(avatar, item.avatar)
            findViewById<TextView>(R.id.tv_user_name).apply {
                tag = item
                setOnClickListener(clickListener)
                visibility = View.VISIBLE
                text = item.nickname.toString()
            }
            val deposit = findViewById<TextView>(R.id.tv_deposit)
            UserBadgeUtils.setNumberText(deposit, item.leaderProfit)
            UserBadgeUtils.setRankStyle(deposit, rank, 3, false)
        }

        // 展开/收起
        helper.getView<View>(R.id.right_layout_container).apply {
            // If the row is collapsed and has no data, the tap only requests page 1. add returns
            // false while a request for that id is pending, so repeated taps send one request.
            // Otherwise the row toggles: expanding turns the icon from 0 to 180 degrees, and
            // collapsing turns it from 180 back to 0.
            setOnClickListener {
                val imageView = helper.getViewOrNull<ImageView>(R.id.icon)
                val isExpanded = expandableLayout.isExpanded

                if (!isExpanded && parentMap[item.userCode ?: 0]?.list.isNullOrEmpty()) {
                    // 子列表未加载时先请求数据, 刷新后再展开
                    if (expandedIds.value.add(item.userCode ?: 0)) {
                        listener?.invoke(GradePageEvent(2, item.userCode, 1))
                    }
                } else {
                    expandableLayout.isExpanded = !isExpanded

                    // 旋转图标
                    NumberFormatUtils.rotate(
                        imageView, if (isExpanded) 180f else 0f, if (isExpanded) 0f else 180f
                    )
                }
            }
        }

        rv.apply {
            isNestedScrollingEnabled = false
            if (layoutManager == null) layoutManager = LinearLayoutManager(appContext)
            // A child is created once per user with the rank current at that moment. Later changes
            // to rank do not reach existing children.
            val adapter = childAdapterMap.getOrPut(item.userCode ?: 0) {
                KingdomGradeLevelTwoAdapter().apply { rank = this@KingdomGradeLevelOneAdapter.rank }
            }
            setAdapter(adapter)
            // Rows with no parentMap entry leave the child adapter untouched.
            parentMap[item.userCode ?: 0]?.let { parent ->
                adapter.count = parent.count
                // For example, a ratio of 0.256 gives 25.6, which toInt truncates to 25. A null
                // ratio gives 0.
                adapter.percent = ((parent.ratio ?: 0.0) * 100).toInt()
                // When the total count exceeds the loaded list, for example 25 against 20, a
                // load-more footer is added. When they match, for example 20 against 20, it is
                // removed. The hasFooterLayout check keeps rebinds from stacking duplicate
                // footers.
                if ((parent.count ?: 0) > (parent.list?.size ?: 0)) {
                    if (!adapter.hasFooterLayout()) {
                        adapter.addFooterView(createExpandButton(item.userCode))
                    }
                } else if (adapter.hasFooterLayout()) {
                    adapter.removeAllFooterView()
                }
                // Replaces the child rows with the current loaded list. A null list is passed as
                // empty.
                adapter.setList(parent.list ?: ArrayList())
                // A nested row's first load (user not null) becomes a page-1 request for that
                // user. A nested footer tap (user null, grand id) uses the pageNo from the child's
                // own parentMap, defaulting to 1.
                adapter.listener = { user, grand ->
                    listener?.invoke(if (user != null) GradePageEvent(3, user.userCode, 1) else GradePageEvent(3, grand, adapter.parentMap[grand ?: 0]?.pageNo ?: 1))
                }
            }
        }

        // The id is removed before expanding, so later rebinds of this row do not expand it again.
        // The icon turns to match the expanded state.
        if ((item.userCode ?: 0) in expandedIds.value) {
            expandedIds.value.remove(item.userCode ?: 0)
            expandableLayout.expand(true)
            NumberFormatUtils.rotate(helper.getViewOrNull<ImageView>(R.id.icon), 0f, 180f)
        }
    }

    // 创建展开更多按钮
    fun createExpandButton(id: Int?): TextView {
        return TextView(appContext).apply {
            text = resources.getString(R.string.kingdom_grade_expand)
            // Converts 10dp of vertical padding to pixels.
            val padding = DensityUtils.dp2px(context, 10f)
            setPadding(0, padding, 0, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(resources.getColor(R.color.gray_ABABAB))
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            tag = id
            // The tag carries the parent id, so the click reads it back. The click asks for that
            // id's stored pageNo, falling back to 1 when nothing is stored.
            setOnClickListener {
                val integer = this.tag as Int?
                listener?.invoke(GradePageEvent(2, integer, parentMap[integer ?: 0]?.pageNo ?: 1))
            }
        }
    }
}

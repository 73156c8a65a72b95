/*
 * Drives the middle level of the grade tree. Each row shows a user's team size and profit, and can
 * expand a nested list of KingdomGradeLeafAdapter rows kept per userCode. Data comes from
 * parentMap, keyed by userCode with null as 0. This adapter never sends requests itself; it calls
 * listener instead. It passes (item, null) when a collapsed row needs its first page, and (null,
 * id) when the load-more footer is tapped. expandedIds marks rows that wait for data, and the
 * rebind after a refresh expands them once.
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

class KingdomGradeLevelTwoAdapter :
    BaseQuickAdapter<GradeItem, BaseViewHolder>(2131493131, null) {
    var rank: Int? = null
    /**
     * The first argument is the row that needs its first load. The second is the parent id whose
     * footer was tapped. Exactly one of them is non-null per call.
     */
    var listener: ((GradeItem?, Int?) -> Unit)? = null

    val parentMap by lazy { hashMapOf<Int, GradeParent>() }
    /**
     * Unlike parentMap, this is a Lazy object and not a delegate, so every use goes through
     * .value.
     */
    val childAdapterMap = lazy { hashMapOf<Int, KingdomGradeLeafAdapter>() }
    /**
     * Holds the ids tapped before their children were loaded. convert removes each one after
     * expanding it.
     */
    val expandedIds = lazy { mutableSetOf<Int>() }
    private val appContext: Context by lazy { context }

    var level: Int? = null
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

        // The first row hides the connector line but keeps its space with INVISIBLE.
        helper.getView<View>(R.id.view_line_horizontal).visibility =
            if (helper.layoutPosition == 0) View.INVISIBLE else View.VISIBLE
        helper.setText(
            R.id.tv_title, StringResUtils.formatString(appContext, 2131821857, count ?: 0)
        )
        helper.setText(R.id.tv_percent, "$percent%")

        ImageLoader.load(helper.getView<SimpleDraweeView>(R.id.iv_avatar), item.avatar)

        helper.setVisible(R.id.tv_level, true)
        helper.setText(R.id.tv_level, "(${item.teamMembers})")

        UserBadgeUtils.setNumberText(helper.getView(R.id.tv_deposit), item.teamProfit)
        UserBadgeUtils.setRankStyle(helper.getView(R.id.tv_deposit), rank, 3, false)
        // The expand icon shows only for users with more than 0 team members, with null counted as
        // 0.
        helper.setVisible(R.id.icon, (item.teamMembers ?: 0) > 0)

        // 内嵌列表
        val rv = helper.getView<RecyclerView>(R.id.rv_subordinates)
        val expandableLayout = helper.getView<ExpandableLayout>(R.id.expandable_layout)
        (expandableLayout.layoutParams as LinearLayout.LayoutParams).topMargin = 0

        // A row with no loaded children hides its expandable area.
        expandableLayout.visibility =
            if (parentMap[item.userCode ?: 0]?.list.isNullOrEmpty()) View.GONE else View.VISIBLE
        // An unloaded row is reset to collapsed on every bind, even when it is not expanded. The
        // icon is set straight to 0 without animation.
        if (parentMap[item.userCode ?: 0]?.list.isNullOrEmpty()) {
            expandableLayout.isExpanded = false
            helper.getViewOrNull<ImageView>(R.id.icon)?.rotation = 0f
        }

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
            setOnClickListener {
                val imageView = helper.getViewOrNull<ImageView>(R.id.icon)
                val isExpanded = expandableLayout.isExpanded

                if (!isExpanded && parentMap[item.userCode ?: 0]?.list.isNullOrEmpty()) {
                    // 子列表未加载时先请求数据, 刷新后再展开
                    if (expandedIds.value.add(item.userCode ?: 0)) {
                        listener?.invoke(item, null)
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
            // Each leaf adapter is created once per user and keeps the rank set at creation.
            val adapter = childAdapterMap.value.getOrPut(item.userCode ?: 0) {
                KingdomGradeLeafAdapter().apply { rank = this@KingdomGradeLevelTwoAdapter.rank }
            }
            setAdapter(adapter)
            // Count and percent go to the leaf header. The ratio is scaled by 100 and truncated,
            // so 0.4 shows as 40.
            parentMap[item.userCode ?: 0]?.let { parent ->
                adapter.count = parent.count
                adapter.percent = ((parent.ratio ?: 0.0) * 100).toInt()

                // The footer appears only while the total count is larger than the loaded list.
                // The hasFooterLayout check stops rebinds from adding it twice.
                if ((parent.count ?: 0) > (parent.list?.size ?: 0)) {
                    if (!adapter.hasFooterLayout()) {
                        adapter.addFooterView(createExpandButton(item.userCode))
                    }
                } else if (adapter.hasFooterLayout()) {
                    adapter.removeAllFooterView()
                }
                // The leaf adapter has no callback, so leaf rows cannot request further pages.
                adapter.setList(parent.list ?: ArrayList())
            }
        }

        // A pending id is consumed here, so only the first rebind after the request expands the
        // row.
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
            // Reports the parent id stored in the tag, with no item. The receiver decides which
            // page to load.
            setOnClickListener {
                val integer = this.tag as Int?
                listener?.invoke(null, integer)
            }
        }
    }
}

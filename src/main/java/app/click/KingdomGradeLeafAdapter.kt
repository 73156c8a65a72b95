/*
 * Binds each GradeItem into a row at the deepest level of the grade tree, which has no nested
 * list. The owning adapter sets rank, count and percent before it calls setList, and every row
 * reads those fields. Only the first row shows the header with the count title and the percentage.
 * Tapping an avatar or a nickname passes that row's userCode to FeatureAccess.handleItemClick.
 */
package app.click

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.ui.helper.UserBadgeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.image.ImageLoader
import io.rong.imkit.R
import live.dimo.iDimo.entity.kingdom.GradeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import strings.StringResUtils

class KingdomGradeLeafAdapter : BaseQuickAdapter<GradeItem, BaseViewHolder>(2131493132, null) {
    var rank: Int? = null
    var level: Int? = null
    var count: Int? = 0
    var percent: Int? = 0

    /**
     * One listener serves every row. It reads the GradeItem from the tapped view's tag, so convert
     * must set the tag on a view before it attaches this listener.
     */
    private val clickListener by lazy {
        View.OnClickListener {
            val item = it.tag as GradeItem
            FeatureAccess.handleItemClick(context = it.context, userCode = item.userCode)
        }
    }

    override fun convert(helper: BaseViewHolder, item: GradeItem) {
        val container = helper.getView<View>(R.id.rl_tree_header)
        // Only position 0 shows the header. The other rows use GONE, so the header takes no space
        // there.
        container.visibility = if (helper.layoutPosition == 0) View.VISIBLE else View.GONE

        // The first row hides the connector line with INVISIBLE, so the line keeps its space.
        // Every later row shows it.
        helper.getView<View>(R.id.view_line_horizontal).visibility =
            if (helper.layoutPosition == 0) View.INVISIBLE else View.VISIBLE

        helper.setBackgroundColor(2131296785, Color.TRANSPARENT)

        // A null count is shown as 0.
        helper.setText(
            R.id.tv_title, StringResUtils.formatString(context, 2131820934, count ?: 0)
        )
        // The parent adapter sets percent as its ratio times 100, truncated. For example, a ratio
        // of 0.256 is shown as "25%".
        helper.setText(R.id.tv_percent, "$percent%")

        helper.getView<SimpleDraweeView>(R.id.iv_avatar).apply {
            tag = item
            setOnClickListener(clickListener)
            ImageLoader.load(this, item.avatar)
        }

        helper.getView<TextView>(R.id.tv_user_name).apply {
            this.tag = item
            setOnClickListener(clickListener)
            this.visibility = View.VISIBLE
            this.text = item.nickname.toString()
        }

        // Leaf rows have nothing below them, so the member-count label and the expand icon stay
        // hidden.
        helper.setGone(R.id.tv_level, true)

        // For leaves, the deposit field shows the item's own leaderProfit, styled by the shared
        // rank.
        UserBadgeUtils.setNumberText(helper.getView(R.id.tv_deposit), item.leaderProfit)
        UserBadgeUtils.setRankStyle(helper.getView(R.id.tv_deposit), rank, 3, false)

        helper.setVisible(R.id.icon, false)
    }
}

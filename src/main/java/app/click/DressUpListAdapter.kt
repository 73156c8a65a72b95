/*
 * Binds a paged list of dress-up items, with load-more support supplied by
 * JsonUtils.createLoadMoreModule. mode works as in the grid layout: modes 1, 4 and 5 enlarge and
 * lower the icon, mode 2 adds the nickname, and mode 3 draws a gradient nickname. Each row also
 * shows an equipped label and an expiry date. A row whose id is -1 is drawn from fixed resources
 * instead of its data.
 */
package app.click

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import app.ui.helper.UserBadgeUtils
import json.JsonUtils
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.dress.DressUpVO
import app.image.ImageLoader
import org.threeten.bp.format.DateTimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import strings.StringResUtils
import ok.DateUtils
import com.chad.library.adapter.base.module.LoadMoreModule

class DressUpListAdapter(val mode: Int) :
    BaseQuickAdapter<DressUpVO, BaseViewHolder>(R.layout.item_list_my_dress_up), LoadMoreModule {
    /**
     * Formats expiry as year, month and day only; it is created once on first use and shared by
     * all rows.
     */
    val dateFormatter=lazy{ DateTimeFormatter.ofPattern("yyyy-MM-dd") }
    val topMarginValue = lazy { toPx(35f) }
    val avatarSize = lazy {  context.resources.getDimensionPixelSize(R.dimen.frame_preview_dimen) }

    override fun addLoadMoreModule(baseAdapter: BaseQuickAdapter<*, *>) = JsonUtils.createLoadMoreModule(baseAdapter)



    override fun convert(helper: BaseViewHolder, item: DressUpVO) {
        val ivIcon = helper.getView<SimpleDraweeView>(R.id.ivDressUpIcon)
        // Besides taking the frame preview size, the icon in these modes is pushed down by
        // toPx(35f).
        if (mode == 1 || mode == 4||mode == 5) {
            val layoutParams = ivIcon.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = avatarSize .value
            layoutParams.height = avatarSize.value
            layoutParams.topMargin = topMarginValue.value
        }
        if (mode == 2) {
            helper.setVisible(R.id.tvNick, true)
            helper.setText(R.id.tvNick, UserDataCenter.getAppUserInfo()?.nickname ?:"")
        }
        if (mode == 3) {
            ivIcon.visibility = View.INVISIBLE
            val tvNick = helper.getView<TextView>(R.id.tvNick)
            tvNick.visibility = View.VISIBLE
            tvNick.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tvNick.setTextColor(Color.BLACK)
            tvNick.text = UserDataCenter.getAppUserInfo()?.nickname ?:""

            UserBadgeUtils.applyGradientText(tvNick,item.image?.split(","))
        } else {
           ImageLoader.loadImage(ivIcon, item.image)
        }


        // The equipped label shows only when wear is true; false or null hides it, which also
        // clears it on recycled rows.
        helper.setVisible(R.id.llDressUpEquipLabel,item.wear == true)
            if (item.id == -1) {                                // an entry with id -1 shows a fixed icon and label
                helper.setImageResource(R.id.ivDressUpIcon, R.drawable.bill_details)
                helper.setText(R.id.tv_content, R.string.bill_details)
            } else {
                ImageLoader.loadImage(ivIcon, item.image)
                // The parsed timestamp, in epoch seconds, must be above 0 to be shown. 0 or a
                // negative value blanks the text, so a recycled row does not keep an older date.
                val time = StringResUtils.parseTimestamp(item.expireTime)
                if (time > 0) {
                    helper.setText(
                        R.id.tv_content,
                        DateUtils.formatEpochSecond(time, dateFormatter.value)
                    )
                } else {
                    helper.setText(R.id.tv_content, "")
                }
            }

    }

}

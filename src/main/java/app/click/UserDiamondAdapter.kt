/*
 * Binds rows of a balance history: a title, rich text built from typed parts, an optional
 * horizontal strip of images, a timestamp and a signed, coloured amount. item.content is walked
 * twice. The first pass builds the text and collects images, and the second applies colour and
 * bold spans to the text parts. The image strip gets a new MultiTypeListAdapter on each bind, but
 * its spacing decoration is added only once per RecyclerView.
 */
package app.click

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.adapter.MultiTypeListAdapter
import app.ui.helper.UserBadgeUtils
import decoration.GridSpacingDecoration
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.my.UserDiamondListResp
import live.dimo.iDimo.entity.sys.NotifyMsgItems
import format.NumberFormatUtils
import ok.DateUtils
import org.threeten.bp.format.DateTimeFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import utils.ActivityUtils
import utils.addGridDecoration

class UserDiamondAdapter(val mode: Int) : BaseQuickAdapter<UserDiamondListResp, BaseViewHolder>(R.layout.item_my_diamond) {
    val dateFormatter = lazy{ DateTimeFormatter.ofPattern("yyyy-MM-dd\tHH:mm:ss") }
    override fun convert(helper: BaseViewHolder, item: UserDiamondListResp) {

        if (mode == 5)
        {
            val tvListMyCoinNum = helper.getView<TextView>(R.id.tv_amount)
            // Only mode 5 sets the coin icon; other modes leave the amount view as the layout
            // defines it.
            UserBadgeUtils.setCoinIcon(tvListMyCoinNum, 2, 3, false)
        }

        helper.setVisible(io.rong.imkit.R.id.tv_title, !item.title.isNullOrEmpty())
        helper.setText(io.rong.imkit.R.id.tv_title, item.title)

        if (!item.content.isNullOrEmpty()) {
            val builder = SpannableStringBuilder()
            val imageItems = java.util.ArrayList<NotifyMsgItems>()

            // Type 1 parts become their text followed by a tab, type 2 parts become images that
            // use name as the image address, and other types are dropped. For the parts "Gift" and
            // "x10", the text is Gift, tab, x10, tab.
            for(contentItem in item.content!!)
            {
                if(contentItem.type  == 1 )
                    builder.append((contentItem.name?:"")+"\t")

                else if(contentItem.type  == 2)
                {
                    val imageItem = live.dimo.iDimo.entity.sys.NotifyMsgItems()
                    imageItem.image = contentItem.name
                    imageItems.add(imageItem)
                }
            }
            var searchFrom = 0
            for(contentItem in  item.content!!)
            {
                // Parts with empty names appended only a tab in the first pass, and skipping them
                // here means indexOf is never asked to find an empty name.
                if(contentItem.type  != 1 || contentItem.name.isNullOrEmpty() )
                    continue
                // Spans use the occurrence of the name after the previous styled part, so each
                // part styles its own text. An
                // unparseable colour makes Color.parseColor throw.
                val start = builder.indexOf(contentItem.name!!, searchFrom)
                // With two parts both named "Gift", the first is styled from 0 to 4. The search
                // then starts at 4, so the second part finds the copy at 5, after the tab.
                val end = start + contentItem.name!!.length
                searchFrom = end
                if(!contentItem.color.isNullOrEmpty())
                    builder.setSpan(ForegroundColorSpan( Color.parseColor(contentItem.color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if(contentItem.bold == true)
                    builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            helper.setText(R.id.tv_content, builder)

            if(imageItems.isEmpty())
                helper.setGone(R.id.msgImgList,true)
            else
            {
                helper.setGone(R.id.msgImgList,false)
                val recycler = helper.getView<RecyclerView>(R.id.msgImgList)
                // A new adapter is built on every bind, so the strip shows only this row's images.
                val adapter = MultiTypeListAdapter(R.layout.item_img_msg, 1)
                adapter.data.addAll(imageItems)
                val layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
                recycler.layoutManager = layoutManager
                recycler.adapter = adapter

                // The RecyclerView is reused along with its row, so the decoration is added only
                // when none exists; adding it on each bind would stack the spacing. Spacing
                // between columns and rows is dpToPx(context, 4), with no side or edge spacing.
                if(recycler.itemDecorationCount == 0)
                {
                    val context = recycler.context
                    val  _8DP = ActivityUtils.dpToPx(context, 4)
                    val itemDecoration = GridSpacingDecoration(layoutManager,context)
                    itemDecoration.sideSpacing = 0
                    itemDecoration.edgeSpacing = 0
                    itemDecoration.columnSpacing = _8DP
                    itemDecoration.rowSpacing = _8DP
                    addGridDecoration(itemDecoration, recycler)
                }

            }


        } else
            helper.setText(R.id.tv_content, "")

        // time is in epoch seconds and is formatted as date, tab, time; null or 0 blanks the
        // field.
        if (item.time != null && item.time!! > 0) {
            helper.setText(R.id.tv_time, DateUtils.formatEpochSecond(item.time!!, dateFormatter.value))
        } else
            helper.setText(R.id.tv_time, "")

        var tvAmount = helper.getView<TextView>(R.id.tv_amount)
        // Forcing left-to-right keeps the sign before the number in right-to-left locales.
        tvAmount.textDirection = View.TEXT_DIRECTION_LTR
        val formatCount = NumberFormatUtils.formatDecimal(2, item.quantity ?: 0.0)
        // Types 200 and above are debits: quantity 12.5 with type 201 shows "-" plus
        // formatDecimal(2, 12.5) in main_money_color. Lower types get "+", and a null type gets no
        // sign; both are shown in the 999999 grey.
        if ((item.type ?: 0) >= 200) {
            helper.setText(R.id.tv_amount, "-$formatCount")
            helper.setTextColorRes(R.id.tv_amount, R.color.main_money_color)

        } else {
            helper.setText(R.id.tv_amount, (if (item.type != null) "+" else "") + formatCount)
            helper.setTextColorRes(R.id.tv_amount, R.color.color_txt_999999)
        }

    }
}

/*
 * Shows one page of a shared gift list as a BaseAdapter for a grid-style view, with the page
 * picked by curIndex and pageSize. getCount, getItem and getItemId all map a page-local position
 * to the list index curIndex * pageSize + position. getView binds each cell from getItem, draws
 * the selected or unselected frame from selectPosition, and records the cell's icon view in
 * playAni. Setting selectPosition redraws the page. nameColor, coinColor and iconSize are read
 * during binding, so they only take effect on cells bound after they are set.
 */
package live.dimo.iDimo.ui.chatroom.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.core.content.res.ResourcesCompat

import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.ItemDialogRoomGiftBinding
import live.dimo.iDimo.entity.gift.GiftConfigAppResp

import app.image.ImageLoader

@Deprecated("升级使用   GiftListItemFixAdapter")
class GiftListItemAdapter(
    private val context: Context,
    private val mDatas: MutableList<GiftConfigAppResp>? = null,
    private val curIndex: Int, //第几页
    private val pageType: Int,
    private val pageSize: Int
) : BaseAdapter() {
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    //选中背景框
    private val selBgDrawable: Drawable? by lazy {
        // pageType 10 picks the "_num" frame variants and any other value picks the plain ones;
        // each drawable is loaded once and shared by every cell.
        if (pageType == 10) {
            ResourcesCompat.getDrawable(context.resources, R.drawable.bg_gift_item_select_num, null)
        } else {
            ResourcesCompat.getDrawable(context.resources, R.drawable.bg_gift_item_select, null)
        }
    }

    //未选中背景框
    private val unSelBgDrawable: Drawable? by lazy {
        if (pageType == 10) {
            ResourcesCompat.getDrawable(context.resources, R.drawable.bg_gift_item_unselect_num, null)
        } else {
            ResourcesCompat.getDrawable(context.resources, R.drawable.bg_gift_item_unselect, null)
        }
    }

    /**
     * The count badge backgrounds are only used when pageType is 9.
     */
    private val selCountDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(context.resources, R.drawable.bg_gift_sel_count, null)
    }

    private val unSelCountDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(context.resources, R.drawable.bg_gift_unsel_count, null)
    }

    //设置item文字的颜色
    var nameColor: Int? = null
    /**
     * A null colour leaves the layout's own text colour untouched.
     */
    var coinColor: Int? = null
    var iconSize: Size? = null
    /**
     * -1 matches no position, since positions start at 0, so nothing is selected; the setter
     * redraws all cells so the old and new frames both update.
     */
    var selectPosition: Int = -1    //选中的position
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Keyed by page-local position and holding the icon view last bound there; a recycled cell can
     * leave the same view under more than one key.
     */
    val playAni: MutableMap<Int, View> by lazy { mutableMapOf() }

    override fun getCount(): Int {
        if (mDatas == null) return 0
        // Example with 20 items and pageSize 8: pages 0 and 1 give 8, and on page 2, 20 <= 24, so
        // the count is 20 - 16 = 4.
        return if (mDatas.size <= (curIndex + 1) * pageSize) {
            mDatas.size - curIndex * pageSize
        } else {
            pageSize
        }
    }

    override fun getItemId(position: Int) = (curIndex * pageSize + position).toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The binding is stored in the root's tag, so a reused convertView returns its binding
        // without looking views up again.
        val vh = if (convertView == null) {
            ItemDialogRoomGiftBinding.inflate(layoutInflater, parent, false).apply {
                root.tag = this
            }
        } else {
            convertView.tag as ItemDialogRoomGiftBinding
        }

        //itemView的背景框
        vh.itemLayout.background = if (selectPosition == position) selBgDrawable else unSelBgDrawable

        nameColor?.let { vh.tvName.setTextColor(it) }
        coinColor?.let { vh.tvCoin.setTextColor(it) }
        // Overwrites the icon's existing layout params in place.
        iconSize?.let {
            vh.sdvView.layoutParams.width = it.width
            vh.sdvView.layoutParams.height = it.height
        }

        val data = getItem(position)

        // A null item shows a placeholder image and blank texts, so a reused cell keeps no earlier
        // gift.
        if (data != null) {
            ImageLoader.loadImage(vh.sdvView, data.image)
            vh.tvName.text = data.giftName
            vh.tvCoin.text = data.diamond.toString()
        } else {
            ImageLoader.loadImageRes(vh.sdvView, R.drawable.ts_cp_device_auto_12)
            vh.tvName.text = ""
            vh.tvCoin.text = ""
        }

        //显示礼物数量
        if (pageType == 9) {
            vh.tvCount.visibility = View.VISIBLE
            vh.tvCount.background = if (selectPosition == position) selCountDrawable else unSelCountDrawable
            vh.tvCount.text = (data?.quantity ?: 0).toString()
        }

        playAni[position] = vh.sdvView

        return vh.root
    }

    override fun getItem(position: Int): GiftConfigAppResp? {
        if (mDatas != null) {
            if (position < 0) {
                return null
            }
            // Example: curIndex 2, pageSize 8, position 3 gives index 19, returned only if the
            // list holds at least 20 items.
            val index = curIndex * pageSize + position
            if (0 <= index && index < mDatas.size) {
                return mDatas[index]
            }
        }
        return null
    }

}

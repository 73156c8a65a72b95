package notice

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import live.dimo.iDimo.R
import live.dimo.iDimo.common.ImageUrlConfig
import live.dimo.iDimo.entity.sys.NotifyMsg
import live.dimo.iDimo.im.message.sys.SystemGiftTask
import live.dimo.iDimo.im.message.sys.SystemNotifyMsg
import live.dimo.iDimo.im.message.sys.SystemUserKingdom

/**
 * The notices of one system conversation: each shows its title, subtitle and picture. A tap
 * hands the notice to [itemClickListener].
 */
abstract class SystemNoticeAdapter<T : Any> : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_official_img) {

    var itemClickListener: ((T) -> Unit)? = null

    val items: MutableList<T>
        get() = data

    init {
        setOnItemClickListener { _, _, position -> itemClickListener?.invoke(data[position]) }
    }

    /** Shows [list] in place of the notices shown. */
    fun submitItems(list: List<T>) = setList(list)

    abstract fun notice(item: T): NotifyMsg?

    override fun convert(holder: BaseViewHolder, item: T) {
        val notice = notice(item)
        holder.setText(io.rong.imkit.R.id.tv_title, notice?.title ?: "")
        holder.setText(R.id.tv_sub_title, notice?.subTitle ?: "")
        val image = holder.getView<SimpleDraweeView>(R.id.sv_img)
        image.visibility = if (notice?.icon.isNullOrEmpty()) View.GONE else View.VISIBLE
        image.setImageURI(ImageUrlConfig.getGlobalUrl(notice?.icon))
    }
}

/** Notices of system01 (system messages). */
class SystemNoticeAdapter01 : SystemNoticeAdapter<SystemNotifyMsg>() {
    override fun notice(item: SystemNotifyMsg): NotifyMsg? = item.content
}

/** Notices of system02 (kingdom messages). */
class SystemNoticeAdapter02 : SystemNoticeAdapter<SystemUserKingdom>() {
    override fun notice(item: SystemUserKingdom): NotifyMsg? = item.content
}

/** Notices of system03 (gift task messages). */
class SystemNoticeAdapter03 : SystemNoticeAdapter<SystemGiftTask>() {
    override fun notice(item: SystemGiftTask): NotifyMsg? = item.content
}

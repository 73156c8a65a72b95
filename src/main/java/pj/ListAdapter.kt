/*
 * Binds picked local media into grid tiles. The add tile shows a fixed drawable and the add label.
 * Every other tile loads its file and shows a delete button, whose taps reach
 * itemChildClickListener. The listener properties and items read and write the base adapter's own
 * state.
 */
package pj

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.entity.LocalMedia
import live.dimo.iDimo.R

/**
 * The images picked for a new post, in a grid; a tile with id -1 is the add button. Each picked
 * image has a delete button.
 */
class ListAdapter(private val scope: LifecycleCoroutineScope) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.gv_filter_image) {

    var itemClickListener: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)

    var itemChildClickListener: OnItemChildClickListener?
        get() = getOnItemChildClickListener()
        set(value) = setOnItemChildClickListener(value)

    val items: MutableList<LocalMedia>
        get() = data

    init {
        // Registering iv_del sends its taps to the child click listener; without it the delete
        // button reports nothing.
        addChildClickViewIds(R.id.iv_del)
    }

    fun addItem(media: LocalMedia) = addData(media)

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val image = holder.getView<SimpleDraweeView>(R.id.iv_image)
        // Only id -1L marks the add tile; media with any other id is bound as a picked image.
        val isAdd = item.id == -1L
        if (isAdd) {
            image.setActualImageResource(R.drawable.add_video3)
        } else {
            // availablePath is treated as a local file path and turned into a file URI.
            image.setImageURI(android.net.Uri.fromFile(java.io.File(item.availablePath)))
        }
        holder.getView<View>(R.id.iv_del).visibility = if (isAdd) View.GONE else View.VISIBLE
        // setGone(true) hides the add label, so it shows only on the add tile.
        holder.setGone(R.id.tv_add, !isAdd)
        // The duration label stays hidden on every tile.
        holder.getView<View>(R.id.tv_duration).visibility = View.GONE
    }
}

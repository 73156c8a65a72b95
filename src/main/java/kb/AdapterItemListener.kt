package kb

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import live.dimo.iDimo.ui.circles.CirclesDetailActivity

/**
 * A tap on a row of [activity]'s list ([kind] 27: a comment in a post's detail opens the comment
 * input).
 */
class AdapterItemListener(private val activity: CirclesDetailActivity, private val kind: Int) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.inputViewHelper.show(activity)
    }
}

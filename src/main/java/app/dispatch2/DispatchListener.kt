package app.dispatch2

import android.view.View
import app.circles.CirclesPageFragment
import app.home.adapter.CountryAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Taps on a row of country chips. [kind] 5: the chips above the circles feed ([target] is the
 * CirclesPageFragment): the tapped country becomes the feed's filter and the feed reloads.
 */
class DispatchListener(
    private val kind: Int,
    private val adapter: CountryAdapter,
    private val target: Any
) : OnItemClickListener, OnItemChildClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dispatch(position)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dispatch(position)
    }

    private fun dispatch(position: Int) {
        when (kind) {
            5 -> {
                if (position == adapter.selectedPosition) return
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                val fragment = target as CirclesPageFragment
                fragment.regionalCountryCode = adapter.data[position].code ?: ""
                fragment.refresh()
            }
        }
    }
}

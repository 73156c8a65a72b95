package itemclick

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import homepage.RecommendFragment
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.home.ListRoomBase

/** A tap on a room of the home page's followed-rooms row ([kind] 27) joins that room. */
class ItemClickCallback(private val fragment: RecommendFragment, private val kind: Int) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val room = adapter.data.getOrNull(position) as? ListRoomBase ?: return
        BaseRouter.preJoinRoomRequest(view, room)
    }
}

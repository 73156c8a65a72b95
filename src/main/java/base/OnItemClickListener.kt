package base

import android.view.View
import app.click.FeatureAccess
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as QuickItemClickListener
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.entity.rank.RankItem

/**
 * A tap on a list row. [kind] 4, a ranking row (RankListFragment), opens that user's profile; the
 * podium's placeholder rows (userShowCode -1) open nothing. Kind 5, a room found by a search, joins it.
 */
class OnItemClickListener(private val kind: Int) : QuickItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 5) {
            val room = adapter.data.getOrNull(position) as? ListRoomBase ?: return
            BaseRouter.preJoinRoomRequest(view, room)
            return
        }
        val item = adapter.data.getOrNull(position) as? RankItem ?: return
        if (item.userShowCode == -1) return
        FeatureAccess.handleItemClick(view.context, item.userCode)
    }
}

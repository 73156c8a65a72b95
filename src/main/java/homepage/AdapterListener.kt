package homepage

import android.view.View
import app.click.FeatureAccess
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.common.MergeBean
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.entity.user.AppUserInfoDetail

/**
 * A tap on a search result of [fragment]'s list: [kind] 0 the users tab (opens the profile), 1 the
 * merged tab (a room is joined, a user's profile opens).
 */
class AdapterListener(private val fragment: SearchTabFragment, private val kind: Int) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.getOrNull(position)
        when (val obj = if (kind == 1) (item as? MergeBean)?.obj else item) {
            is ListRoomBase -> BaseRouter.preJoinRoomRequest(view, obj)
            is AppUserInfoDetail -> FeatureAccess.handleItemClick(view.context, obj.userCode)
        }
    }
}

package lazyfactory

import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import app.home.adapter.RoomListAdapter
import live.dimo.iDimo.R
import live.dimo.iDimo.app.utils.LitePalUtil
import density.DensityUtils

/**
 * Creates a value a home list holds lazily; [kind] names which one.
 * Kind 14: the adapter of the recommend page's followed-rooms row.
 * Kind 15: how many seconds the recommend list may stay unseen before it reloads by itself (StartSetting
 * rcmdRefInterval; 0, no reload, when unset or not a number). Kind 21: a ranking row's VIP icon width, 16dp in px.
 * Kind 22: the home banner row's layout helper.
 */
class LazyValueFactory(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        15 -> LitePalUtil.getStartSetting()?.rcmdRefInterval?.trim()?.toIntOrNull() ?: 0
        14 -> RoomListAdapter(R.layout.item_home_follow_room, null)
        21 -> DensityUtils.dp2px(null, 16f)
        22 -> LinearLayoutHelper()
        else -> throw IllegalArgumentException("LazyValueFactory kind $kind")
    }
}

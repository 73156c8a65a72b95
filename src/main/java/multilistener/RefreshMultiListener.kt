package multilistener

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import homepage.RecommendFragment

/**
 * Refresh-state hook of the home recommend page ([kind] 23): when a refresh ends, the floating
 * ball is shown or hidden again for the reloaded followed rooms.
 */
class RefreshMultiListener(private val fragment: RecommendFragment, private val kind: Int) : SimpleMultiListener() {

    override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
        fragment.updateBallLiveVisibility()
    }
}

package balllive

import android.view.View
import app.image.ImageLoader
import homepage.MainHomePageFragment
import homepage.RecommendFragment
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.entity.home.ListRoomBase

/**
 * One tick of the home floating ball ([kind] 14): the ball shows the next room of the followed
 * users' rooms (the tick number picks it, so the rooms take turns), and a tap on it joins that room.
 */
class BallLivePollCallback(
    private val ballRoot: View,
    private val kind: Int,
    private val fragment: RecommendFragment,
    private val parent: MainHomePageFragment
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val rooms = fragment.horizontalAdapter.data
        if (rooms.isEmpty()) return Unit
        val tick = (p1 as? Number)?.toLong() ?: 0L
        val room = rooms[(tick % rooms.size).toInt()] as ListRoomBase
        val ball = parent.binding.layoutBallLive
        ImageLoader.loadAvatar(ball.ivHead, room.ownerAvatar)
        ball.tvRoomName.text = room.name
        ballRoot.setOnClickListener { BaseRouter.preJoinRoomRequest(it, room) }
        return Unit
    }
}

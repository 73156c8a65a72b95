package chatroom

import android.view.View
import live.dimo.iDimo.api.network.UserApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.entity.chatroom.RoomUserRelation
import org.simple.eventbus.EventBus

/**
 * The follow button of the room user card: follows the card's user, or unfollows when the relation
 * says followed; on success the changed relation goes out as "room_relation_update".
 */
class ChatroomSeatAction : Function2<View, RoomUserRelation, Unit> {

    override fun invoke(view: View, relation: RoomUserRelation) {
        val userCode = relation.userCode ?: return
        val follow = relation.followed != true
        UserApi().relationToSomeone(follow, userCode)
            .compose(RxUtils.rxSchedulerIoToMain())
            .subscribe({ wrapper ->
                if (wrapper.success) {
                    relation.followed = follow
                    EventBus.getDefault().post(relation, "room_relation_update")
                }
            }, { })
    }
}

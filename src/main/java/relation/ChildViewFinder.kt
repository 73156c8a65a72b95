package relation

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.chatroom2.RelationListFragment

/**
 * Builds the pages of the room's user list sheet (MyRelationListDialog): [type] 0 the users in
 * the room, 1 the managers, 2 the blocked users, each with the sheet's arguments.
 */
object ChildViewFinder {

    fun createFragment(type: Int, args: Bundle): Fragment = RelationListFragment().apply {
        arguments = Bundle(args).apply { putInt("requestType", type) }
    }
}

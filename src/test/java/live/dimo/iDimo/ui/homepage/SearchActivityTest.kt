/*
 * Types a keyword into SearchActivity and fires the keyboard's search action, then checks the two
 * SearchTabFragment pages: index 0 holds rooms and index 1 holds users. The keyword "tea" must
 * list only the room Tea Talk, hide the room tab's empty view and leave the user tab's empty view
 * shown. Then "omar" must list only Host Omar and bring the room tab's empty view back.
 */
package live.dimo.iDimo.ui.homepage

import android.view.View
import android.view.inputmethod.EditorInfo
import homepage.SearchTabFragment
import live.dimo.iDimo.entity.home.ListRoomBase
import live.dimo.iDimo.TestSession
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Searching the home tab's search page for a room and a user by a typed keyword. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun keywordFindsTheRoomAndTheUserOnTheirTabs() {
        TestSession.login()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val rooms = activity.fraList[0] as SearchTabFragment
        val users = activity.fraList[1] as SearchTabFragment

        activity.c.editSearch.setText("tea")
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key, which starts
        // the query.
        activity.c.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // roomAdapter stays null until the first room answer arrives.
        TestSession.idleUntil { rooms.roomAdapter != null }
        assertEquals(listOf("Tea Talk"), rooms.roomAdapter!!.data.map { (it as ListRoomBase).name })
        assertEquals(View.GONE, rooms.binding.emptyView.rlEmpty.visibility)
        assertEquals(View.VISIBLE, users.binding.emptyView.rlEmpty.visibility)

        activity.c.editSearch.setText("omar")
        activity.c.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The user adapter may already exist with no rows from the first search, so the wait needs
        // its data to be non-empty, not just present.
        TestSession.idleUntil { users.userAdapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("Host Omar"), users.userAdapter!!.data.map { it.nickname })
        // The second search replaces the room results, and with no room matching, the room tab
        // shows its empty view again.
        assertEquals(View.VISIBLE, rooms.binding.emptyView.rlEmpty.visibility)
    }
}

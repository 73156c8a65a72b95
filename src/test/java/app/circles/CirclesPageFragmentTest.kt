package app.circles

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.api.network.CirclesApi
import live.dimo.iDimo.entity.aRequest.TextAndFileVo
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The recommended page of the Circles tab lists the posts the server holds. */
@RunWith(RobolectricTestRunner::class)
class CirclesPageFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    @Test
    fun recommendedPageListsAnotherUsersPost() {
        TestSession.login("10000000002")
        CirclesApi.getInstance().saveSharing(TextAndFileVo(ArrayList(), "Tea at five", 0)).blockingFirst()
        TestSession.login()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The Circles tab builds its recommended page this way (CirclesHomeFragment)
        val page = CirclesPageFragment().apply { arguments = Bundle().apply { putInt("pageType", 1) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        TestSession.idleUntil { page.mAdapter.data.isNotEmpty() }
        val post = page.mAdapter.data.single { it.content?.text == "Tea at five" }
        assertEquals("Host Omar", post.nickname)
    }
}

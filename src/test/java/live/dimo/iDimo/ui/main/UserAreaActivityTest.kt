/*
 * Drives the area page the way a social login reaches it. A union login against the stub server
 * returns a unionId, which goes into the page's intent as a LoginRequest along with an
 * inviterAreaId of -1. The test waits for the page to load two areas, picks the second and
 * confirms. It then checks the area stored for the signed-in user and which activity was started
 * next.
 */
package live.dimo.iDimo.ui.main

import android.content.Intent
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.api.network.LoginUnionApi
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.entity.union.LoginRequest
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new account picks its area during a social login; the choice signs it in and opens the profile form. */
@RunWith(RobolectricTestRunner::class)
class UserAreaActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun pickedAreaSignsTheNewAccountIn() {
        // The union login the login screen makes before it opens the area page
        val login = LoginUnionApi().userLogin("FACEBOOK", "fb-token-new", "").blockingFirst().data!!
        // The request carries the unionId this union login returned, so the page's sign-in refers
        // to that same login.
        val request = LoginRequest(unionId = login.unionId, type = "FACEBOOK", token = "fb-token-new")
        val intent = Intent(RuntimeEnvironment.getApplication(), UserAreaActivity::class.java)
            .putExtra("loginReq", request).putExtra("inviterAreaId", -1)
        val activity = Robolectric.buildActivity(UserAreaActivity::class.java, intent).setup().get()
        // The stub server offers two areas, and the wait ends only when both are in the adapter,
        // so position 1 exists below.
        TestSession.idleUntil { activity.adapter.data.size == 2 }
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition returns null.
        activity.c.rcyView.measure(0, 0)
        activity.c.rcyView.layout(0, 0, 1080, 1920)
        activity.c.rcyView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping row 1 selects the area named Asia, which the server stores as aid 2 below.
        assertEquals("Asia", activity.adapter.data[activity.adapter.selectedIndex].name)

        activity.c.btConfirm.performClick()
        // The sign-in finishes asynchronously; appUserInfo turns non-null when it completes, and
        // its userCode is the key into the stub store.
        TestSession.idleUntil { UserDataCenter.appUserInfo != null }
        val user = StubServer.get().store.users[UserDataCenter.appUserInfo!!.userCode]!!
        assertEquals(2, user.profile.get("aid").asInt)
        // The ?. chain turns a null nextStartedActivity into a failed assertion rather than an
        // exception.
        assertEquals(RegisterInfoActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }
}

package live.dimo.iDimo.ui.circles

import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import android.view.View
import live.dimo.iDimo.R
import live.dimo.iDimo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Publishing a text post from the publish screen (opened by the main screen's publish button) stores it on the server under the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class PublishNewsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    @Test
    fun publishingATextPostStoresItOnTheServer() {
        val me = TestSession.login()
        // the main screen's publish button opens the screen
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.iv_publish).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(PublishNewsActivity::class.java, intent).setup().get()
        activity.c.etMessage.setText("  Good evening, circle  ")
        activity.c.btConfirm.performClick()
        val posts = StubServer.get().store.posts.values
        TestSession.idleUntil { posts.any { it.userCode == me.userCode } }
        val post = posts.last { it.userCode == me.userCode }
        assertEquals("Good evening, circle", post.content.get("text").asString)
    }
}

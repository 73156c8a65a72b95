package live.dimo.iDimo.ui.circles

import live.dimo.iDimo.TestSession
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Publishing a text post from the publish screen stores it on the server under the logged-in user. */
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
        val activity = Robolectric.buildActivity(PublishNewsActivity::class.java).setup().get()
        activity.c.etMessage.setText("  Good evening, circle  ")
        activity.c.btConfirm.performClick()
        val posts = StubServer.get().store.posts.values
        TestSession.idleUntil { posts.any { it.userCode == me.userCode } }
        val post = posts.last { it.userCode == me.userCode }
        assertEquals("Good evening, circle", post.content.get("text").asString)
    }
}

/*
 * Drives the post detail screen under Robolectric against StubServer. In the first test, the
 * account with the second phone publishes a post through CirclesApi. The default user then logs
 * back in, opens the detail screen on that post's sharingId, and sends a comment through the
 * screen's input. The test checks the server's own post record for it. The second test passes -1
 * as the id and expects the screen to finish during setup. The companion starts the server once
 * for the class, before any test talks to it.
 */
package live.dimo.iDimo.ui.circles

import android.content.Intent
import android.view.View
import live.dimo.iDimo.R
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.api.network.CirclesApi
import live.dimo.iDimo.entity.aRequest.TextAndFileVo
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Commenting on a post from its detail page (the comment count under the post opens the input). */
@RunWith(RobolectricTestRunner::class)
class CirclesDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = TestSession.startServer()
    }

    @Test
    fun sendingACommentStoresItUnderThePost() {
        TestSession.login("10000000002")
        // saveSharing runs under the session just logged in, so that account owns the post;
        // blockingFirst waits for the server's answer, so the post exists before the store is read
        // below.
        CirclesApi.getInstance().saveSharing(TextAndFileVo(ArrayList(), "New song tonight", 0)).blockingFirst()
        val me = TestSession.login()
        // The last stored post is taken as the one just saved, and its sharingId is what the
        // screen loads.
        val post = StubServer.get().store.posts.values.last()
        val intent = Intent(RuntimeEnvironment.getApplication(), CirclesDetailActivity::class.java)
            .putExtra("sharingId", post.sharingId)
        val activity = Robolectric.buildActivity(CirclesDetailActivity::class.java, intent).setup().get()
        // The view model's loadingState getting any value marks the detail request as answered;
        // the bound views are read only after that.
        TestSession.idleUntil { activity.d.loadingState.value != null }
        assertTrue(activity.homeCirclesBinding!!.tvTime.text.isNotEmpty())
        // Tapping the comment count under the post opens the comment input whose edit text and
        // send button are used next.
        activity.homeCirclesBinding!!.layoutCommentBottom.tvComment.performClick()
        activity.inputViewHelper.editText.setText("Can't wait")
        activity.findViewById<View>(R.id.bt_send).performClick()
        // Sending is asynchronous; post is the server's record itself, so its comments list fills
        // in once the request lands.
        TestSession.idleUntil { post.comments.isNotEmpty() }
        assertEquals(1, post.comments.size)
        assertEquals("Can't wait", post.comments[0].get("content").asString)
        // The comment is stored under the viewer's userCode, read from the second login, not under
        // the post's author.
        assertEquals(me.userCode, post.comments[0].get("userCode").asInt)
    }

    @Test
    fun aPostLinkWithoutAnIdClosesTheScreenWithoutACrash() {
        TestSession.login()
        // CircleRouter sends -1 for a post without an id
        val intent = Intent(RuntimeEnvironment.getApplication(), CirclesDetailActivity::class.java)
            .putExtra("sharingId", -1)
        // setup() runs create, start and resume; the screen is expected to finish itself inside
        // that cycle rather than throw.
        val controller = Robolectric.buildActivity(CirclesDetailActivity::class.java, intent).setup()
        assertTrue(controller.get().isFinishing)
        // Destroying the finishing activity ends its lifecycle before the next test.
        controller.destroy()
    }
}

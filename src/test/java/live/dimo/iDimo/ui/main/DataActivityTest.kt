package live.dimo.iDimo.ui.main

import android.content.Intent
import android.net.Uri
import android.webkit.JsPromptResult
import live.dimo.iDimo.api.APP_IP
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.databinding.ActivityWebViewBinding
import live.dimo.iDimo.stub.server.StubServer
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push / deep link (extra "appData", a SkipPath, or a livedimo:// link) leads where its type says. */
@RunWith(RobolectricTestRunner::class)
class DataActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    /**
     * type and param are pasted into the JSON as they are, so they must hold no quote or
     * backslash.
     */
    private fun link(type: String, param: String) =
        Intent().putExtra("appData", """{"skipPath":{"type":"$type","param":"$param"}}""")

    private fun nextStarted(className: String): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: Intent? = null
        TestSession.idleUntil {
            // Each pass pops one queued intent; an intent for another class is dropped, not put
            // back.
            started = app.nextStartedActivity?.takeIf { it.component?.className == className }
            // The lambda's last expression tells idleUntil whether the intent has been found.
            started != null
        }
        // Callers assert on the result with a message naming the step that did not happen.
        return started
    }

    @Test
    fun roomLinkOpensTheHomeThenTheRoomAndPageLinkOpensTheWebView() {
        TestSession.login()
        val room = StubServer.get().store.rooms.values.first { it.info.get("name").asString == "Tea Talk" }

        // No home screen yet: the link is handed to a new MainActivity, which joins the room
        val data = Robolectric.buildActivity(DataActivity::class.java, link("ROOM", room.roomCode.toString())).setup().get()
        // DataActivity only passes the link on and finishes during setup.
        assertTrue(data.isFinishing)
        val main = nextStarted(MainActivity::class.java.name)
        assertNotNull("the link did not open the home screen", main)
        // MainActivity is built from the intent DataActivity started, so the link reaches it in
        // the extras.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        assertNotNull("the room link did not open the room", nextStarted(ChatroomActivity::class.java.name))
        // Joining is checked on the server's room record, whose online set must hold the current
        // user's code.
        assertTrue(room.online.contains(UserDataCenter.currentUserCode()))

        // With the home screen open, an in-app page link opens the web view on its url
        val url = "https://www.service.example/web/event.html"
        // This second DataActivity runs while the MainActivity built above still exists in the
        // test.
        Robolectric.buildActivity(DataActivity::class.java, link("APP_H5", url)).setup()
        assertEquals(url, nextStarted(WebViewActivity::class.java.name)?.getStringExtra("url"))
    }

    @Test
    fun livedimoLinkFromOutsideOpensTheHomeScreenWhichJoinsTheRoom() {
        TestSession.login()
        val room = StubServer.get().store.rooms.values.first { it.info.get("name").asString == "Tea Talk" }
        val json = """{"type":"ROOM","param":"${room.roomCode}"}"""
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("livedimo://open/" + Uri.encode(json))).addCategory(Intent.CATEGORY_BROWSABLE)
        // A browser hands the link to the activity that declares the scheme
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo
        // The manifest's filter for this scheme and the BROWSABLE category must resolve to
        // MainActivity.
        assertEquals(MainActivity::class.java.name, target?.name)
        // setClassName makes the view intent name the resolved activity, as the system delivers
        // it.
        Robolectric.buildActivity(MainActivity::class.java, link.setClassName(target!!.packageName, target.name)).setup()
        assertNotNull("the link did not open the room", nextStarted(ChatroomActivity::class.java.name))
        assertTrue(room.online.contains(UserDataCenter.currentUserCode()))
    }

    @Test
    fun theWebViewHandsTheSessionTokenToTheAppsOwnPagesOnly() {
        TestSession.login()
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent().putExtra("url", APP_IP + "web/event.html")).setup().get()
        // chromeClient is read only after it has been set, which the wait ensures.
        TestSession.idleUntil { page.chromeClient != null }
        val web = (page.c as ActivityWebViewBinding).webView
        fun askToken(from: String): String? {
            // JsPromptResult.confirm stores the string it is given in stringResult, so the empty
            // receiver is enough to read the answer back.
            val result = JsPromptResult { }
            // The url argument is the page origin the client judges, and "getToken" is the prompt
            // message.
            page.chromeClient!!.onJsPrompt(web, from, "getToken", "", result)
            return result.stringResult
        }
        val token = UserDataCenter.getAppUserInfo()!!.accessToken
        // The token must not be empty, or the refusal check below could not be told apart from a
        // granted answer.
        assertNotEquals("", token)
        assertEquals(token, askToken(APP_IP + "web/event.html"))
        assertEquals("", askToken("https://elsewhere.example/page.html"))
    }
}

package live.dimo.iDimo.ui.me

import android.content.Intent
import live.dimo.iDimo.TestSession
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The own profile editor (Me side): a new nickname is saved on the server and in the stored user. */
@RunWith(RobolectricTestRunner::class)
class InformationEditorActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    @Test
    fun savesTheNewNickname() {
        val user = TestSession.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), InformationEditorActivity::class.java)
        val activity = Robolectric.buildActivity(InformationEditorActivity::class.java, intent).setup().get()
        assertEquals(user.nickname, activity.c.editNickName.text.toString())

        activity.c.editNickName.setText("Renamed Host")
        activity.c.btConfirm.performClick()
        TestSession.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("Renamed Host", StubServer.get().store.users[user.userCode]!!.profile.get("nickname").asString)
        assertEquals("Renamed Host", UserDataCenter.appUserInfo!!.nickname)
    }
}

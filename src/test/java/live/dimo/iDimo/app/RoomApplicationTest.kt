/*
 * Checks what application start sets up, and that the app's own Retrofit stack can log in and then
 * make an authenticated call against StubServer. The server is started in @BeforeClass, so it is
 * already running when Robolectric creates the application for each test. The second test chains
 * two calls. The login response is passed to UserDataCenter.login, and the next request must carry
 * a token that the server maps to the same userCode.
 */
package live.dimo.iDimo.app

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import io.rong.imlib.LocalServer
import io.rong.imlib.RongIMClient
import live.dimo.iDimo.api.APP_DOMAIN
import live.dimo.iDimo.api.ApiRequestHelper
import live.dimo.iDimo.api.service.LoginService
import live.dimo.iDimo.api.service.UserService
import live.dimo.iDimo.im.message.room.RoomRewardMsg
import live.dimo.iDimo.im.message.user.UserShareMsg
import live.dimo.iDimo.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The application start (RoomApplication.onCreate) and the app's own network stack against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class RoomApplicationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Before the application is created, so APP_IP points at the stand-in.
            StubServer.start()
        }
    }

    @Test
    fun startRegistersNetworkImStorageAndImages() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric builds the application class named in the manifest, so this confirms that
        // class is RoomApplication.
        assertTrue(app is RoomApplication)
        val component = (app as RoomApplication).appComponent
        assertEquals(APP_DOMAIN, component.retrofit().baseUrl().toString())
        assertSame(app, RongIMClient.getContext())
        // Each custom IM object name must resolve to its message class, or received messages with
        // that name could not be turned into it.
        assertEquals(UserShareMsg::class.java, LocalServer.get().typeOf("DM:ShareMsg"))
        assertEquals(RoomRewardMsg::class.java, LocalServer.get().typeOf("DM:RoomRewardMsg"))
        assertTrue(LitePal.getDatabase().isOpen)
        assertTrue(Fresco.hasBeenInitialized())
        assertEquals("placeholder-project", FirebaseApp.getInstance().options.projectId)
    }

    @Test
    fun loginTokensAreStoredAndSentWithTheNextRequest() {
        val app = RuntimeEnvironment.getApplication() as RoomApplication
        val repository = app.appComponent.repositoryManager
        val params = ApiRequestHelper.addLoginParams(hashMapOf("mobile" to "10000000001", "password" to "host123"))
        // blockingFirst waits on the test thread for the first emission, so no looper idling is
        // needed here.
        val login = repository.obtainRetrofitService(LoginService::class.java).mobileAndPassword(params).blockingFirst()
        assertTrue(login.errorMessage, login.success)
        // As the login screen does: the tokens come from the response headers (GlobalHttpHandlerImpl).
        UserDataCenter.login(login.data!!)
        assertFalse(UserDataCenter.appUserInfo?.accessToken.isNullOrEmpty())

        // An authenticated call answers only to the access token the app sends in its headers.
        val me = repository.obtainRetrofitService(UserService::class.java).getRongToken(hashMapOf()).blockingFirst()
        assertTrue(me.errorMessage, me.success)
        assertEquals(login.data!!.userCode, me.data?.userCode)
    }
}

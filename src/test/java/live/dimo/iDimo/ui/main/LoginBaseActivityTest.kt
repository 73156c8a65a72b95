package live.dimo.iDimo.ui.main

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Status
import live.dimo.iDimo.TestSession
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

/** The login screen's Facebook and Google buttons: the SDK's sign-in page starts, and its answer signs a new account up through the profile form. */
@RunWith(RobolectricTestRunner::class)
class LoginBaseActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestSession.startServer()
        }
    }

    /** Opens the login screen (with the SDK's init provider the platform creates first) and ticks the privacy box. */
    private fun loginScreen(): LoginBaseActivity {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val activity = Robolectric.buildActivity(LoginBaseActivity::class.java).setup().get()
        activity.binding.cbPrivacy.performClick()
        return activity
    }

    /** The new account's login opens the profile form in its login flow, with its union identity. */
    private fun assertSignedIn(type: String, token: String): Intent {
        val next = RegisterInfoActivityTest.started(RegisterInfoActivity::class.java)
        val request = next.getParcelableExtra<LoginRequest>("loginReq")!!
        assertEquals(type, request.type)
        assertEquals(StubServer.get().store.unions["$type:$token"]!!.unionId, request.unionId)
        return next
    }

    @Test
    fun facebookButtonStartsTheSdkAndANewAccountSignsUpToTheMainScreen() {
        val activity = loginScreen()
        activity.binding.llFacebookLogin.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component?.className)

        // FacebookActivity answers with the granted token for the request it was given
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val token = AccessToken("fb-token-login", request.applicationId, "fb-user-1", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        val form = RegisterInfoActivityTest.openForm("Facebook Friend", assertSignedIn("FACEBOOK", "fb-token-login"))

        // the new account saves its profile, picks its area and lands on the main screen
        form.binding.btConfirm.performClick()
        RegisterInfoActivityTest.pickFirstArea()
        RegisterInfoActivityTest.started(MainActivity::class.java)
        assertEquals("Facebook Friend", UserDataCenter.appUserInfo!!.nickname)
        val user = StubServer.get().store.users[UserDataCenter.appUserInfo!!.userCode]!!
        assertEquals("Facebook Friend", user.s("nickname"))
    }

    @Test
    fun googleButtonStartsTheSignInPageAndItsIdTokenSignsIn() {
        val activity = loginScreen()
        activity.binding.llGoogleLogin.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, started.intent.component?.className)
        assertEquals(activity.googleRequestCode, started.requestCode)

        // SignInHubActivity answers with the chosen account, its ID token included
        val account = GoogleSignInAccount.zab("""{"id":"g-user-1","tokenId":"g-token-login","email":"new@mail.example",
            "expirationTime":"${System.currentTimeMillis() / 1000 + 3600}","obfuscatedIdentifier":"g-user-1","grantedScopes":["email"]}""")
        val result = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        assertSignedIn("GOOGLE", "g-token-login")
    }
}

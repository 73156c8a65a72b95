package recycler.support

import live.dimo.iDimo.api.google.GoogleLoginManager
import live.dimo.iDimo.databinding.ActivityLoginBinding
import live.dimo.iDimo.ui.main.LoginBaseActivity

/**
 * Shared listener object; [kind] picks the screen it serves and [owner] is that screen.
 * Kind 6: the Google account picked on LoginBaseActivity; its ID token goes to the server login as
 * type GOOGLE. No token (cancelled or failed) leaves the screen as it is.
 */
class RefreshListener(private val owner: Any, private val kind: Int) : GoogleLoginManager.SignInCallback {

    override fun onSignIn(idToken: String?) {
        if (kind != 6) throw IllegalArgumentException("RefreshListener kind $kind")
        val activity = owner as LoginBaseActivity
        idToken ?: return
        activity.d.doLogin((activity.c as ActivityLoginBinding).llGoogleLogin, idToken, "GOOGLE", "")
    }
}

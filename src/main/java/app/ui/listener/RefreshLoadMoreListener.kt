package app.ui.listener

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.ActivityLoginBinding
import live.dimo.iDimo.ui.main.LoginBaseActivity

/**
 * Shared listener object; [kind] picks the screen it serves and [owner] is that screen.
 * Kind 0: the Facebook SDK's answer on LoginBaseActivity. A granted token goes to the server login;
 * a cancel or an error gives the Facebook button back.
 */
class RefreshLoadMoreListener(private val owner: Any, private val kind: Int) : FacebookCallback<LoginResult> {

    private fun loginActivity(): LoginBaseActivity {
        if (kind != 0) throw IllegalArgumentException("RefreshLoadMoreListener kind $kind")
        return owner as LoginBaseActivity
    }

    override fun onSuccess(result: LoginResult) {
        val activity = loginActivity()
        val button = (activity.c as ActivityLoginBinding).llFacebookLogin
        activity.d.facebookLogin(button, result.accessToken.token)
    }

    override fun onCancel() {
        val activity = loginActivity()
        (activity.c as ActivityLoginBinding).llFacebookLogin.isClickable = true
    }

    override fun onError(error: FacebookException) {
        val activity = loginActivity()
        (activity.c as ActivityLoginBinding).llFacebookLogin.isClickable = true
        showToast(error.message)
    }
}

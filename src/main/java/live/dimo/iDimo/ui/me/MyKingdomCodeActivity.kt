/*
 * Picks one of two fragments for fl_content. InvitationFragment is used when
 * UserDataCenter.kdConfig marks kingdom as true or the code_king preference is set, and
 * MyKingdomCodeFragment otherwise. Each fragment receives only its own value from the launch
 * extras.
 */
package live.dimo.iDimo.ui.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.kingdom.InvitationFragment
import app.kingdom.MyKingdomCodeFragment
import com.jess.arms.base.BaseActivity
import com.jess.arms.vm.NoViewModel
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.databinding.FragmentBaseBinding
import ok.PrefsManager

class MyKingdomCodeActivity : BaseActivity<FragmentBaseBinding, NoViewModel>() {
    companion object {
        /** Opens the invitation (kingdom members) or the code entry; [extras] may carry userCode and pageType. */
        @JvmStatic
        fun start(activity: Activity, extras: Bundle?) {
            val intent = Intent(activity, MyKingdomCodeActivity::class.java)
            extras?.let { intent.putExtras(it) }
            activity.startActivity(intent)
        }
    }

    override fun a() {
        // Missing extras and a missing key both give 0, since getInt defaults to 0 and the elvis
        // covers a null bundle.
        val userCode: Int = intent?.extras?.getInt("userCode") ?: 0
        val pageType: Int = intent?.extras?.getInt("pageType") ?: 0
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val kdConfig = UserDataCenter.kdConfig
        val fragment: Fragment
        // The == true test counts a null kingdom as false. The preference is read only when that
        // test fails.
        if ((kdConfig != null && kdConfig.kingdom == true) || PrefsManager.getInstance().prefs
                .getBoolean("code_king", false)
        ) {
            fragment = InvitationFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putInt("pageType", pageType)
                }
            }
        } else {
            fragment = MyKingdomCodeFragment().apply {
                arguments = Bundle().apply { putInt("userCode", userCode) }
            }
        }
        transaction.replace(R.id.fl_content, fragment)
        // commitAllowingStateLoss keeps the commit from throwing if state was already saved.
        transaction.commitAllowingStateLoss()
    }
}

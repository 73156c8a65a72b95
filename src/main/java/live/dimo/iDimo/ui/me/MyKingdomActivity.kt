/*
 * Hosts MyKingdomFragment in the fl_content container. open starts the activity with no extras.
 */
package live.dimo.iDimo.ui.me

import android.app.Activity
import android.content.Intent
import app.kingdom.MyKingdomFragment
import com.jess.arms.base.BaseActivity
import com.jess.arms.vm.NoViewModel
import live.dimo.iDimo.R
import live.dimo.iDimo.databinding.FragmentBaseBinding

class MyKingdomActivity : BaseActivity<FragmentBaseBinding, NoViewModel>() {
    companion object {
        @JvmStatic
        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, MyKingdomActivity::class.java))
        }
    }


    override fun a() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, MyKingdomFragment())
        // commitAllowingStateLoss lets the replace go through even after state is saved, at the
        // cost of possibly losing it on restore.
        transaction.commitAllowingStateLoss()
    }
}

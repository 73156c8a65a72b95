package live.dimo.iDimo.ui.me

import kingdom.MyKingdomFragment
import com.jess.arms.base.BaseActivity
import com.jess.arms.vm.NoViewModel
import io.rong.imkit.R
import live.dimo.iDimo.databinding.FragmentBaseBinding

class MyKingdomActivity : BaseActivity<FragmentBaseBinding, NoViewModel>() {


    override fun a() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, MyKingdomFragment())
        // Commits even after state is saved, without throwing; the change can then be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }
}

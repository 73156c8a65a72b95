/*
 * Shows the relation lists for the pageType given to open or its alias startAty, which defaults to
 * 0. Setting up the page is left to DeferredAction, posted from a(). Activity results are passed
 * on to each fragment held in fragments, and the back icon finishes the activity directly.
 */
package live.dimo.iDimo.ui.me

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.callbacks.DeferredAction
import com.jess.arms.base.BaseActivity
import live.dimo.iDimo.R
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityMyRelationListBinding
import live.dimo.iDimo.ui.me.vm.MyRelationViewModel
import com.gyf.immersionbar.ImmersionBar

class MyRelationListActivity : BaseActivity<ActivityMyRelationListBinding, MyRelationViewModel>() {
    companion object {
        /** Opens the relation lists on [pageType]: 0 friends, 1 following, 2 fans, 4 blacklist. */
        @JvmStatic
        fun open(activity: Activity, pageType: Int) {
            activity.startActivity(Intent(activity, MyRelationListActivity::class.java).putExtra("pageType", pageType))
        }

        @JvmStatic
        fun startAty(activity: Activity, pageType: Int) = open(activity, pageType)
    }

    /**
     * onActivityResult forwards to each fragment in this list, and nothing is forwarded while it
     * is empty.
     */
    val fragments: ArrayList<Fragment> = ArrayList()

    override fun a() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(c.icBack)
        immersionBar.init()
        val pageType = intent.getIntExtra("pageType", 0)
        // Posting to the decor view defers the action until after a() returns and the main thread
        // reaches it in its queue.
        window.decorView.post(DeferredAction(this, pageType, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    @OnViewClick(
        R.id.ic_back
    )
    fun onViewClick(view: View) {
        if (view.id == R.id.ic_back) {
            finish()
        }
    }


}

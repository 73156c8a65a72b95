/*
 * Hosts MainMessageFragment as this screen's only content, under an immersive title bar, with a
 * back button that closes the screen.
 */
package live.dimo.iDimo.ui.message

import android.view.View
import app.chat.ui2.MainMessageFragment
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.jess.arms.vm.NoViewModel
import live.dimo.iDimo.R
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityFragmentContainerBinding

/**
 * The IM kit's conversation-list screen (registered with RouteUtils): the Messages tab's list on a
 * screen of its own.
 */
class MyConversationListActivity : BaseActivity<ActivityFragmentContainerBinding, NoViewModel>() {

    private val fragment = MainMessageFragment()

    override fun a() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(c.layoutTitle.root).init()
        // commitNow adds the fragment before the next line runs, so it is already attached when it
        // is told it is visible.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        fragment.onVisibilityChanged(true)
    }

    @OnViewClick(R.id.ic_back)
    fun onViewClick(view: View) {
        if (view.id == R.id.ic_back) finish()
    }
}

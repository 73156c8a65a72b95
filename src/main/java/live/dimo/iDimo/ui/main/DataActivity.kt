/*
 * Routes an incoming intent and then closes itself at once, with its root hidden so nothing shows.
 * If no MainActivity is on the activity stack, it starts one carrying this intent's extras;
 * otherwise it hands the intent to BaseRouter.
 */
package live.dimo.iDimo.ui.main

import android.content.Intent
import android.view.View
import stack.ActivityStack
import com.jess.arms.base.BaseActivity
import com.jess.arms.vm.NoViewModel
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.common.BaseRouter
import live.dimo.iDimo.databinding.CommonSmartRecyclerBinding

class DataActivity : BaseActivity<CommonSmartRecyclerBinding, NoViewModel>() {


    override fun initView() {
        binding.rlRoot.visibility = View.INVISIBLE
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        val isOpen = ActivityStack.getInstance().activityList.filterIsInstance<MainActivity>()
        if (isOpen.isEmpty()) {
            val act = Intent(this, MainActivity::class.java)
            intent?.let {
                act.putExtras(it)
            }
            startActivity(act)
            ChangePageUtils.changeViewInAnim(this)
        } else {
            BaseRouter.parseIntentData(intent)
        }
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent runs first so that later reads of intent see the new one, which then goes
        // through the same routing as the first.
        setIntent(intent)
        handleIntent(intent)
    }
}

/*
 * Provides a test screen with a titled bar, an editable link field filled with a fixed address,
 * and a confirm button whose clicks are handled by SimpleClickListener.
 */
package live.dimo.iDimo.ui.main

import android.view.View
import clicks.SimpleClickListener
import com.jess.arms.base.BaseActivity
import com.jess.arms.vm.NoViewModel
import live.dimo.iDimo.R
import live.dimo.iDimo.app.socket.BaseSocket
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivitySimpleBinding
import com.gyf.immersionbar.ImmersionBar

class SimpleActivity : BaseActivity<ActivitySimpleBinding, NoViewModel>() {

    /**
     * Chooses which of the two fixed links fills the field, and whether onDestroy disconnects the
     * socket.
     */
    val isDebugMode = true

    override fun a() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        // titleBar pads the title layout so it sits below the status bar.
        immersionBar.titleBar(c.layoutTitle.root)
        immersionBar.init()

        c.layoutTitle.commonTitle.text="测试页面"

        if (isDebugMode) {
            c.etMessage.setText("https://api-uat.example/game-dragon-45/index.html")
        } else {
            c.etMessage.setText("https://api-uat.example/actTest/actTest.html")
        }
        c.btConfirm.text="打开链接"
        c.btConfirm.isSelected=true

        // The button's click handling lives in SimpleClickListener, built with this activity and
        // 3.
        c.btConfirm.setOnClickListener(SimpleClickListener(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isDebugMode) {
            // Disconnects only after super.onDestroy has run.
            BaseSocket.getInstance().disconnect()
        }
    }

    // 点击监听事件
    @OnViewClick(R.id.ic_back)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.ic_back->{
                // Calls the base back behavior directly.
                super.onBackPressed()
            }
        }
    }
}

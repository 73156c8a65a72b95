/*
 * Hosts a transparent, blank full-window screen used only for a delayed step. With a loginReq
 * extra it attaches a UserAreaViewModel as a lifecycle observer and, 500 ms later, passes the
 * value from RxUtils.createFlowable(1) to DelegatingConsumer. Without the extra it finishes at
 * once. Open and close animations are replaced by none, and the observer is removed again in
 * onDestroy.
 */
package live.dimo.iDimo.ui.main

import callbacks.ApiErrorCallback
import app.callback.DelegatingConsumer
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.chat.ui.ActivityClickListener
import com.jess.arms.base.BaseActivity
import com.jess.arms.vm.NoViewModel
import androidx.lifecycle.ViewModelProvider
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.databinding.EmptyViewBinding
import live.dimo.iDimo.ui.main.vm.UserAreaViewModel
import java.util.concurrent.TimeUnit

class EmDataActivity : BaseActivity<EmptyViewBinding, NoViewModel>() {

    var userAreaViewModel: UserAreaViewModel? = null
    override fun initView() {
        binding.rlEmpty.run {
            removeAllViews()
            visibility = View.VISIBLE
            setOnClickListener(ActivityClickListener(this@EmDataActivity, 1))
        }
        with(window) {

            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        if (intent.hasExtra("loginReq")) {
            // ViewModelProvider scopes the view model to this activity, so the stored field and
            // the lifecycle observer refer to the same instance.
            val viewModel = ViewModelProvider(this).get(UserAreaViewModel::class.java)
            lifecycle.addObserver(viewModel)
            userAreaViewModel = viewModel
            viewModel.addDisposable(
                RxUtils.createFlowable(1).delay(
                    500,
                    TimeUnit.MILLISECONDS
                ).compose(RxUtils.rxSchedulerHelper())
                    .subscribe(DelegatingConsumer(ApiErrorCallback(this, 2), 12))
            )
        } else {
            finish()
        }
    }

    //finish 动画
    override fun finish() {
        super.finish()
        super.overridePendingTransition(0, 0)
    }

    /**
     * Any transition requested through this activity is replaced by 0, 0, so it never animates.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(0, 0)
    }

    /**
     * This override has no body and no super call, so the base class's status bar setup does not
     * run for this screen.
     */
    override fun initStatusBar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //Android 8.0 上通过反射把屏幕方向改为未指定
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                // mActivityInfo is declared on Activity itself, and getDeclaredField does not
                // search superclasses, so the lookup starts there. Any failure is printed and
                // creation goes on with the orientation unchanged. This runs before super.onCreate
                // so the change is already in place for the base setup.
                val activity = Activity::class.java
                val field = activity.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                val info = field[this] as ActivityInfo
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                //恢复
                field.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        userAreaViewModel?.run {
            lifecycle.removeObserver(this@run)
        }
    }
}

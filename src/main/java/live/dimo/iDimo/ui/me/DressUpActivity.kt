/*
 * Shows a screen whose header, title and exchange row change with two feature switches from
 * GlobalParameter, with tab setup done by two DressUpTabSetup tasks posted after layout. Data
 * arrives from two LiveData sources, the shared UserDataApi.userAssert and the description list of
 * a DescListViewModel, and each is handed to a DressUpDataCallback with its own index. The
 * DescListViewModel is added as a lifecycle observer in a() and removed in onDestroy, so those two
 * calls must stay paired. The toolbar help icon opens the diamond record page, and the tip loads
 * descriptions under the "BlueDiamond" key.
 */
package live.dimo.iDimo.ui.me

import app.callbacks.DressUpDataCallback
import app.callbacks.DressUpTabSetup
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import base.BaseBindingFragment
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import clicks.UserResultFunction
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import app.ui.helper.ToolbarImmersionHelper
import app.ui.listener.LiveDataObserver
import live.dimo.iDimo.R
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.repairToolbar
import live.dimo.iDimo.common.setViewRtl
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityDressUpBinding
import live.dimo.iDimo.ui.base.DescListViewModel
import live.dimo.iDimo.ui.me.vm.DressUpViewModel

class DressUpActivity : BaseActivity<ActivityDressUpBinding, DressUpViewModel>() {

    companion object {
        /** Tab shown first when no "pageType" extra is given. */
        const val defaultValue = 0

        @JvmStatic
        fun open(activity: Activity, extras: Bundle?) {
            val intent = Intent(activity, DressUpActivity::class.java)
            extras?.let { intent.putExtras(it) }
            activity.startActivity(intent)
            ChangePageUtils.changeViewInAnim(activity)
        }

        @JvmStatic
        fun start(activity: Activity, extras: Bundle?) = open(activity, extras)
    }

    val items = ArrayList<BaseBindingFragment<*, *>>()

    /**
     * Created lazily through a ViewModelProvider scoped to this activity, so the first access
     * creates it and later ones get the same instance, also across configuration changes.
     */
    private val descViewModel by lazy { ViewModelProvider(this).get(DescListViewModel::class.java) }

    override fun a() {
        repairToolbar(c.includeBaseToolbar.toolbar, this)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.run {
            transparentStatusBar().statusBarDarkFont(true).init()
        }

        // Posted to clHead so the setup runs after the header is laid out; a second
        // DressUpTabSetup with index 1 is posted to the decor view near the end.
        c.clHead.post(DressUpTabSetup(this, 0))
        c.includeBaseToolbar.commonTitleText.text = resources.getString(R.string.WalletDiamond)
        ToolbarImmersionHelper(immersionBar, c.appBar, c.includeBaseToolbar.toolbar).enabled = false
        c.includeBaseToolbar.ivMore.visibility = View.VISIBLE
        c.includeBaseToolbar.ivMore.setImageResource(R.drawable.ic_help)

        // Comparing with true treats a null switch like false, so the default header stays as laid
        // out.
        if (GlobalParameter.getFuncSwitch().goldDmd == true)
        {
            c.run {
                ivTopBg.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.pic_dmd_bg, null))
                tvTitle.setText(R.string.DiamondAmount)
                val drawable: Drawable? = ResourcesCompat.getDrawable(resources, GlobalParameter.getCoinRes(1), null)
                // A compound drawable needs bounds to be drawn; the minimum size draws the coin at
                // its natural size, and a missing drawable leaves the title with no icon.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvTitle.setCompoundDrawablesRelative(drawable, null, null, null)
            }
        }

        if (GlobalParameter.getFuncSwitch().goldExchangeSwitch == true)
        {
            c.run {
                llChange.visibility = View.VISIBLE
                llChange.setOnClickListener(UserResultFunction(this@DressUpActivity, 5))
                (tvCreditsValue.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = llChange.id
                setViewRtl(tvArrow)
                tvExpire.visibility = View.GONE
            }
        }

        window.decorView.post(DressUpTabSetup(this, 1))
        lifecycle.addObserver(descViewModel)
    }

    override fun g() {
        // Both sources use the same LiveDataObserver first argument 6 and differ only in the
        // callback index: 0 for user assets, 1 for the description list.
        UserDataApi.userAssert.observe(this, LiveDataObserver(6, DressUpDataCallback(this, 0)))
        descViewModel.descListLiveData.observe(this, LiveDataObserver(6, DressUpDataCallback(this, 1)))
    }




    override fun onDestroy() {
        // userAssert is shared beyond this screen, so this activity's observers are dropped
        // explicitly before the base teardown.
        UserDataApi.userAssert.removeObservers(this)
        lifecycle.removeObserver(descViewModel)
        super.onDestroy()
    }


    @OnViewClick(
            R.id.ic_back,
            R.id.tv_tip,
            R.id.iv_more
    )
    fun onViewClick(view: View)
    {
        when (view.id) {
            R.id.ic_back -> finish()
            R.id.iv_more ->
            {
                val intent = Intent(this@DressUpActivity, DiamondRecordActivity::class.java)
                intent.putExtra("pageType", 5)
                startActivity(intent)
                ChangePageUtils.changeViewInAnim(this@DressUpActivity)
            }
            R.id.tv_tip -> descViewModel.loadDescriptions(view, "BlueDiamond")
        }
    }


}

package live.dimo.iDimo.ui.me

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.TabPagerAdapter
import app.callbacks.CpListFragment
import app.callbacks.CpRankFragment
import app.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import com.opensource.svgaplayer.SVGAImageView
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityMyCpBaseBinding
import live.dimo.iDimo.databinding.ItemCpFemaleBinding
import live.dimo.iDimo.databinding.ItemCpMaleBinding
import live.dimo.iDimo.entity.cp.CpVO
import live.dimo.iDimo.ui.me.vm.CPViewModel

/**
 * CP relations: my CP slots on top (male users have up to four, others one), below a pager with the CP page
 * (CpListFragment) and the CP rank (CpRankFragment).
 */
class CPActivity : BaseActivity<ActivityMyCpBaseBinding, CPViewModel>(), ViewPager.OnPageChangeListener {

    /** The dress-up animations of the slots shown, stopped before the slots are bound again. */
    val svgaAnimators = lazy { ArrayList<SVGAImageView>() }
    /** Slots of a male user: me and up to four CPs. */
    val objFragmentLazy = lazy { ItemCpMaleBinding.inflate(layoutInflater) }
    /** Slots of a female user: one CP and me. */
    val rankFragmentLazy = lazy { ItemCpFemaleBinding.inflate(layoutInflater) }
    /** Set when an action changed my CPs; the CP page reloads when the screen shows again. */
    var pendingRefresh = false

    private val fragments = ArrayList<Fragment>()

    override fun a() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(c.layoutTitle.root).init()
        fragments.clear()
        fragments.add(CpListFragment())
        fragments.add(CpRankFragment())
        val titles = arrayOf<CharSequence?>(c.tvCpObj.text, c.tvCpRank.text)
        c.viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        c.viewPager.addOnPageChangeListener(this)
        c.rgRank.setOnCheckedChangeListener { _, checkedId ->
            c.viewPager.currentItem = if (checkedId == c.tvCpRank.id) 1 else 0
        }
        c.tvCpObj.isChecked = true
        c.refreshLayout.setOnRefreshListener {
            c.refreshLayout.isRefreshing = false
            (fragments[0] as CpListFragment).refreshList()
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            (fragments.getOrNull(0) as? CpListFragment)?.takeIf { it.isAdded }?.refreshList()
        }
    }

    /** [frame] is the slot's frame view (an SVGAImageView, or a SimpleDraweeView in the my-CP row): it stays hidden. */
    fun bindMyAvatar(view: SimpleDraweeView, frame: View) {
        view.visibility = View.VISIBLE
        ImageLoader.loadAvatar(view, UserDataCenter.getAppUserInfo()?.avatar)
        frame.visibility = View.INVISIBLE
    }

    /** Shows [cp] in a slot; an empty slot shows no avatar. */
    fun bindCpAvatar(view: SimpleDraweeView, svga: SVGAImageView, cp: CpVO?) {
        view.visibility = View.VISIBLE
        if (cp == null) {
            view.setImageDrawable(null)
            bindFrame(svga, null)
        } else {
            ImageLoader.loadAvatar(view, cp.avatar)
            bindFrame(svga, cp.avatarFrame)
        }
    }

    private fun bindFrame(svga: SVGAImageView, frame: String?) {
        if (frame.isNullOrEmpty()) {
            svga.visibility = View.INVISIBLE
            return
        }
        svga.visibility = View.VISIBLE
        svga.path = frame
        svga.startAnimation()
        svgaAnimators.value.add(svga)
    }

    override fun onDestroy() {
        svgaAnimators.value.forEach { it.stopAnimation(true) }
        c.viewPager.removeOnPageChangeListener(this)
        super.onDestroy()
    }

    override fun onPageSelected(position: Int) {
        if (position == 1) c.tvCpRank.isChecked = true else c.tvCpObj.isChecked = true
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    @OnViewClick(R.id.ic_back)
    fun onViewClick(view: View) {
        if (view.id == R.id.ic_back) finish()
    }
}

/*
 * Hosts a two-page kingdom screen: a ViewPager of KingdomPageFragment pages with pageType 1 and 2,
 * under header views for diamond, member and unread totals. initView builds the pages, styles the
 * views and wires the click and check listeners, and observeViewModel connects up to five
 * view-model streams to MyKingdomObserver instances that differ by index. Each page owns a mutable
 * UserKingdomReq; selecting a page, toggling `which` or calling switchDayWhich sends a separate
 * request object to viewModel.setRequest and then redraws the title through updateTitle. The value
 * maps are keyed by page number, which is the pager position plus one, and updateDisplayedValues
 * copies the current page's entries into the header.
 */
package app.kingdom

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import base.BaseBindingFragment
import app.base.TabPagerAdapter
import app.callback4.MyKingdomResetRunnable
import app.callback4.MyKingdomResultHandler
import app.callbacks.KingdomPageFragment
import app.callbacks.PermissionUtils
import app.dialog.ActionClickListener
import homepage.EventHandler
import format.NumberFormatUtils
import app.image.ImageLoader
import app.multi.MultiPurposeTask
import com.tbruyelle.rxpermissions2.RxPermissions
import app.refresh.RefreshLoadMoreHandler
import app.ui.helper.FragmentLifecycle
import app.ui.helper.ResponseCallback
import com.gyf.immersionbar.ImmersionBar
import live.dimo.iDimo.R
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.GlobalParameter
import live.dimo.iDimo.common.repairToolbar
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.ActivityMyKingdom1Binding
import live.dimo.iDimo.entity.kingdom.UserKingdomReq
import live.dimo.iDimo.ui.base.AdvType
import live.dimo.iDimo.ui.kd.KingRankActivity
import live.dimo.iDimo.ui.main.MainActivity
import live.dimo.iDimo.ui.me.DiamondRecordActivity
import live.dimo.iDimo.ui.me.MemberRecordActivity
import live.dimo.iDimo.ui.me.MyKingdomCodeActivity
import live.dimo.iDimo.ui.me.vm.MyKingdomViewModel
import live.dimo.iDimo.widget.center.CenterRadioButton

class MyKingdomFragment : BaseBindingFragment<ActivityMyKingdom1Binding, MyKingdomViewModel>(), ViewPager.OnPageChangeListener {
    var uri: Uri? = null
    val fragments = ArrayList<Fragment>()
    /**
     * Keyed by page number (pager position + 1), so page 0 reads key 1. A null value is shown as
     * 0. initView seeds keys 1 and 2 with null.
     */
    val diamondValues by lazy { HashMap<Int, Double?>() }
    /**
     * Only key 1 is seeded in initView.
     */
    val memberValues by lazy { HashMap<Int, Int?>() }
    val unReadCounts by lazy { HashMap<Int, Int?>() }
    val diamondDetailValues by lazy { HashMap<Int, Double?>() }

    /**
     * Always true here, so the invitation observer, header and listeners are always set up.
     */
    val showInvitation = true
    val requestStorage by lazy { RxPermissions(this) }
    /**
     * Passed to setCurrency2 whenever `which` changes on a page.
     */
    var currency = 1

    override fun observeViewModel() {
        // Each emission builds a new MyKingdomObserver from this fragment and a fixed per-stream
        // index, then invokes it with the emitted value. All five observations are bound to the
        // fragment's lifecycle.
        viewModel.kingdomData.observe(this, Observer { MyKingdomObserver(this, 0).invoke(it) })

        viewModel.verifyCount.observe(this, Observer { MyKingdomObserver(this, 1).invoke(it) })

        viewModel.unReadCount.observe(this, Observer { MyKingdomObserver(this, 2).invoke(it) })

        viewModel.sumKingdomData.observe(this, Observer { MyKingdomObserver(this, 3).invoke(it) })

        if (showInvitation) {
            viewModel.getGenInvitationQrCodeObservable().observe(this, Observer { MyKingdomObserver(this, 4).invoke(it) })
        }

    }

    override fun initView() {
        binding.toolbar.let {
            repairToolbar(it, null, this)
        }

        val immersionBar = ImmersionBar.with(this).transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        binding.commonTitleText.text = resources.getString(R.string.kingdom)

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.icon_my_kingdom_all_dimond, null)

        binding.tvCurrent.setCompoundDrawablesValue(drawable, null, null, null, false)

        // The `== true` comparison treats a null switch the same as false.
        if (GlobalParameter.getFuncSwitch().goldDmd == true) {
            val dimoPoint = ResourcesCompat.getDrawable(resources, R.drawable.icon_my_kingdom_all_point, null)
            binding.rbBlue.setCompoundDrawablesValue(dimoPoint, null, null, null, false)
        }

        diamondValues[1] = null
        diamondValues[2] = null

        diamondDetailValues[1] = null
        diamondDetailValues[2] = null

        memberValues[1] = null

        unReadCounts[1] = null

        // Cleared first so that a second call to initView does not append the two pages again.
        fragments.clear()

        // The pageType values 1 and 2 follow pager positions 0 and 1, which matches the position +
        // 1 keys used by the value maps.
        fragments.add(KingdomPageFragment().apply {
            arguments = Bundle().apply {
                putInt("pageType", 1)
            }
        })

        fragments.add(KingdomPageFragment().apply {
            arguments = Bundle().apply {
                putInt("pageType", 2)
            }
        })

        binding.viewPager.let { pager ->
            val titles = pager.resources.getStringArray(R.array.my_kingdom_tab_array)
            pager.adapter = TabPagerAdapter(childFragmentManager, fragments, titles)
            // Keeps every titled page alive, so switching tabs never destroys a
            // KingdomPageFragment or its request.
            pager.offscreenPageLimit = titles.size
            pager.addOnPageChangeListener(this)
            binding.tabLayout.setViewPager(pager)

            // ViewPager does not call onPageSelected for the first page when the adapter is set.
            // This manual call sends page 0's request and sets the title and header.
            if (pager.currentItem == 0) {
                onPageSelected(0)
            }
        }

        binding.rgTime.setOnCheckedChangeListener(KingdomCheckedChangeListener(this, 1))

        binding.refreshLayout.let { refresh ->
            refresh.setEnableLoadMore(false)

            // Load-more is turned off, so the handler only matters for pull-to-refresh.
            refresh.setOnRefreshLoadMoreListener(RefreshLoadMoreHandler(this, 6))
        }

        // When embedded in MainActivity, the background image and both back controls are hidden.
        // Standalone, the top background is shown and takes one of two drawables depending on
        // UserDataCenter.isAr().
        if (activity is MainActivity) {
            binding.svTopBg.visibility = View.GONE
            binding.rlRoot.setBackgroundColor(Color.TRANSPARENT)
            binding.icBack.visibility = View.GONE
            binding.root.findViewById<View>(R.id.ic_back_label).visibility = View.GONE
        } else {
            binding.svTopBg.visibility = View.VISIBLE
            ImageLoader.loadDrawable(binding.svTopBg, if (UserDataCenter.isAr()) 2131231472 else 2131231473)
        }

        binding.let { ui ->
            val textColor = ResourcesCompat.getColor(resources, 2131099729, null)
            ui.tvDiamondTitle.setTextColor(textColor)
            ui.tvDiamondValue.setTextColor(textColor)
            ui.tvMemberValue.setTextColor(textColor)
            ui.tvMemberTitle.setTextColor(textColor)

            ui.tabLayout.apply {
                setIndicatorColor(ResourcesCompat.getColor(resources, R.color.kingdom_color_633711, null))
                setTextSelectColor(ResourcesCompat.getColor(resources, R.color.kingdom_color_633711, null), false)
                setTextUnselectColor(ResourcesCompat.getColor(resources, R.color.kingdom_color_FFE0BD, null))
            }

            ui.tvCurrent.setBackgroundResource(R.drawable.draft_sel_bg)
            ui.tvDay.setBackgroundResource(R.drawable.kingdom_text_title_sel_bg)
            ui.tvWeek.setBackgroundResource(R.drawable.kingdom_text_title_sel_bg)
            ui.tvYear.setBackgroundResource(R.drawable.kingdom_text_title_sel_bg)

            val csl = ContextCompat.getColorStateList(requireContext(), R.color.kingdom_text_title_color_sel_bg)

            ui.tvDay.setTextColor(csl)
            ui.tvWeek.setTextColor(csl)
            ui.tvYear.setTextColor(csl)
        }

        // Requests the banner list. MyKingdomResetRunnable runs in doFinally on both success and
        // error. Results go to MyKingdomResultHandler, and errors go to the network API's shared
        // handler.
        val disposable = viewModel.netWorkApi.listAdvByPosn(AdvType.KINGDOM_BANNER).compose(RxUtils.rxSchedulerIoToMain()).doFinally(MyKingdomResetRunnable(viewModel, 1))
                .subscribe({ MyKingdomResultHandler(viewModel, 0).invoke(it) }, viewModel.netWorkApi.onError)

        // Registering the subscription with the view model ties its disposal to the view model
        // rather than to this view.
        viewModel.addDisposable(disposable)

        if (showInvitation) {
            binding.clHeadInvitation.visibility = View.VISIBLE
            binding.rgType.setOnCheckedChangeListener(KingdomCheckedChangeListener(this, 2))

            // One listener instance serves all four views and receives whichever view was clicked.
            val clickListener = ActionClickListener(this, 20)

            binding.tvCopy.setOnClickListener(clickListener)
            binding.tvDownCopy.setOnClickListener(clickListener)
            binding.tvInvitation.setOnClickListener(clickListener)
            binding.svQrCode.setOnClickListener(clickListener)

            // Posting to the decor view delays KingdomRunnable until after the current main-thread
            // work, including the rest of initView, has run.
            requireActivity().window.decorView.post(KingdomRunnable(this, 1))
        }

        binding.rbDiamond.isChecked = true

        requireActivity().window.decorView.post(KingdomRunnable(this, 2))
    }

    /**
     * For type 2 by day, switches `which` from 1 to 2 and reloads; returns whether it did.
     */
    fun switchDayWhich(fragment: KingdomPageFragment): Boolean {
        // The request is changed in place, so the page keeps the new `which`, while the view model
        // receives a copy. For example, type 2, period 1, which 1 becomes which 2 and returns
        // true; if which is already 2, nothing changes and it returns false.
        val request = fragment.request

        if (request.type == 2 && request.period == 1 && request.which == 1) {
            request.which = 2
            // The value is changed before updateTitle so that the title reflects the new `which`.
            fragment.setCurrency2(currency)

            updateTitle(request)

            viewModel.setRequest(request.copy())
            return true
        }

        return false
    }

    /**
     * Lists the eight view ids that are routed to onViewClick.
     */
    @OnViewClick(2131296720, 2131296845, 2131296844, 2131296846, 2131297781, 2131297853, 2131297956, 2131297879)
    fun onViewClick(view: View) {

        when (view.id) {
            2131296720 -> {
                // Inside MainActivity, the back control is hidden and this fragment must not close
                // the host.
                if (activity !is MainActivity) {
                    activity?.finish()
                }
            }

            2131296844 -> MyKingdomCodeActivity.start(requireActivity(), null)

            2131296845 -> KingRankActivity.startToList(requireActivity())

            2131296846 -> DiamondRecordActivity.startToList(requireActivity(), 2)

            // toggles `which` between 1 and 2 on the current page, except for type 2 by day
            2131297781 -> {
                // Repeated taps that come too close together are ignored.
                if (ImageLoader.isFastClick()) {
                    return
                }

                val fragment = fragments[binding.viewPager.currentItem]

                if (fragment !is KingdomPageFragment) {
                    return
                }

                // The type 2 by-day combination is left to switchDayWhich, which only moves
                // `which` from 1 to 2.
                if (fragment.request.type == 2 && fragment.request.period == 1) {
                    return
                }

                val request = fragment.request
                // 1 becomes 2, and any other value, 2 included, becomes 1.
                request.which = if (fragment.request.which == 1) 2 else 1
                fragment.setCurrency2(currency)

                updateTitle(fragment.request)

                viewModel.setRequest(fragment.request.copy())
            }

            2131297853, 2131297956 -> {
                val hostActivity = requireActivity()
                hostActivity.startActivity(Intent(hostActivity, MemberRecordActivity::class.java))
                ChangePageUtils.changeViewInAnim(hostActivity)

                // After 300 ms, which is roughly the opening animation of the new screen,
                // KingdomRunnable with index 0 is posted on tvUnRead.
                binding.tvUnRead.postDelayed(KingdomRunnable(this, 0), 300L)
            }

            2131297879 -> viewModel.jumpKingMemberRank()
        }
    }

    fun updateTitle(request: UserKingdomReq) {
        // Checks the tab that matches the period and picks the title string. For example, period 2
        // with which 1 checks tvWeek and uses the first string of that branch. Any `which` other
        // than 1 takes the second string.
        val titleCurrentStr = when (request.period) {
            1 -> {
                binding.tvDay.isChecked = true

                if (request.which == 1) {
                    2131821855
                } else {
                    2131821894
                }
            }

            2 -> {
                binding.tvWeek.isChecked = true

                if (request.which == 1) {
                    2131821853
                } else {
                    2131821037
                }
            }

            3 -> {
                binding.tvYear.isChecked = true

                if (request.which == 1) {
                    2131821852
                } else {
                    2131821036
                }
            }

            else -> {
                // An unknown period checks no tab and reuses the string from period 1 with which
                // 1.
                2131821855
            }
        }

        binding.tvCurrent.setText(titleCurrentStr)
    }

    fun setRadioIcon(v: CenterRadioButton, @IdRes id: Int, @DrawableRes checkId: Int, @DrawableRes defId: Int) {
        val res = resources
        // Shows checkId only when the button's own id equals `id`, otherwise defId, and passes the
        // result as the first compound drawable.
        val resId = if (v.id == id) {
            checkId
        } else {
            defId
        }

        val drawable = ResourcesCompat.getDrawable(res, resId, null)
        v.setCompoundDrawablesValue(drawable, null, null, null, false)
    }

    fun saveImage(i: Int) {
        // From Android 10 (Q), the save runs directly with no storage permission request. On older
        // versions, PermissionUtils asks for read and write storage and is given
        // MultiPurposeTask(this, i, 14) as its action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            loadRecordPage(i)
        } else {
            PermissionUtils.requestWithAlert(MultiPurposeTask(this, i, 14), requestStorage, viewModel.getAppComponent().rxErrorHandler, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun loadRecordPage(i: Int) {
        // SaveImageOnSubscribe produces the result, scheduled through RxUtils.rxSchedulerIoToMain.
        // Results go to ResponseCallback(i, this, 7) and errors go to EventHandler(5). The
        // disposable is held by the view model.
        val observable = io.reactivex.Observable.create(SaveImageOnSubscribe(this)).compose(RxUtils.rxSchedulerIoToMain())
        val resultCallback = ResponseCallback(i, this, 7)
        val errorHandler = EventHandler(5)
        viewModel.addDisposable(observable.subscribe({ resultCallback(it) }, errorHandler))
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The cast relies on every page being a KingdomPageFragment, which is all initView adds.
        val updateRequest = (fragments[position] as KingdomPageFragment).request

        // A new UserKingdomReq is built field by field, so the view model never holds the page's
        // own mutable instance.
        viewModel.setRequest(UserKingdomReq(type = updateRequest.type, period = updateRequest.period, which = updateRequest.which, currency = updateRequest.currency))

        // `return@forEachIndexed` only skips to the next element, so the loop still visits every
        // page. The title is set from the current item alone.
        fragments.forEachIndexed { fPos, fragment ->
            if (fPos == binding.viewPager.currentItem) {
                if (fragment is KingdomPageFragment) {
                    updateTitle(fragment.request)
                }

                return@forEachIndexed
            }
        }

        // The pager's currentItem already equals `position` at this point, so the header shows the
        // selected page's values.
        updateDisplayedValues()

        fragments.forEachIndexed { index, fragment ->
            if (fragment is FragmentLifecycle) {
                // Exactly one page, the selected one, is told it is visible. All others are told
                // they are hidden.
                fragment.setPageVisible(index == position)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateDisplayedValues() {
        diamondValues.forEach { (t, u) ->
            if (binding.viewPager.currentItem + 1 != t) {
                return@forEach
            }

            // The threshold is 1,000,000,000. A value exactly equal to it still takes the decimal
            // format.
            if ((u ?: 0.0) > 1000_000_000.0) {
                binding.tvDiamondValue.text = NumberFormatUtils.formatLargeDouble(u ?: 0.0)
            } else {
                binding.tvDiamondValue.text = NumberFormatUtils.formatDecimal(1, u ?: 0.0)
            }

            return@forEach
        }

        diamondDetailValues.forEach { (t, u) ->
            if (binding.viewPager.currentItem + 1 != t) {
                return@forEach
            }

            if ((u ?: 0.0) > 1000_000_000.0) {
                binding.tvDiamondValueDetail.text = NumberFormatUtils.formatLargeDouble(u ?: 0.0)
            } else {
                binding.tvDiamondValueDetail.text = NumberFormatUtils.formatDecimal(1, u ?: 0.0)
            }

            // The detail title string depends on the page key: key 1 uses one string, and every
            // other key uses the other.
            if (t == 1) {
                binding.tvDiamondDetailTitle.setText(2131821023)
            } else {
                binding.tvDiamondDetailTitle.setText(2131821022)
            }

            return@forEach
        }

        memberValues.forEach { (t, u) ->
            if (binding.viewPager.currentItem + 1 != t) {
                return@forEach
            }

            // The literal is 100,000,000. At or below it the plain integer is shown, and above it
            // formatLargeInt is used.
            if ((u ?: 0) > 1_00_00_0000) {
                binding.tvMemberValue.text = NumberFormatUtils.formatLargeInt(u ?: 0)
            } else {
                binding.tvMemberValue.text = (u ?: 0).toString()
            }

            return@forEach
        }

        unReadCounts.forEach { (t, u) ->
            if (binding.viewPager.currentItem + 1 != t) {
                return@forEach
            }

            val v = u ?: 0

            // For example, null or 0 hides the badge and leaves its text untouched, while 7 shows
            // "+7".
            binding.tvUnRead.visibility = if (v <= 0) View.GONE else View.VISIBLE

            if (v > 0) {

                if (v > 1_00_00_0000) {
                    binding.tvUnRead.text = "+${NumberFormatUtils.formatLargeInt(v)}"
                } else {
                    binding.tvUnRead.text = "+$v"
                }

            }
            return@forEach
        }
    }

    override fun onDestroyView() {
        // Pairs with the addOnPageChangeListener call in initView, so the pager cannot call
        // onPageSelected after the binding's views are gone.
        binding.viewPager.removeOnPageChangeListener(this)
        super.onDestroyView()
    }

}

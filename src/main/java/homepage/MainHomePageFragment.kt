/*
 * Builds the home screen: a top background image, a tab strip bound to a view pager of three or
 * four child pages, a search button and a floating ball container. initView fills pageFragments,
 * hands them to the pager adapter and schedules a delayed AdvApi request. The parent's visibility
 * changes are then passed on so that only the page on screen is told it is visible. Child pages
 * such as RecommendFragment reach into this binding's ball layouts and call updateBallVisibility
 * to keep the container in step.
 */
package homepage

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.jess.arms.vm.BaseViewModel
import java.util.concurrent.TimeUnit
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.AdvApi
import live.dimo.iDimo.app.UserDataCenter
import live.dimo.iDimo.app.utils.ChangePageUtils
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.FragmentHomePageBinding
import live.dimo.iDimo.ui.homepage.SearchActivity
import live.dimo.iDimo.ui.homepage.vm.MainHomePageViewModel
import actionwrapper.ActionWrapper
import base.BaseBindingFragment
import app.base.TabPagerAdapter
import callback.PageCallback
import app.dialog.ResultConsumer
import app.image.ImageLoader
import io.reactivex.schedulers.Schedulers
import app.ui.listener.LiveDataObserverWrapper
import app.ui.helper.FragmentLifecycle
import refreshlistener.RefreshLoadMoreListener
import io.reactivex.Observable
import supplier.ApiSupplier

/**
 * 主页
 */
class MainHomePageFragment :
    BaseBindingFragment<FragmentHomePageBinding, MainHomePageViewModel>(), FragmentLifecycle {

    //region viewModel
    override fun observeViewModel() {
        viewModel.homeData.observe(this, LiveDataObserverWrapper(PageCallback(this, 29)))
    }
    //endregion

    val pageFragments = ArrayList<Fragment>()
    override fun onPageShown() {

    }

    /**
     * Only the pager's current page gets z. Every other page gets false. For example, with z true
     * and currentItem 1, index 1 receives true and indices 0, 2 and 3 receive false.
     */
    override fun onVisibilityChanged(z: Boolean) {
        pageFragments.forEachIndexed { index, f ->
            (f as? FragmentLifecycle)?.onVisibilityChanged(
                z && index == binding.viewPager.currentItem
            )
        }
    }

    override fun onPageHidden() {

    }
    override fun initView() {
        ImageLoader.loadResource(
            binding.svTopBg,
            if (UserDataCenter.isAr()) 2131231470 else
                2131231471
        )

        // Clearing first means a repeated initView rebuilds the list instead of appending a second
        // set of pages.
        pageFragments.clear()
        pageFragments.add(HomeGmAdapter().also { it.arguments = Bundle().apply { putInt("pageType", 0) } })
        pageFragments.add(RecommendFragment().also { it.arguments = Bundle().apply { putInt("pageType", 0) } })
        // This extra page only exists under isMode, so the last HomeGmAdapter moves from index 2
        // to index 3.
        if (UserDataCenter.isMode()) {
            pageFragments.add(RecommendFragment().also { it.arguments = Bundle().apply { putInt("pageType", 1) } })
        }
        pageFragments.add(HomeGmAdapter().also { it.arguments = Bundle().apply { putInt("pageType", 1) } })

        // The title array is picked by the same isMode flag that decides whether the extra page
        // exists.
        val titles = resources.getStringArray(
            if (UserDataCenter.isMode()) 2130903063 else 2130903062)
        val pagerAdapter = TabPagerAdapter(childFragmentManager, pageFragments, titles)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        // The limit is set to the title count, so the pager keeps every page alive instead of
        // recreating pages on swipe.
        binding.viewPager.offscreenPageLimit = titles.size

        binding.tabLayout.setOnTabSelectListener(RefreshLoadMoreListener(this, 18))
        // Index 1 is always the RecommendFragment with pageType 0, whichever mode is active.
        binding.viewPager.currentItem = 1

        // Delayed request through AdvApi; the subscription is kept by the view model
        val homeViewModel: BaseViewModel = viewModel
        val advApiLazy = lazy(ApiSupplier(2))
        // The request fires once, three seconds after initView, and runs on the io scheduler.
        val delayed = Observable.just(1).delay(3L, TimeUnit.SECONDS).observeOn(Schedulers.io())
        val requestCallback = ActionHandler(advApiLazy, 1)
        val request = delayed.flatMap(ActionWrapper(requestCallback, 2))
            .compose(RxUtils.rxSchedulerIoToMain())
            .doFinally(ActionWrapper(homeViewModel, 3))
        val resultCallback = ActionHandler(homeViewModel, 2)
        // advApiLazy.value is read while building the subscribe arguments, so the AdvApi instance
        // is created here, not when the delay ends. Its onError handles any failure in the chain.
        homeViewModel.e(request.subscribe(ResultConsumer(resultCallback, 19), (advApiLazy.value as AdvApi).onError))
    }

    fun updateBallVisibility() {
        // The container is shown only when at least one child is visible. With no children, any
        // returns false and the container is hidden.
        binding.layoutBall.let { ballLayout ->
            ballLayout.isVisible = ballLayout.children.any {
                it.isVisible
            }
        }
    }

    @OnViewClick(R.id.ivSearch)
    fun onViewClick(view: View) {
        if (view.id == R.id.ivSearch) {
            // When the fragment is detached, activity is null and the click does nothing. The
            // transition animation is applied only after the search screen has been started.
            activity?.let { act ->
                act.startActivity(Intent(act, SearchActivity::class.java))
                ChangePageUtils.changeViewInAnim(act)
            }
        }
    }
}

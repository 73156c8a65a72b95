/*
 * Shows one dress-up category as two three-column grids: pageAdapter holds the top list and
 * wearAdapter holds the paged list. initView reads pageType from the arguments and sets up both
 * grids and the refresh layout. initObserver routes five view-model LiveData streams to
 * DressUpPageObserver with kinds 0 to 4, which fill the adapters and update pageNum. Loading
 * starts from onVisibleChanged for most page types, from autoRefresh in initView for page type 1,
 * and again whenever the dressupExpire event arrives.
 */
package app.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ui.ClickDispatcher
import app.click.DressUpGridAdapter
import app.click.DressUpListAdapter
import app.ui.helper.FragmentLifecycle
import app.ui.listener.LiveDataObserver
import base.BaseBindingFragment
import decoration.GridSpacingDecoration
import utils.ActivityUtils
import utils.addGridDecoration
import live.dimo.iDimo.R
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.FragmentDressUpPageBinding
import live.dimo.iDimo.ui.me.vm.DressUpViewModel
import org.simple.eventbus.Subscriber
import recycler.support.RefreshListener

/**
* DressUpPageFragment Fragment
*/
class DressUpPageFragment : BaseBindingFragment<FragmentDressUpPageBinding, DressUpViewModel>(), FragmentLifecycle {

  /**
   * -1 means no pageType argument was given; initView then stops early.
   */
  var pageType = -1
  /**
   * Page index of the paged list; it is set to 0 before a first-page load, and the observer
   * replaces it with the pageNum the server returns.
   */
  var pageNum: Int = 0

  /**
   * Lazy, so pageType is read when the adapter is first used; initView assigns pageType before
   * that first use.
   */
  val pageAdapter: DressUpListAdapter by lazy { DressUpListAdapter(pageType) }

  val wearAdapter: DressUpGridAdapter by lazy { DressUpGridAdapter(pageType) }

  @Subscriber(tag = "dressupExpire")
  fun onDressUpExpire(takeOff: Boolean) {
    // The event's takeOff value is not used; any dressupExpire post reloads the first page.
    pageNum = 0
    (viewModel as DressUpViewModel).loadPageList(pageType, 0)
  }

  override fun onPageShow() {}

  override fun onVisibleChanged(isVisibleToUser: Boolean) {
    // 显示
    if (!isVisibleToUser || pageType == 1) return
    try {
      // The refresh layout's tag records that the first load has run, so later visibility changes
      // do not reload; a recreated view with no tag loads again.
      if ((binding as FragmentDressUpPageBinding).refreshLayout.tag == null) {
        (binding as FragmentDressUpPageBinding).refreshLayout.tag = true
        (binding as FragmentDressUpPageBinding).refreshLayout.autoRefreshAnimationOnly()
        pageNum = 0
        (viewModel as DressUpViewModel).loadTopList(pageType, 0)
        (viewModel as DressUpViewModel).loadPageList(pageType, pageNum)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onPageHide() {}

  /**
   * Each stream gets its own DressUpPageObserver, and the kind number tells the observer which
   * stream the value came from.
   */
  override fun initObserver() {
    (viewModel as DressUpViewModel).refreshFinish.observe(this, LiveDataObserver(7,
      DressUpPageObserver(this, 0)
    ))

    (viewModel as DressUpViewModel).pageData.observe(this, LiveDataObserver(7,
      DressUpPageObserver(this, 1)
    ))

    (viewModel as DressUpViewModel).topListData.observe(this, LiveDataObserver(7,
      DressUpPageObserver(this, 2)
    ))

    (viewModel as DressUpViewModel).updateSuccess.observe(this, LiveDataObserver(7,
      DressUpPageObserver(this, 3)
    ))

    (viewModel as DressUpViewModel).operateSuccess.observe(this, LiveDataObserver(7,
      DressUpPageObserver(this, 4)
    ))
  }

  override fun initView() {
    pageType = arguments?.getInt("pageType", -1) ?: -1
    // Without a valid pageType, the grids get no adapters or listeners and no load is started.
    if (pageType == -1) {
      showToast(R.string.data_exception)
      return
    }

    (binding as FragmentDressUpPageBinding).tvTitle0.setText(R.string.unuse)
    (binding as FragmentDressUpPageBinding).tvTitle1.setText(R.string.take_off)

    (binding as FragmentDressUpPageBinding).rcyView0.adapter = pageAdapter
    //设置布局管理器和间距装饰器、间距大小
    (binding as FragmentDressUpPageBinding).rcyView0.run {
      // Adding decorations only when none exist keeps the spacing from stacking if initView runs
      // again on the same RecyclerView.
      if (itemDecorationCount == 0) {
        val manager = GridLayoutManager(this.context, 3)
        layoutManager = manager
        // 10dp is converted to pixels and used for both column and row gaps, while side and edge
        // spacing stay 0.
        val spacingPx = ActivityUtils.dp2px(this.context, 10)
        addGridDecoration(
          GridSpacingDecoration(manager, this.context).also {
            it.sideSpacing = 0
            it.edgeSpacing = 0
            it.columnSpacing = spacingPx
            it.rowSpacing = spacingPx
          },
          this
        )
      }
    }

    //adapter添加item点击事件
    pageAdapter.setOnItemClickListener(ClickDispatcher(4, pageAdapter, this))

    //设置布局管理器和间距装饰器、间距大小
    (binding as FragmentDressUpPageBinding).rcyView1.adapter = wearAdapter
    (binding as FragmentDressUpPageBinding).rcyView1.run {
      if (itemDecorationCount == 0) {
        val manager = GridLayoutManager(this.context, 3)
        layoutManager = manager
        val spacingPx = ActivityUtils.dp2px(this.context, 10)
        addGridDecoration(
          GridSpacingDecoration(manager, this.context).also {
            it.sideSpacing = 0
            it.edgeSpacing = 0
            it.columnSpacing = spacingPx
            it.rowSpacing = spacingPx
          },
          this
        )
      }
    }

    //adapter添加item点击事件
    wearAdapter.setOnItemChildClickListener(DressUpItemListener(wearAdapter, this))
    // Separate listener objects serve item clicks and child clicks; both act on wearAdapter with
    // this fragment.
    wearAdapter.setOnItemClickListener(DressUpItemListener(wearAdapter, this))

    (binding as FragmentDressUpPageBinding).refreshLayout.setOnRefreshLoadMoreListener(
      RefreshListener(this, 14),
    )

    //把数据加载合并到自动刷新中，相当于首次加载
    if (pageType == 1) {
      (binding as FragmentDressUpPageBinding).refreshLayout.autoRefresh()
    }
  }
}

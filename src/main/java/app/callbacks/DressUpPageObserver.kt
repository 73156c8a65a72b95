/*
 * Applies dress-up view-model results to a DressUpPageFragment, with kind naming the source
 * stream: refresh finished, a page of worn items, the top list, an update result or an operation
 * result. Kinds 3 and 4 reset pageNum and reload the first page when the result is true.
 */
package app.callbacks

import android.view.View
import live.dimo.iDimo.app.data.UserDataApi
import live.dimo.iDimo.databinding.ActivityDressUpBinding
import live.dimo.iDimo.databinding.FragmentDressUpPageBinding
import live.dimo.iDimo.entity.BasePageInfoList
import live.dimo.iDimo.entity.dress.DressUpVO
import live.dimo.iDimo.ui.me.DressUpActivity
import live.dimo.iDimo.ui.me.vm.DressUpViewModel

class DressUpPageObserver(val fragment: DressUpPageFragment, val kind: Int) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val takeOff = p1 as Boolean?
        fragment.run {
          (binding as FragmentDressUpPageBinding).refreshLayout.finishRefresh()
          (binding as FragmentDressUpPageBinding).emptyView.rlEmpty.visibility =
            if (wearAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
      }
      1 -> {
        val pageData = p1 as BasePageInfoList<DressUpVO>?
        fragment.run {
          if (pageData != null) {
            // pageNum still being 0 means this is a first-page load, so old rows are dropped
            // before new ones are added.
            if (fragment.pageNum == 0) {
              fragment.wearAdapter.data.clear()
            }
            fragment.wearAdapter.addData(pageData.list ?: emptyList())
            // For example, with a total of 25, after two pages of 10 the adapter holds 20 and
            // load-more stays on; the third page brings 25 and load-more ends.
            if (fragment.wearAdapter.data.size >= pageData.total) {
              (fragment.binding as FragmentDressUpPageBinding).refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
              (fragment.binding as FragmentDressUpPageBinding).refreshLayout.finishLoadMore()
            }
            fragment.pageNum = pageData.pageNum
          }

          if (pageData == null) (fragment.binding as FragmentDressUpPageBinding).refreshLayout.finishLoadMore()
        }
      }
      2 -> {
        val assertList = p1 as List<DressUpVO>?
        fragment.run {
          this.pageAdapter.data.clear()
          // A placeholder with id -1 always comes first and starts as worn; it is switched to not
          // worn as soon as any listed item is worn.
          this.pageAdapter.data.add(0, DressUpVO().also {
            it.id = -1
            it.wear = true
          })

          if (assertList != null) {
            for (item in assertList) {
              if (item.wear == true) {
                (this.pageAdapter.data[0] as DressUpVO).wear = false
                break
              }
            }
            this.pageAdapter.addData(assertList)
          }
          this.pageAdapter.notifyDataSetChanged()
        }
      }
      3 -> {
        val updateSuccess = p1 as Boolean
        fragment.run {
          if (updateSuccess) {
            this.pageNum = 0
            (this.viewModel as DressUpViewModel).loadPageList(this.pageType, 0)
          }
        }
      }
      else -> {
        val uploadSuccess = p1 as Boolean
        fragment.run {
          if (uploadSuccess) {
            // pageType is 1-based while viewPager.currentItem is 0-based, so assets reload only
            // when this page is the tab being shown.
            val isSelf = this.activity is DressUpActivity && ((this.activity as DressUpActivity).c as ActivityDressUpBinding).viewPager.currentItem == (this.pageType - 1)
            if (isSelf) UserDataApi.getAssert()

            this.pageNum = 0
            (this.viewModel as DressUpViewModel).loadPageList(this.pageType, 0)
          }
        }
      }
    }
  }
}

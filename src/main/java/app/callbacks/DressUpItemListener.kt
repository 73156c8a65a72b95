/*
 * Handles taps on the worn-items grid of a dress-up page. A tap on a cell marks it selected,
 * redraws the grid and opens a DressUpDialog for that item. A tap on a cell's time label asks for
 * confirmation and, on confirm, passes the view and item to CallbackDispatcher with code 4.
 */
package app.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.callback3.CallbackDispatcher
import app.click.DressUpGridAdapter
import app.dialog.ConfirmDialog
import app.dialog.DressUpDialog
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import live.dimo.iDimo.R
import live.dimo.iDimo.entity.dress.DressUpVO
import strings.StringResUtils

class DressUpItemListener(val adapter: DressUpGridAdapter, val fragment: DressUpPageFragment) : OnItemChildClickListener, OnItemClickListener {
  override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
    val selectData = adapter.data[position] as DressUpVO?
    adapter.selectedPosition = position
    adapter.notifyDataSetChanged()
    // selectData!! throws if the adapter holds null at this position.
    DressUpDialog(adapter.layoutMode, selectData!!, fragment.requireActivity()).show()
  }

  /**
   * Only a tv_time child whose tag equals true opens the dialog; other child views and tags are
   * ignored.
   */
  override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
    val dressUpData = adapter.data[position] as DressUpVO?
    if (itemView.id == R.id.tv_time && itemView.tag == true) {
      val confirmDialog = ConfirmDialog(fragment.requireActivity())
      confirmDialog.content = StringResUtils.getString(R.string.taking_off)
      confirmDialog.confirmText = StringResUtils.getString(R.string.take_off)
      confirmDialog.onConfirm = CallbackDispatcher(fragment, 4, itemView, dressUpData)
      confirmDialog.show()
    }
  }
}

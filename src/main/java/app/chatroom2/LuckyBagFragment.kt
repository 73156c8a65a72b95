/*
 * Shows lucky-bag options as four rows of selectable text items. loadConfig reads pageType,
 * requests the config and posts the result to bagListLiveData. The observer then hands the config
 * to LuckyBagCallback, which builds items through createItemView. Each item is added to one
 * section list, and a click goes through selectItem to updateConfirmButton, which enables the
 * parent's confirm button only when all four sections have a selection.
 */
package app.chatroom2

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.dialog.MyRelationListDialog2
import java.util.LinkedList
import live.dimo.iDimo.R
import live.dimo.iDimo.api.network.LuckyApi
import live.dimo.iDimo.app.utils.RxUtils
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.databinding.FragmentLuckyBagBinding
import live.dimo.iDimo.databinding.ItemTextBinding
import live.dimo.iDimo.entity.chatroom.LuckyBagConfig
import live.dimo.iDimo.ui.chatroom.vm.LuckyBagViewModel
import strings.StringResUtils
import base.BaseBindingFragment

class LuckyBagFragment : BaseBindingFragment<FragmentLuckyBagBinding, LuckyBagViewModel>() {

    /**
     * Each list holds the TextViews of one row; selectItem and updateConfirmButton read these same
     * lists.
     */
    val firstSection by lazy { LinkedList<TextView>() }
    val secondSection by lazy { LinkedList<TextView>() }
    val thirdSection by lazy { LinkedList<TextView>() }
    val fourthSection by lazy { LinkedList<TextView>() }

    var pageType = 0

    /**
     * These start at 0 and are read by createItemView, so they must be set before any item is
     * built.
     */
    var margin = 0
    var paddingHorizontal = 0
    var paddingVertical = 0
    val unselectedColor = Color.parseColor("#FF222833")

    override fun observeViewModel() {
        viewModel.grabResultLiveData.observe(this) {
            showToast(R.string.nj)
            // After a successful grab, the toast comes first, then LuckyBagCallback type 0 runs
            // with true.
            LuckyBagCallback(this, 0).invoke(true)
        }

        viewModel.bagListLiveData.observe(this) {
            // A null value from a failed request, or success == false, leaves the current views as
            // they are.
            if (it?.success == true) {
                val config = it.data
                setViewData(config)
            }
        }
    }

    override fun loadConfig() {
        // Falls back to 0 when arguments or the key are missing; the value is sent to getConfig.
        pageType = arguments?.getInt("pageType", 0) ?: 0
        val model = viewModel
        // The subscription is registered with the view model so it can be disposed along with it.
        model.addDisposable(
            (model.luckyApi.value as LuckyApi).getConfig(pageType)
                .compose(RxUtils.rxSchedulerIoToMain())
                .subscribe({ model.bagListLiveData.value = it }, { model.bagListLiveData.value = null })
        )
        // 30 is formatted into the R.string.v3 text.
        binding.tvMsg.text = StringResUtils.getString(context, R.string.v3, 30)
    }

    /**
     * Builds the four option rows (amount, bag count, type, opening time) of the config through
     * LuckyBagCallback, which also sets the item sizes first.
     */
    private fun setViewData(config: LuckyBagConfig?) {
        LuckyBagCallback(this, 1).invoke(config)
    }

    fun createItemView(
        activity: FragmentActivity,
        text: String?,
        tag: Int?,
        listener: View.OnClickListener,
        selectedList: MutableList<TextView>
    ): LinearLayout {
        val itemBinding = ItemTextBinding.inflate(activity.layoutInflater)
        val itemTextBinding = itemBinding.tvContent
        // The tag carries the option's value, which may be null.
        itemTextBinding.tag = tag
        itemTextBinding.setTextColor(unselectedColor)

        itemTextBinding.setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        itemTextBinding.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.shape_rule_border_white_20, null)

        itemTextBinding.text = text
        itemTextBinding.setOnClickListener(listener)
        // Registering the view here is what lets selectItem and updateConfirmButton see it.
        selectedList.add(itemTextBinding)
        return itemBinding.root.also {
            // A size of 0 by 0 in ConstraintLayout lets the constraints set the item's size; the
            // margins keep gaps on the end and bottom sides.
            val layoutParams = ConstraintLayout.LayoutParams(0, 0)
            layoutParams.marginEnd = margin
            layoutParams.bottomMargin = margin
            it.layoutParams = layoutParams
        }
    }

    fun selectItem(view: View, selectedList: MutableList<TextView>) {
        // Single choice per section: only the view that equals the clicked one stays selected, and
        // a view from outside the list deselects all of them.
        selectedList.forEach { it.isSelected = it == view }
        selectedList.forEach { it.setTextColor(if (it.isSelected) Color.WHITE else unselectedColor) }
        updateConfirmButton()
    }

    fun updateConfirmButton() {
        // For example, if the first three sections have a selection and the fourth does not, the
        // sum is 3, so isChecked is false.
        val isFirstChecked = if (firstSection.any { it.isSelected }) 1 else 0
        val isSecondChecked = if (secondSection.any { it.isSelected }) 1 else 0
        val isThirdChecked = if (thirdSection.any { it.isSelected }) 1 else 0
        val isForthChecked = if (fourthSection.any { it.isSelected }) 1 else 0
        val isChecked = isFirstChecked + isSecondChecked + isThirdChecked + isForthChecked == 4

        val parent = parentFragment
        // When the parent is any other fragment, or there is none, nothing is updated.
        if (parent is MyRelationListDialog2) {
            parent.binding.btConfirm.isSelected = isChecked
        }
    }

}

package live.dimo.iDimo.ui.me

import actions.InformationSelectListener
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.base.BaseActivity
import handlers.ItemClickHandler
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import live.dimo.iDimo.R
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.common.view.OnViewClick
import live.dimo.iDimo.databinding.FragmentInformationEditorBinding
import live.dimo.iDimo.ui.me.vm.InformationEditorModel
import picker.DatePickerBuilder
import selectors.DialogItem
import app.dialog.ListSelectDialog
import app.dialog.MultiTypeDialog

/**
 * 修改信息
 */
class InformationEditorActivity : BaseActivity<FragmentInformationEditorBinding, InformationEditorModel>() {


    override fun a() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            // titleBar pads the title layout by the status bar height, so the title is not drawn
            // under the status bar.
            titleBar(c.layoutTitle.root)
            init()
        }

        c.layoutTitle.commonTitle.text = resources.getString(R.string.EditInformation)
        // The confirm button starts out in its selected state.
        c.btConfirm.apply { isSelected = true }
    }


    @OnViewClick(
        R.id.btnBack, R.id.tv_height, R.id.tv_birthday, R.id.tv_weight, R.id.bt_confirm
    )
    fun onViewClick(view: View) {

        when (view.id) {

            // Height and weight open different dialogs: a MultiTypeDialog with listener mode 1
            // here, a ListSelectDialog with mode 0 below.
            R.id.tv_height -> {
                // Both dialogs get the same two items, told apart by their first argument: 1 for
                // height, 2 for weight.
                val items = ArrayList<DialogItem>()
                items.add(DialogItem(1, 12, getString(R.string.Height)))
                items.add(DialogItem(2, 12, getString(R.string.Weight)))

                MultiTypeDialog(
                    this, items, null
                ).apply {
                    listenerListDialong = InformationSelectListener(this@InformationEditorActivity, 1)
                    show()
                }
            }

            R.id.tv_weight -> {
                val items = ArrayList<DialogItem>()
                items.add(DialogItem(1, 12, getString(R.string.Height)))
                items.add(DialogItem(2, 12, getString(R.string.Weight)))

                ListSelectDialog(this, items).apply {
                    onItemSelected = InformationSelectListener(this@InformationEditorActivity, 0)
                    show()
                }
            }

            R.id.tv_birthday -> {

                // Preselected birthday: 22 years before today
                val defaultBirthday = Calendar.getInstance().apply {
                    // Example: if today is 10 March 2024, this gives 10 March 2002.
                    time = Date()
                    add(Calendar.YEAR, -22)
                }

                val earliestBirthday = Calendar.getInstance().apply {
                    set(1930, 1, 1)
                }

                val today = Calendar.getInstance()

                // The handler receives the date picked in the dialog.
                val builder = DatePickerBuilder(this, ItemClickHandler(this, 27))
                builder.options.run {
                    isDateDialog = true
                    startDate = defaultBirthday
                    endDate = earliestBirthday
                    selectedDate = today
                }
                builder.options.run {
                    title = getString(R.string.Birthday)
                    confirmText = getString(R.string.Confirm)
                    titleSize = 2.4f
                }
                builder.build().show()

            }

            // This branch only shows a toast.
            R.id.bt_confirm -> {
                "保存成功".showToast()
            }

            R.id.btnBack -> {
                finish()
            }

            else -> {

            }
        }

    }


}

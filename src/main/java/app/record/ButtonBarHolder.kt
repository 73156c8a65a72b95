package app.record

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.TextView
import app.chat.ui.PostRunnable
import app.click.MultiClickListener
import live.dimo.iDimo.databinding.IncludeRecordCategoryBinding
import live.dimo.iDimo.entity.my.KVMap
import live.dimo.iDimo.entity.my.RecordCategory
import java.util.Calendar
import java.util.Date

/**
 * The filter bar above a record list: the category tabs, a time range, a user ID search (coin records, page type
 * 5) and the diamond total of the filter. Confirm or reset runs [onSearch] with the filter as a RecordReq.
 */
class ButtonBarHolder(@JvmField val activity: Activity, val pageType: Int) {
    val binding: IncludeRecordCategoryBinding by lazy { IncludeRecordCategoryBinding.inflate(activity.layoutInflater) }
    val context: Context get() = activity
    var startDate: Date? = null
    var endDate: Date? = null
    /** Runs the search with the filter (a RecordReq). */
    var onSearch: ((Any?) -> Any?)? = null
    /** Same as [onSearch]. */
    var onRetryClick: ((Any?) -> Any?)?
        get() = onSearch
        set(value) { onSearch = value }

    private val tabs = ArrayList<Any>()
    private var selected: Any? = null

    /** The category chosen (a RecordCategory or a KVMap from the server). */
    val item: Any? get() = selected

    init {
        val ui = binding
        ui.tvFilter.setOnClickListener { if (ui.expandableLayout.isExpanded) collapse() else ui.expandableLayout.expand(true) }
        val search = MultiClickListener(2, this, ui.includeBtnTwo)
        ui.includeBtnTwo.tvConfirm.setOnClickListener(search)
        ui.includeBtnTwo.tvCancel.setOnClickListener(search)
        ui.tvStartTime.setOnClickListener { pickTime(ui.tvStartTime, startDate) }
        ui.tvEndTime.setOnClickListener { pickTime(ui.tvEndTime, endDate) }
        ui.ivClear.setOnClickListener { ui.editSearch.setText(null) }
        ui.llSearchUser.visibility = if (pageType == 5) View.VISIBLE else View.GONE
        setData(null)
    }

    fun binding(): IncludeRecordCategoryBinding = binding

    fun viewBinding(): IncludeRecordCategoryBinding = binding

    fun getTabs(): List<Any> = tabs

    fun currentCategory(): Any? = selected

    fun show(visible: Boolean) {
        binding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun collapse() {
        binding.expandableLayout.collapse(true)
    }

    /** The categories offered: ALL followed by [list] (KVMap or RecordCategory items). */
    fun setData(list: List<Any?>?) {
        tabs.clear()
        tabs.add(RecordCategory.ALL)
        list?.filterNotNull()?.filter { !(it is KVMap && it.key == RecordCategory.ALL.dataValue) }?.let { tabs.addAll(it) }
        val flow = binding.flowlayoutCategory
        flow.removeAllViews()
        for (tab in tabs) {
            val tv = TextView(activity)
            tv.text = when (tab) {
                is RecordCategory -> activity.getString(tab.strResId)
                is KVMap -> tab.value
                else -> tab.toString()
            }
            tv.setPadding(24, 12, 24, 12)
            tv.tag = tab
            tv.setOnClickListener { setSelectedTab(tab) }
            flow.addView(tv)
        }
        setSelectedTab(if (selected != null && tabs.contains(selected)) selected else tabs.firstOrNull())
    }

    fun setSelectedTab(tab: Any?) {
        selected = tab
        val flow = binding.flowlayoutCategory
        for (i in 0 until flow.childCount) {
            val child = flow.getChildAt(i)
            child.isSelected = child.tag == tab
        }
    }

    /** Picks a day for [tv]; the choice is handled like every time choice of the bar (PostRunnable kind 11). */
    private fun pickTime(tv: TextView, current: Date?) {
        val cal = Calendar.getInstance()
        if (current != null) cal.time = current
        DatePickerDialog(activity, { _, y, m, d ->
            val chosen = Calendar.getInstance()
            chosen.set(y, m, d, if (tv === binding.tvEndTime) 23 else 0, 0, 0)
            PostRunnable(tv, this).onTimeSelected(chosen.time)
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
    }
}

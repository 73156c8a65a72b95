/*
 * Filters a ListSelectDialog's items while the user types into its search box. The clear icon is
 * shown only while text is present. When the dialog's index is enabled, the index bar is hidden
 * during a search. After each filter or reset, the adapter gets a new item list and the lazily
 * supplied callback runs.
 */
package app.dialog

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import live.dimo.iDimo.databinding.DialogListDataSelectBinding
import live.dimo.iDimo.entity.common.Country

internal class SearchTextWatcher(
    val binding: DialogListDataSelectBinding, val dialog: ListSelectDialog,
    val onFilterDone: Lazy<() -> Any?>
) : TextWatcher {
    @SuppressLint("NotifyDataSetChanged")
    override fun afterTextChanged(s: Editable?) {
        val key = s?.toString()
        binding.ivClear.visibility = if (key?.isNotEmpty() == true) VISIBLE else GONE
        if (dialog.indexEnabled) {
            dialog.binding.indexScrollBar.visibility = if (binding.ivClear.visibility == VISIBLE) GONE else VISIBLE
        }
        val list = java.util.ArrayList<DialogItem>()
        val ds = dialog.dataList
        // Empty or null text restores the full data list instead of filtering.
        if (key.isNullOrEmpty()) {
            dialog.mAdapter.setItems(ds)
            onFilterDone.value.invoke()
            return
        }
        for (p in ds) {
            // The match is a case-sensitive substring test on msg, and items with a null msg never
            // match. Country values must also have isNeedMatch set, while other values need only
            // the text match.
            if (p.msg?.contains(key) == true && (p.selValue is Country && (p.selValue as Country).isNeedMatch || p.selValue !is Country)) {
                list.add(p)
            }
        }
        dialog.mAdapter.setItems(list)
        onFilterDone.value.invoke()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

}

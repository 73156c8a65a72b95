package picker

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * Builds a date picker dialog on the framework DatePickerDialog: [config] holds the preset date,
 * the allowed range and the title; the chosen date goes to [listener].
 */
class PickerBuilder(private val context: Context, private val listener: DatePickerDialog.OnDateSetListener) {

    class Config {
        var isDialog = true
        var selectedDate: Calendar? = null
        var startDate: Calendar? = null
        var endDate: Calendar? = null
        /** Wheel pickers' row spacing; the framework picker has none. */
        var lineSpacing = 0f
        /** Wheel pickers' year suffix; the framework picker shows the year on its own. */
        var yearLabel: String? = null
        var titleText: String? = null
    }

    val config = Config()

    fun build(): DatePickerDialog {
        val date = config.selectedDate ?: Calendar.getInstance()
        val dialog = DatePickerDialog(
            context, listener, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)
        )
        config.startDate?.let { dialog.datePicker.minDate = it.timeInMillis }
        config.endDate?.let { dialog.datePicker.maxDate = it.timeInMillis }
        config.titleText?.let { dialog.setTitle(it) }
        return dialog
    }
}

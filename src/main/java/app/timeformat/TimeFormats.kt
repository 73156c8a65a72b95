package app.timeformat

import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats the screens show times in. */
object TimeFormats {
    /** A date with its time of day, e.g. "2024-05-01 14:00:00"; for the main thread only. */
    @JvmField
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
}

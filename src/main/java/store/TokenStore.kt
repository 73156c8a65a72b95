package store

import android.text.format.DateUtils
import java.util.Calendar

/**
 * Time helpers for stored timestamps: posting times shown relative to now, and once-a-day checks.
 */
object TokenStore {

    /** Epoch seconds as a time relative to now in the device language, e.g. "5 minutes ago". */
    @JvmStatic
    fun formatTime(epochSeconds: Long): String =
        DateUtils.getRelativeTimeSpanString(
            epochSeconds * 1000L, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS
        ).toString()

    /** Whether the time (ms) falls on the current calendar day. */
    @JvmStatic
    fun isToday(timeMillis: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = timeMillis }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isSameDay(timeMillis: Long): Boolean = isToday(timeMillis)
}

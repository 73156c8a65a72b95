package app.homepage

import java.util.Locale

/** Shows one countdown field (hours, minutes or seconds) as at least two digits: 5 -> "05". */
class TimeTextFormatter : (Long) -> String {
    override fun invoke(value: Long): String = String.format(Locale.ENGLISH, "%02d", value)
}

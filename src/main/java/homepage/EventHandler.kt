package homepage

import io.reactivex.functions.Consumer
import live.dimo.iDimo.R
import live.dimo.iDimo.app.RoomApplication
import live.dimo.iDimo.common.showToast
import strings.StringResUtils

/**
 * Error end of the kingdom image saves: kind 4 the invitation page's QR code, kind 5 the kingdom
 * header's QR code. The failure is printed and told to the user.
 */
class EventHandler(private val kind: Int) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        when (kind) {
            4, 5 -> {
                error.printStackTrace()
                showToast(StringResUtils.formatString(RoomApplication.context, R.string.save_failed, error.message ?: ""))
            }
            else -> throw IllegalArgumentException("EventHandler kind $kind", error)
        }
    }
}

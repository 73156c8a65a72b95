/*
 * Handles the lucky-bag draw request: type 0 gets the server response and any other type gets a
 * Throwable. Error code "0030" opens the result dialog with an empty prize and closes the bag. A
 * successful response with a prize announces the amount to the room, shows the prize and closes
 * the bag. Every other outcome sets the dialog's sending flag back to false, and a failure or
 * error also shows a toast.
 */
package app.dialog

import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Unit
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.common.showToast
import live.dimo.iDimo.entity.BaseResponseWrapper
import live.dimo.iDimo.entity.kingdom.KdGmPrize
import live.dimo.iDimo.entity.prize.DrawPrizeVO

class LuckyBagDrawCallback(val dialog: LuckyBagDialog, val type: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                it as BaseResponseWrapper<*>
                // This code is checked before success, so "0030" takes this path whatever the
                // success flag says.
                if ("0030" == it.errorCode) {
                    MultiTypeDialog(
                        dialog.activity, dialog.luckyBag.senderAvatar, KdGmPrize()
                    ).show()
                    dialog.dismiss()
                } else {
                    if (it.success) {
                        // A successful response with no data skips to the flag reset without a
                        // toast.
                        val prize = it.data as KdGmPrize?
                        if (prize != null) {
                            //单发成功后发消息
                            dialog.coinType = 0
                            ChatRoomCenter.getInstance().roomIM.sendRoomRewardMsg(
                                DrawPrizeVO().apply { quantity = prize.amount },
                                3,
                                108
                            )
                            MultiTypeDialog(dialog.activity, dialog.luckyBag.senderAvatar, prize).show()
                            dialog.dismiss()
                            // On this path the sending flag is not cleared, because the bag dialog
                            // has just been dismissed.
                            return
                        }
                    } else {
                        showToast(it.errorMessage)
                    }
                    (dialog.sending.value as AtomicBoolean).set(false)
                }
            }

            else -> {
                val e = it as Throwable
                Objects.toString(e)
                (dialog.sending.value as AtomicBoolean).set(false)
                showToast(e.message)
            }
        }
    }
}

/*
 * Runs once to pick a seat in the chat room and ask for confirmation. It scans the room's seat
 * list for the first match: an empty seat when findEmptySeat is set, otherwise an enabled seat. It
 * then shows a single ConfirmDialog and stops. For a seat that ChatRoomCenter reports as valid,
 * the message names the user and the seat with both parts colored; for any other seat it shows a
 * disabled notice. The confirm action goes to GmViewHolder, which receives the seat holder.
 */
package app.chatroom2

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import kotlin.jvm.internal.Ref
import live.dimo.iDimo.R
import live.dimo.iDimo.app.live.ChatRoomCenter
import live.dimo.iDimo.ui.chatroom.ChatroomActivity
import strings.StringResUtils
import app.dialog.ConfirmDialog

class SeatHighlightTask(private val initialSeat: Int,
                        private val activity: ChatroomActivity,
                        private val userCode: Int,
                        private val findEmptySeat: Boolean) : Runnable {

    override fun run() {
        // A mutable box so the seat chosen inside the loop is the one passed to GmViewHolder.
        val seatId = Ref.IntRef()
        seatId.element = initialSeat
        activity.joinRoomInfo.seats?.let { enableSeatList->
            enableSeatList.forEachIndexed { index, chatRoomSeatInfo ->
                if (findEmptySeat && chatRoomSeatInfo.isEmptySeat() || !findEmptySeat && chatRoomSeatInfo.enableSeat() ) {
                    // The found index replaces the initial seat only when the initial seat is 0 or
                    // below. For example, with initialSeat 0 and the first empty seat at index 3,
                    // seat 3 is used. In the enabled-seat case the initial seat is kept even when
                    // the match is another seat.
                    if (findEmptySeat && seatId.element <= 0) {
                        seatId.element = index
                    }
                    val tipDgl = ConfirmDialog(activity)
                    if (ChatRoomCenter.getInstance().isValiditySeat(seatId.element)){
                        val userName = ChatRoomCenter.getInstance().getUserNicknameByUserCode(userCode)
                        // Seats are shown 1-based, so index 3 appears as "No.4".
                        val seatStr = "No.${seatId.element + 1}"
                        val str = StringResUtils.getString(activity, R.string.change_seat_notice,userName, seatStr)
                        val spannableString = SpannableStringBuilder(str)
                        val color = activity.resources.getColor(R.color.main_color_1)
                        // If the name is not found, indexOf gives -1 and setSpan throws; the catch
                        // then leaves that part uncolored.
                        try {
                            spannableString.setSpan(
                                ForegroundColorSpan(color),
                                str!!.indexOf(userName),
                                (str.indexOf(userName) + userName.length).coerceAtMost(str.length),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            spannableString.setSpan(
                                ForegroundColorSpan(color),
                                str!!.indexOf(seatStr),
                                (str.indexOf(seatStr) + seatStr.length).coerceAtMost(str.length),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        tipDgl.message = spannableString
                        // Back and outside touches cannot close the dialog, but only for a valid
                        // seat.
                        tipDgl.backCancelable = false
                        tipDgl.touchOutsideCancelable = false
                    }else{
                        tipDgl.message = StringResUtils.getString(R.string.seat_disable)
                    }
                    tipDgl.confirmText = StringResUtils.getString(R.string.confirm)
                    tipDgl.onConfirm = GmViewHolder(seatId, 0, activity, findEmptySeat)
                    tipDgl.show()
                    // Stops after the first match. With no matching seat, or a null seat list, no
                    // dialog is shown.
                    return
                }
            }
        }
    }
}
